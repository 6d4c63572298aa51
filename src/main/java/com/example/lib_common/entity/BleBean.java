/*
 * Pairs an id with a name in two public String fields and has no other members.
 */
package com.example.lib_common.entity;

public class BleBean {

    public String id;
    public String name;
}
