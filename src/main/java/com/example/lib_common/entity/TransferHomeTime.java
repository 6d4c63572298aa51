/*
 * Holds an Integer timeIndex with a time string and a key.
 */
package com.example.lib_common.entity;

public class TransferHomeTime {

    public Integer timeIndex;
    public String time;
    public String key;
}
