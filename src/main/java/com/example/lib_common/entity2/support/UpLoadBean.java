/*
 * Wraps one url string that Gson reads from the url key.
 */
package com.example.lib_common.entity2.support;

import com.google.gson.annotations.SerializedName;

public class UpLoadBean {
    @SerializedName("url")
    public String url;
}
