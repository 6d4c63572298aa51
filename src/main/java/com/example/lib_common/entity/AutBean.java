/*
 * Models a stored automation record: top-level fields hold its home, name, image, state, time
 * window and cycle. Two lists of nested entries, defenseImplDevices and defenseTouchDevices, each
 * carry their own id, a defenseId and a deviceId along with loop, room, type and action details.
 * The outer id is a Long, while each nested defenseId is a String, so matching them needs a
 * conversion. Everything is public and Serializable, so a whole record with its entries can be
 * passed between components as one object.
 */
package com.example.lib_common.entity;

import java.io.Serializable;
import java.util.List;

public class AutBean implements Serializable {

    public Long id;
    public String homeId;
    public String defenseName;
    public String defenseImage;
    /**
     * state is a boxed Integer here, unlike the String state used by AddAutomaticActionBean and
     * AutomInfoBean.
     */
    public Integer state;
    public String startTime;
    public String endTime;
    public String cycle;
    public List<DefenseImplDevicesBean> defenseImplDevices;
    public List<DefenseTouchDevicesBean> defenseTouchDevices;


    /**
     * Both nested classes are static, so each entry can be created and serialized on its own
     * without an AutBean instance.
     */
    public static class DefenseImplDevicesBean implements Serializable {
        public String id;
        public String defenseId;
        public String deviceId;
        public String loopName;
        public String loopType;
        public Integer loopNumber;
        public String loopId;
        public Integer deferred;
        public Integer orderby;
        public String actionMark;
        public String implementActionMark;
        public String actionMsg;
        public String roomName;
        public String deviceType;
        public String unitType;
        public Integer deviceDefaultIndex;//0普通设备，1扩展设备
        public Integer gatewayIndex;  //网关序号
        public Integer implementIndex;//场景执行指令 button exec
        public String implementLoopNumber;
        public List<String> actions;
        public List<String> actionsMsg;
        /**
         * isChecked is a primitive boolean, so it starts false and never holds null, unlike the
         * boxed Integer fields beside it.
         */
        public boolean isChecked;
    }

    /**
     * Unlike the entries above, these carry timeRange, necessary and delayed flags and a
     * deviceName, but no deferred or orderby.
     */
    public static class DefenseTouchDevicesBean implements Serializable {
        public String id;
        public String defenseId;
        public String deviceId;
        public Integer loopNumber;
        public String actionMsg;
        public Integer timeRange;
        public Integer touchIndex;//按键的指令 按哪个 touch exec
        public Integer touchLoopNumber;
        public String roomName;
        public String deviceType;
        public String unitType;
        public Integer deviceDefaultIndex;//0普通设备，1扩展设备
        public Integer gatewayIndex;  //网关序号
        public List<String> actions;
        public List<String> actionsMsg;
        public String touchActionMark;

        public String deviceName;
        public Integer necessary; //是否为必执行1
        public Integer delayed; //0:不延时  1：延时
        public boolean isChecked;
    }

}
