/*
 * Holds an id, a device id, and indoor and outdoor address strings.
 */
package com.example.lib_common.entity2;

public class AirControlListBean {
    public Long id;
    public Long deviceId;
    public String indoorAddress;
    public String outdoorAddress;
}
