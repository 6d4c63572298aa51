/*
 * Describes one device as exchanged in JSON through Gson, keyed by the @SerializedName names, and
 * implements Serializable so the whole object can be written with Java serialization. Fields are
 * public and also have matching getters and setters, so callers may use either path, and both
 * reach the same field. Two fields, isChoose and homeId, carry no annotation and have no
 * accessors.
 */
package com.example.lib_common.entity2;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AddDeviceTypeBean implements Serializable {

    @SerializedName("deviceId")
    public String deviceId;
    @SerializedName("barCode")
    public String barCode;
    @SerializedName("deviceName")
    public String deviceName;
    /**
     * The JSON key deviceImage fills the field iconImage, so the payload and the Java code use
     * different names for the same value.
     */
    @SerializedName("deviceImage")
    public String iconImage;
    @SerializedName("deviceType")
    public String deviceType;
    @SerializedName("dnsPort")
    public String dnsPort;
    @SerializedName("dnsHost")
    public String dnsHost;
    @SerializedName("dnsAccount")
    public String dnsAccount;
    @SerializedName("dnsPassword")
    public String dnsPassword;
    @SerializedName("type")
    public String type;
    @SerializedName("dnsSendTopic")
    public String dnsSendTopic;
    @SerializedName("dnsReadTopic")
    public String dnsReadTopic;
    @SerializedName("adcKey")
    public String adcKey;
    @SerializedName("keyStr")
    public String keyStr;
    /**
     * Boxed Integer, so keySum stays null when the JSON omits it, and unboxing it without a check
     * throws NullPointerException.
     */
    @SerializedName("keySum")
    public Integer keySum;
    /**
     * The JSON key comm fills isComm, which is read and written through getComm and setComm and
     * stays null when the key is absent.
     */
    @SerializedName("comm")
    public Boolean isComm;
    /**
     * Starts false through its initializer. With no annotation, Gson matches the key isChoose by
     * field name. Gson uses the implicit no-argument constructor, so the default holds when the
     * key is missing.
     */
    public Boolean isChoose = false;
    /**
     * Not annotated, so Gson matches homeId by its field name. It has no getter or setter, so it
     * is reached only as a public field.
     */
    public Long homeId;


    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getBarCode() {
        return barCode;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getIconImage() {
        return iconImage;
    }

    public void setIconImage(String iconImage) {
        this.iconImage = iconImage;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDnsPort() {
        return dnsPort;
    }

    public void setDnsPort(String dnsPort) {
        this.dnsPort = dnsPort;
    }

    public String getDnsHost() {
        return dnsHost;
    }

    public void setDnsHost(String dnsHost) {
        this.dnsHost = dnsHost;
    }

    public String getDnsAccount() {
        return dnsAccount;
    }

    public void setDnsAccount(String dnsAccount) {
        this.dnsAccount = dnsAccount;
    }

    public String getDnsPassword() {
        return dnsPassword;
    }

    public void setDnsPassword(String dnsPassword) {
        this.dnsPassword = dnsPassword;
    }

    public String getDnsSendTopic() {
        return dnsSendTopic;
    }

    public void setDnsSendTopic(String dnsSendTopic) {
        this.dnsSendTopic = dnsSendTopic;
    }

    public String getDnsReadTopic() {
        return dnsReadTopic;
    }

    public void setDnsReadTopic(String dnsReadTopic) {
        this.dnsReadTopic = dnsReadTopic;
    }

    public String getAdcKey() {
        return adcKey;
    }

    public void setAdcKey(String adcKey) {
        this.adcKey = adcKey;
    }

    public String getKeyStr() {
        return keyStr;
    }

    public void setKeyStr(String keyStr) {
        this.keyStr = keyStr;
    }

    /**
     * The getter and setter drop the is prefix of the field isComm.
     */
    public Boolean getComm() {
        return isComm;
    }

    public void setComm(Boolean comm) {
        isComm = comm;
    }

    public Integer getKeySum() {
        return keySum;
    }

    public void setKeySum(Integer keySum) {
        this.keySum = keySum;
    }
}
