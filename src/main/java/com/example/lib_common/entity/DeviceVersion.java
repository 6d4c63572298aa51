/*
 * Public fields for one version entry: id, number, deviceType, version and url.
 */
package com.example.lib_common.entity;

public class DeviceVersion {
    public Integer id;
    public String number;
    public String deviceType;
    public String version;
    public String url;
}
