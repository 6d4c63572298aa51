/*
 * Plain holder of an address entry: a numeric id, the address text and a message string.
 */
package com.example.lib_common.entity;

public class Address {
    public Integer id;
    public String address;
    public String msg;
}
