/*
 * Holds a loop record as private strings behind getters and setters: id, loop type, device id,
 * name, number, image name, state, voice mark and remote type. It has no Gson annotations, so a
 * JSON mapper binds only keys equal to the field names.
 */
package com.example.lib_common.entity2;

public class InfraredAddSaveResultBean {


    /**
     * Stored as a String rather than a number, as are loopNumber and deviceId. Comparisons are
     * therefore textual, so "01" and "1" differ, and numeric ordering needs parsing first.
     */
    private String id;
    private String loopType;
    private String deviceId;
    private String loopName;
    private String loopNumber;
    private String imageName;
    private String loopState;
    private String voiceMark;
    private String remoteType;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLoopType() {
        return loopType;
    }

    public void setLoopType(String loopType) {
        this.loopType = loopType;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getLoopName() {
        return loopName;
    }

    public void setLoopName(String loopName) {
        this.loopName = loopName;
    }

    public String getLoopNumber() {
        return loopNumber;
    }

    public void setLoopNumber(String loopNumber) {
        this.loopNumber = loopNumber;
    }

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public String getLoopState() {
        return loopState;
    }

    public void setLoopState(String loopState) {
        this.loopState = loopState;
    }

    public String getVoiceMark() {
        return voiceMark;
    }

    public void setVoiceMark(String voiceMark) {
        this.voiceMark = voiceMark;
    }

    public String getRemoteType() {
        return remoteType;
    }

    public void setRemoteType(String remoteType) {
        this.remoteType = remoteType;
    }
}
