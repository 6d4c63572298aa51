/*
 * Represents one gateway, with fields mapped to JSON keys through Gson annotations. It holds
 * identity and naming (gatewayId, barCode, barGate, gatewayName, gateIndex), network and MQTT
 * connection settings, creator/updater fields, and state strings such as stat, role and
 * returnType. All fields are public, and a subset also has getter/setter pairs over the same
 * fields. Device.gateway and HomeBean.gateways hold instances of this class.
 */
package com.example.lib_common.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GatewayBean implements Serializable {

    public String apiName;
    public String barCode;
    public String barGate;
    @SerializedName("network")
    public String network;//ipAddress
    @SerializedName("creator")
    public String creator;
    @SerializedName("creatorTime")
    public String creatorTime;
    @SerializedName("updater")
    public String updater;
    @SerializedName("updateTime")
    public String updateTime;
    @SerializedName("gatewayCode")
    public String gatewayCode;
    @SerializedName("delFlag")
    public Integer delFlag;
    @SerializedName("adcKey")
    public String adcKey;
    public String deviceType;
    public String dataTime;
    public String comV;

    @SerializedName("id")
    public Long id;
    @SerializedName("gatewayId")
    public String gatewayId;
    @SerializedName("gatewayName")
    public String gatewayName;
    @SerializedName("gatewayVersion")
    public String gatewayVersion;
    @SerializedName("gateIndex")
    public Integer gateIndex;
    @SerializedName("type")
    public String type;
    @SerializedName("channel")
    public String channel;//NB	NB/2G/4G
    @SerializedName("mqttSendTopic")
    public String  mqttSendTopic;//命令要发送的主题
    @SerializedName("mqttReadTopic")
    public String mqttReadTopic;//命令要接受的主题
    @SerializedName("mqttHost")
    public String mqttHost;//IP地址,域名
    /**
     * The port is kept as text, so a caller opening a connection must parse it, for example "1883"
     * to 1883.
     */
    @SerializedName("mqttPort")
    public String mqttPort;//端口
    @SerializedName("mqttAccount")
    public String  mqttAccount;//主题:用户名
    @SerializedName("mqttPassword")
    public String mqttPassword;//主题：密码
    @SerializedName("homeId")
    public String  homeId;

    /**
     * Declared as Object, so Gson keeps whatever JSON value arrives in its own generic form: a
     * number becomes a Double, an object becomes a map and a string stays a String.
     */
    @SerializedName("companyId")
    public Object companyId;

    @SerializedName("companyType")
    public Object companyType;
    @SerializedName("regionId")
    public Long regionId;
    /**
     * The false default applies when an instance is created through the implicit no-argument
     * constructor, so the field is non-null unless something assigns null.
     */
    @SerializedName("isChoose")
    public Boolean isChoose = false;//选中

    @SerializedName("netKey")
    public String netKey;
    public String mobi;

    /**
     * launcherCode is a String here, whereas AppVersionEntity holds launcherCode as an Integer, so
     * comparing the two needs a parse.
     */
    public String launcherCode;//启动器版本号

    public String stat;
    public String vCode;
    public String returnType;
    public String role;
    public String version;



    public String getApiName() {
        return apiName;
    }

    public void setApiName(String apiName) {
        this.apiName = apiName;
    }

    public String getBarGate() {
        return barGate;
    }

    public void setBarGate(String barGate) {
        this.barGate = barGate;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getDataTime() {
        return dataTime;
    }

    public void setDataTime(String dataTime) {
        this.dataTime = dataTime;
    }

    public String getMobi() {
        return mobi;
    }

    public void setMobi(String mobi) {
        this.mobi = mobi;
    }

    public String getGatewayName() {
        return gatewayName;
    }

    public void setGatewayName(String gatewayName) {
        this.gatewayName = gatewayName;
    }

    public String getReturnType() {
        return returnType;
    }

    public void setReturnType(String returnType) {
        this.returnType = returnType;
    }

    public String getHomeId() {
        return homeId;
    }

    public void setHomeId(String homeId) {
        this.homeId = homeId;
    }

    public String getStat() {
        return stat;
    }

    public void setStat(String stat) {
        this.stat = stat;
    }

    /**
     * Following the bean naming rule for a field that starts with one lowercase letter, the
     * accessors are getvCode and setvCode.
     */
    public String getvCode() {
        return vCode;
    }

    public void setvCode(String vCode) {
        this.vCode = vCode;
    }

    public String getLauncherCode() {
        return launcherCode;
    }

    public void setLauncherCode(String launcherCode) {
        this.launcherCode = launcherCode;
    }
}
