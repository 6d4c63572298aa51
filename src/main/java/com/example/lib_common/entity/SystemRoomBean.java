/*
 * Room record in which id is a primitive long that defaults to 0, while the other numbers are
 * boxed Integers.
 */
package com.example.lib_common.entity;

public class SystemRoomBean {

    public long id;
    public Integer homeId;
    public String roomName;
    public String roomTypeName;
    public Integer roomId;
    public Integer roomType;
}
