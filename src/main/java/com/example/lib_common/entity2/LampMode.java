/*
 * Pairs a name with an int color, both set by the constructor.
 */
package com.example.lib_common.entity2;

public class LampMode {
    public LampMode(String name, int color) {
        this.name = name;
        this.color = color;
    }

    public String name;
    public int color;
}
