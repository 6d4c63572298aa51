/*
 * Holds an infrared code with its Integer hardIndex and the related remote, key and loop ids.
 */
package com.example.lib_common.entity;

public class MaxHardIndexBean {

    public String id;
    public Integer hardIndex;
    public String remoteId;
    public String keyId;
    public String infraredCode;
    public String loopDataId;
}
