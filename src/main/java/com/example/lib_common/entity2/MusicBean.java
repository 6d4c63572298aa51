/*
 * Wraps one name string, set at construction and left public.
 */
package com.example.lib_common.entity2;

public class MusicBean {
    public String name;

    public MusicBean(String name) {
        this.name = name;
    }
}
