/*
 * Public fields for one infrared code record. hardIndex is the only numeric field and, being
 * boxed, may be null.
 */
package com.example.lib_common.entity;

public class GetInfraredCodeBean {

    public String loopDataId;
    public String infraredCode;
    public String remoteId;
    public String id;
    public Integer hardIndex;
    public String keyId;
}
