/*
 * Groups device type code strings into arrays, so callers can test whether a device's type belongs
 * to a group. Some arrays are unions built from others, and one code can appear in several groups.
 */
package com.example.lib_common.utils

object DeviceType {
    val deviceVersion1 = "1.1"
    val deviceVersion2 = "2.0"
    /**
     * Each gateway array pairs a model name with its type code; gateways and gatewayTypes hold the
     * same values split by column.
     */
    val gateway1 = arrayOf("MSN03", "37")
    val gateway2 = arrayOf("MSN11", "1037")
    val gateways = arrayOf("MSN03", "MSN11")
    val gatewayTypes = arrayOf("37", "1037")
    /** 开关列表 **/
    val switch = arrayOf("1", "2", "5", "6", "47", "1047")
    /** 调光(调光片) **/
    val dimmerType = arrayOf("3", "4")
    /** 窗帘(电机窗帘) **/
    val curtainsMotor = arrayOf("7", "8")
    /** 窗帘(单电机) **/
    val curtainsOne = arrayOf("40")
    /** 窗帘(双电机) **/
    val curtainsTwo = arrayOf("41")
    /** 窗帘 **/
    val curtainsList = arrayOf("7", "8", "40", "41", "42", "43")
    /** 锁 **/
    val lock = arrayOf("9")
    /**
     * These induction types carry a reading value; code 26 also appears in envInduction.
     */
    val inductionValueTypes = arrayOf("17", "18", "19", "26")
    /** PM2.5**/
    val inductionValuePM2 = arrayOf("17")
    /** 电表**/
    val inductionValueST = arrayOf("18")
    /** 气体**/
    val inductionValueCo = arrayOf("19")
    /** 环境监测**/
    val inductionValueEnv = arrayOf("102E")
    /**
     * These induction types carry no reading value; code 27 also appears in sosInduction.
     */
    val inductionNOValueTypes = arrayOf("10", "11", "12", "13", "14", "15","16", "27")
    /** 空调 **/
    val air = arrayOf("20")
    /** 背景音乐**/
    val backMusic = arrayOf("25")
    /** 环境感应**/
    val envInduction = arrayOf("26")
    /** 紧急报警 **/
    val sosInduction = arrayOf("27")
    /** 语音网关**/
    val voice = arrayOf("23")
    /** 红外转发**/
    val infraRed = arrayOf("24")
    /** 红外转发、云瞳**/
    val infraRedControl = arrayOf("24", "49")
    /** 摄像头**/
    val ysCamera = arrayOf("39")
    /** 射灯**/
    val lamp1 = arrayOf("44")
    val lamp2 = arrayOf("50")
    val lamp3 = arrayOf("51")
    /** 双色灯**/
    val lrMamp = arrayOf("45")
    /** RGB灯**/
    val rgbLame = arrayOf("46")
    /** 灯列表**/
    val lampList = arrayOf("3", "4", "44", "45", "46", "50", "51")
    //语音开关
    val voiceSw1 = arrayOf("47")  //第一版
    val voiceSw2 = arrayOf("1047") //第二版
    /**
     * The concatenation gives ["23", "47", "1047"], so code 23 is also in voice.
     */
    val voiceSws = arrayOf("23") + voiceSw1 + voiceSw2
    /** 紧急报警**/
    val sos = arrayOf("1023") + voiceSws + arrayOf("82")
    /** 门磁**/
    val door = arrayOf("105B", "1055", "105A")

    val infraRedTwo = arrayOf("1040")

    val ppTempControl = arrayOf("107C")
}
