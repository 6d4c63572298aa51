/*
 * Holds the maxIndex integer from JSON; it is null when the key is missing.
 */
package com.example.lib_common.entity2;

import com.google.gson.annotations.SerializedName;

public class InfraredMaxIndexBean {
    @SerializedName("maxIndex")
    public Integer maxIndex;
}
