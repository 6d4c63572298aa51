/*
 * Carries one string that Gson reads from the cardPassword JSON key.
 */
package com.example.lib_common.entity2.device;

import com.google.gson.annotations.SerializedName;

public class TempLockBean{
    @SerializedName("cardPassword")
    public String cardPassword;
}
