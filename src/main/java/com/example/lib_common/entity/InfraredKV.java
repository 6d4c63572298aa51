/*
 * Holds a key, its keyName and a value as three strings.
 */
package com.example.lib_common.entity;

public class InfraredKV {
    public String key;
    public String keyName;
    public String value;

    /**
     * Argument order is key, value, keyName, which differs from field order, so swapping the last
     * two stores them in the wrong fields.
     */
    public InfraredKV(String key, String value,String keyName) {
        this.key = key;
        this.keyName = keyName;
        this.value = value;
    }
}
