/*
 * Holds the single Boolean read from the isMatch JSON key, null when absent.
 */
package com.example.lib_common.entity2.device;

import com.google.gson.annotations.SerializedName;

public class DoorMatchBean {
    @SerializedName("isMatch")
    public Boolean isMatch;
}
