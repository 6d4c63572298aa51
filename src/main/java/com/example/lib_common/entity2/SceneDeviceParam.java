/*
 * Holds one scene action as Serializable strings: a message, a mark, a loop number and a loop
 * name. It is built either empty or from a SceneDetailBean action.
 */
package com.example.lib_common.entity2;

import com.example.lib_common.utils.StringUtil;

import java.io.Serializable;

public class SceneDeviceParam implements Serializable {


    private String actionMsg;
    private String actionMark;
    private String loopNumber;
    private String loopName;

    public SceneDeviceParam() {
    }

    public SceneDeviceParam(String actionMsg, String actionMark, String loopNumber, String loopName) {
        this.actionMsg = actionMsg;
        this.actionMark = actionMark;
        // Only this constructor passes loopNumber through StringUtil.toIntStr; setLoopNumber and
        // the no-argument constructor store values unchanged.
        this.loopNumber = StringUtil.toIntStr(loopNumber);
        this.loopName = loopName;
    }

    /**
     * Copies the four getters of the given action into a new instance, so its loop number also
     * passes through StringUtil.toIntStr. A null action throws NullPointerException, since its
     * getters are called directly.
     */
    public static SceneDeviceParam fromSceneLoop(SceneDetailBean.ImplDevices.Actions data) {
        return new SceneDeviceParam(data.getActionMsg(), data.getActionMark(), data.getLoopNumber(), data.getLoopName());
    }

    public String getActionMsg() {
        return actionMsg;
    }

    public void setActionMsg(String actionMsg) {
        this.actionMsg = actionMsg;
    }

    public String getActionMark() {
        return actionMark;
    }

    public void setActionMark(String actionMark) {
        this.actionMark = actionMark;
    }

    public String getLoopNumber() {
        return loopNumber;
    }

    public void setLoopNumber(String loopNumber) {
        this.loopNumber = loopNumber;
    }


    public String getLoopName() {
        return loopName;
    }

    public void setLoopName(String loopName) {
        this.loopName = loopName;
    }

}
