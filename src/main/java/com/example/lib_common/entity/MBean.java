/*
 * Groups an apiName with ArrayLists of homes, rooms and gateways. The fields are package-private,
 * so code outside this package goes through the getters and setters.
 */
package com.example.lib_common.entity;

import java.util.ArrayList;

public class MBean {

    String apiName;
    ArrayList<HomeBean> homes;
    ArrayList<RoomBean> rooms;
    ArrayList<GatewayBean> gateways;

    public String getApiName() {
        return apiName;
    }

    public void setApiName(String apiName) {
        this.apiName = apiName;
    }

    public ArrayList<HomeBean> getHomes() {
        return homes;
    }

    /**
     * Keeps the caller's list reference, not a copy, so later changes the caller makes to that
     * list show through getHomes.
     */
    public void setHomes(ArrayList<HomeBean> homes) {
        this.homes = homes;
    }

    public ArrayList<RoomBean> getRooms() {
        return rooms;
    }

    public void setRooms(ArrayList<RoomBean> rooms) {
        this.rooms = rooms;
    }

    public ArrayList<GatewayBean> getGateways() {
        return gateways;
    }

    public void setGateways(ArrayList<GatewayBean> gateways) {
        this.gateways = gateways;
    }

}
