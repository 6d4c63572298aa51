/*
 * Holds one primitive boolean, isVerify, which is false until set.
 */
package com.example.lib_common.entity;

public class VerifyBean {
    public boolean isVerify;
}
