/*
 * Holds a single url string in a public field, with no behavior.
 */
package com.example.lib_common.entity;

public class AgreementBean {
    public String url;
}
