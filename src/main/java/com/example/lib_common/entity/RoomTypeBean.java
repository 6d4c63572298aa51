/*
 * Holds a room type name with its Integer id.
 */
package com.example.lib_common.entity;

public class RoomTypeBean {
    public String roomTypeName;
    public Integer id;
}
