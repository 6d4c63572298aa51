/*
 * Wraps a single result string in a public field, with no behavior.
 */
package com.example.lib_common.entity;

public class AreaIdBean {
    public String result;
}
