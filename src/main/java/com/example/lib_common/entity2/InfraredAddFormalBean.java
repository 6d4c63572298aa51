/*
 * Maps a JSON airKvList array into a list of entries, each holding keyName, key and value strings.
 */
package com.example.lib_common.entity2;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InfraredAddFormalBean {

    @SerializedName("airKvList")
    public List<AirKvListDTO> airKvList;

    public static class AirKvListDTO {
        @SerializedName("keyName")
        public String keyName;
        @SerializedName("key")
        public String key;
        @SerializedName("value")
        public String value;
    }
}
