/*
 * Routes incoming gateway text by shape. Text containing a brace is parsed as a JSON
 * GatewayMessage and dispatched by dataType to a progress event or to frame analysis. Any other
 * text goes straight to frame analysis together with its key. analysis sorts frames by length and
 * by hex fields, and usedAdc decrypts one frame type and posts RxBus events according to the
 * shared isOpenListener mode. Any exception along this path is caught and printed in arraived.
 */
package com.example.lib_common.adc.action

import android.util.Log

import com.example.lib_common.adc.action.enet.GatewayMessage
import com.example.lib_common.adc.processing.UsedAdc
import com.example.lib_common.adc.utils.DataUtils
import com.example.lib_common.adc.v24.V24Adc
import com.example.lib_common.bus.BusEvent
import com.example.lib_common.bus.RxBus
import com.example.lib_common.entity.Device
import com.example.lib_common.utils.GsonUtils

object GateMsgProcessing {

    /**
     * The mode read by usedAdc and setAtt: NORMAL drops frames whose full code is FFFFFF, ON posts
     * device ids, and OFF only changes which attitude event is sent.
     */
    var isOpenListener = OpenListener.NORMAL
    fun arraived(topic: String, msg: String, key: String = "") {
        try {
            if (msg.contains("{")) {
                val gatewayMessage =
                    GsonUtils.gson.fromJson(msg, GatewayMessage::class.java)
                when (gatewayMessage.dataType) {
                    1002 -> {
                        val progress = gatewayMessage.data.progress
                        upProgress(progress)
                    }
                    3001 -> {
                        val comData = gatewayMessage.data.comData
                        // The JSON path passes an empty key, so key only reaches V24Adc for raw
                        // frames.
                        analysis(comData,"")
                    }
                }
            } else {
                analysis(msg,key)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun analysis(comData: String,key: String){

        Log.i("结果", "" + comData.length)
        // Frames of exactly 56 characters are ignored.
        if (comData.length == 56) {
            return
        }else if (comData.length == 24||comData.length == 36) { //终端回复心跳
            ActionDevData.getInstance().setActionHeart(comData)
            return
        }
        // head is characters 10 to 13 and slip_head is characters 12 to 15, so a frame shorter
        // than 16 characters throws here and the exception is caught in arraived.
        var head = comData.substring(10, 14)
        var slip_head = comData.substring(12, 16)
        if (head == "0201" && comData.length == 78) {
            usedAdc(comData)
        } else if (slip_head == "0301") {
            V24Adc.newV24Adc(comData, key)
        }
    }
    /**
     * describe:云端数据处理
     */
    private fun usedAdc(comData: String) {
        var comDataSize = comData.length
        // 0x0e is 14, so the first 14 hex characters stay unencrypted; a 78-character frame leaves
        // 64 characters to decrypt.
        val encryptedData = comData.substring(0x0e, comDataSize)
        log("解密前=$encryptedData")
        val decryptedData: String = DataUtils.decrypt(encryptedData)
        log("解密后=$decryptedData")
        //包头长度为32个字符，0-15个字节
        val adcHead: String = decryptedData.substring(0, 32)
        log("包头=$adcHead")
        val controlCode: String =
            adcHead.substring(adcHead.length - 8, adcHead.length - 6)
        log("包头控制字=$controlCode")
        val datagram: String = decryptedData.substring(32, decryptedData.length)
        log("数据段=$datagram")
        log("数据段长度=" + datagram.length)
        val commandCode = datagram.substring(0, 2)
        val fullCode = datagram.substring(22, 28)
        if (fullCode=="FFFFFF"&&isOpenListener==OpenListener.NORMAL){
            log("数据屏蔽")
            return
        }
        if (isOpenListener==OpenListener.ON)
        // With no braces, this check runs only when the mode is ON, and it posts characters 2 to
        // 11 of the segment as a device id.
        if (commandCode in arrayOf("06", "02", "21", "19")) {
            val array = datagram.substring(2, 12)
            var device = Device()
            device.deviceId = array
            RxBus.getDefault().post(BusEvent(253, device))
        }
        if (controlCode == "13") { //判断控制字是否是13control_code
            setAtt()
        }
        UsedAdc.analysis(datagram)
    }

    /**
     * describe:更新实验进度
     *
     * @param progress
     */
    private fun upProgress(progress: String) {
        RxBus.getDefault().post(BusEvent(249, progress))
    }

    fun log(text:String){
        Log.i("GateMsgProcessing",text)
    }

    //根据app选择是否是姿态解析
    private fun setAtt() {
        if (isOpenListener==OpenListener.ON){//结果推送
            RxBus.getDefault().post(BusEvent(254))
        }else if (isOpenListener==OpenListener.OFF){
            RxBus.getDefault().post(BusEvent(255))
        }
    }
    enum class OpenListener{
        ON,OFF,NORMAL
    }
}
