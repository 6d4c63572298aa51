/*
 * Simple name/value pair of strings. The empty constructor allows reflective creation, and the
 * two-argument one fills both fields.
 */
package com.example.lib_common.entity;

public class HvacMainStateBean {
    public String name;
    public String value;

    public HvacMainStateBean(){}

    public HvacMainStateBean(String name, String value){
        this.name = name;
        this.value = value;
    }

}
