/*
 * Holds the gateway comm flag from the JSON key comm; it is null when absent.
 */
package com.example.lib_common.entity2;

import com.google.gson.annotations.SerializedName;

public class GatewayNetStatusBean {

    @SerializedName("comm")
    public Boolean comm;
}
