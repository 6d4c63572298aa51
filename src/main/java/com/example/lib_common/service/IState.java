/*
 * String keys that name state updates and actions, grouped as follows. One group covers
 * new-gateway events for adding and deleting devices and for gateways and devices going up or
 * down. Another covers scene device states such as ordinary, dimming, air and SOS. A third covers
 * lock, induction-switch, air and gateway line states, and a final group prefixed xiang_ covers
 * play lists, music types, binding and player state.
 */
package com.example.lib_common.service;

public interface IState {
    /*新网关*/
    String STATE_ADDDEVICE = "state_AddDevice";
    String STATE_DELDEVICE = "state_DelDevice";
    String STATE_GATEWAYUPPER = "state_GateWayUpper";
    String STATE_GATEWAYLOWER = "state_GateWayLower";
    String STATE_DEVICEUPPER = "state_DeviceUpper";
    /*场景1*/
    String STATE_ORDINARYSTATE = "state_ordinaryState";/*普通设备状态*/
    String STATE_DIMMINGSTATE = "state_DimmingState";/*调光设备状态*/
    String STATE_NEWAIRSTATE = "state_NewAirState";/*空调设备状态*/
    String STATE_SOSSTATE = "state_SosState";
    /*场景3*/
    String STATE_LOCKSTATE = "state_lockState";          /*APP门锁状态*/
    String STATE_INDUCTIONSTATE = "state_inductionState";//人体感应开关
    String STATE_AIRSTATE = "state_airState";
    String STATE_GATEWAYSELECTLINE = "state_GateWaySelectLine";
    /*香的音乐*/
    String XIANG_GETPLIST = "xiang_GetPlist";
    String XIANG_GETXIANGTYPELIST = "xiang_GetXiangTypeList";
    String XIANG_GETXIANGMUSICBYTYPE = "xiang_GetXiangMusicByType";
    String XIANG_DELETEBINGDING = "xiang_deleteBingding";
    String XIANG_GETXIANGPLAYER = "xiang_GetXiangPlayer";
    String XIANG_GETXIANGLISTMUSIC = "xiang_GetXianglistMusic";
    String XIANG_BINGDING = "xiang_Bingding";
    String XIANG_PLAYERSTATET = "xiang_PlayerStatet";
    String XIANG_XIAGNDELETEMUSICS = "xiang_XiagnDeleteMusics";
    String XIANG_SELECTPLAYERSTATE = "xiang_SelectPlayerState";


    /**
     * Unlike the rest, these two keys carry no state_ or xiang_ prefix, and SensorDeviceState
     * starts with an upper-case letter.
     */
    String SENSORDEVICESTATE ="SensorDeviceState";
    String HOPEDEVICESTATE ="hopeDeviceState";
}
