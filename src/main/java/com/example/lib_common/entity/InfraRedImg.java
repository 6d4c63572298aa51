/*
 * Links a pictureUrl to a remoteId under its own id, all as strings.
 */
package com.example.lib_common.entity;

public class InfraRedImg {

    public String id;
    public String remoteId;
    public String pictureUrl;
}
