/*
 * Streams a hex-encoded audio payload to a BLE device in numbered packets of up to 64 bytes and
 * reports progress through state. setData must run before initBle, because bleListener reads
 * dataByte. initBle either scans and connects or, when the link is already up, goes straight to
 * bleListener. subcontractData cuts each chunk from the payload, writeData(index, data) wraps it
 * in a 10-byte header with a checksum, and writeData(index) sends it. The device answers with
 * 10-byte notifications carrying a packet number, and each accepted answer triggers the next
 * packet until the last one is acknowledged.
 */
package com.evrivex.module_home.m

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ConvertUtils
import com.example.lib_common.adc.utils.HexUtil
import com.example.lib_common.base.BaseViewModel
import com.example.lib_common.ble.BleClient
import com.example.lib_common.entity.Device
import com.evrivex.module_home.R

class VoiceInspectModel:BaseViewModel() {
    /**
     * Holds the payload decoded in setData; because it is lateinit, reading it before setData
     * throws.
     */
    lateinit var dataByte:ByteArray
    lateinit var device: Device
    /**
     * Holds the count of full 64-byte chunks, which is also the zero-based index of the final,
     * possibly shorter chunk; a 200-byte payload gives 3, leaving an 8-byte last chunk at index 3.
     */
    var sumPackage:Int=0
    /**
     * Starting value of each frame checksum; initBle sets it to 8217 for device type "43" and 8226
     * otherwise.
     */
    var chick = 8226
    override fun onCreate() {
        super.onCreate()

    }

    fun setData(data:String,device: Device){
        println("测试打印数据=" +data)
         dataByte = ConvertUtils.hexString2Bytes(data)
        this.device=device
    }

    override fun onDestroy() {
        BleClient.mac = null
    }

    /**
     * Receives the scan and connect states from BleClient.startScan, and writeComplete once the
     * device reports the packet after the last one.
     */
    var state = MutableLiveData<BleClient.State>()

    fun initBle(device: Device){
        chick = if(device.deviceType=="43") 8217 else 8226
        var mac = "WX==${device.deviceId}"
        // When deviceId is empty, no scan or listener is started.
        if(TextUtils.isEmpty(device.deviceId)){
            showToast(context.getString(R.string.home_device_id_needed))
            return
        }
        // 32: connection is closed, scan and connect first
        if(BleClient.getState(mac)==32){
            BleClient.startScan(mac) {
                state.value = it
                when (it) {
                    BleClient.State.search -> {
                        showToast(context.getString(R.string.voice_device_found))
                    }
                    BleClient.State.searchErr -> {
                        showToast(context.getString(R.string.voice_no_device_found))
                    }
                    BleClient.State.serviceErr -> {
                        showToast(context.getString(R.string.voice_bluetooth_service_not_found))
                    }
                    BleClient.State.connectSuccess -> {
                        showToast(context.getString(R.string.voice_bluetooth_connection_succeeded))
                        // Writing only begins after a successful connection; the other states just
                        // show a toast or do nothing.
                        bleListener()
                    }
                    else -> {}
                }
            }
        }else{
            bleListener()
        }
    }

    /**
     * The notification handler is registered before sumPackage is computed and packet 1 is sent.
     */
    private fun bleListener(){
        BleClient.setNotifyConsumer {
            val hexString = ConvertUtils.bytes2HexString(it)
            println("回调到数据")
            println(hexString)
            // Bytes 8 and 9 of a 10-byte notification hold the packet number the device reports.
            if(it.size!=10) return@setNotifyConsumer
            val dst = ByteArray(2)
            System.arraycopy(it, 8, dst, 0, dst.size)
            val sumLost = HexUtil.bytesToInt(dst)
            println("第${sumLost}个")
            if(sumLost>1000) return@setNotifyConsumer
            // Numbers above 1000 have already been dropped here. A report of N normally sends
            // packet N+1, and a report of sumPackage+1 ends the transfer; with sumPackage 3, a
            // report of 2 sends packet 3 and a report of 4 sets writeComplete.
            if(sumLost==sumPackage+1){
                state.value = BleClient.State.writeComplete
                return@setNotifyConsumer
            }


            writeData(sumLost+1)
        }
        sumPackage = dataByte.size/64
        writeData(1)
    }

    private fun writeData(index:Int){

        // index is the 1-based packet number, and the chunk offset is zero-based.
        val i = index-1
        val data = subcontractData(i)
        val writeData = writeData(index, data)
        // The final chunk goes out in a single write. Every earlier frame is 74 bytes (a 10-byte
        // header plus 64 data bytes) and is written in pieces of 20, 20, 20 and 14 bytes.
        if(i==sumPackage){
            BleClient.write(writeData)
        }else{
            val dst1 = ByteArray(20)
            val dst2 = ByteArray(20)
            val dst3 = ByteArray(20)
            val dst4 = ByteArray(14)
            System.arraycopy(writeData, 0, dst1, 0, 20)
            System.arraycopy(writeData, 20, dst2, 0, 20)
            System.arraycopy(writeData, 40, dst3, 0, 20)
            System.arraycopy(writeData, 60, dst4, 0, 14)
            BleClient.write(dst1)
            BleClient.write(dst2)
            BleClient.write(dst3)
            BleClient.write(dst4)
        }

    }

    private fun getChick2():Int{
        return chick
    }

    //index可以是1-1000
    private fun writeData(index:Int,data: ByteArray):ByteArray{
        // Header layout: byte 2 is 0x01 for voiceVersion "v15" and 0x02 otherwise, byte 5 is 0x03,
        // byte 7 is the data length plus 2 (66 for a full chunk), and bytes 8-9 hold the index as
        // decoded from HexUtil.intTo4Hex.
        val bytes = ByteArray(10 + data.size)
        if(TextUtils.equals(device.voiceVersion,"v15")){
            bytes[2] = 0x01
        }else{
            bytes[2] = 0x02
        }
        bytes[5] = 0x03
        bytes[7] = ((data.size+2).toByte())
        val byte = ConvertUtils.hexString2Bytes(HexUtil.intTo4Hex(index))
        bytes[8] = byte[0]
        bytes[9] = byte[1]
        data.forEachIndexed { index, byte ->
            bytes[10 + index] = byte
        }
        // The checksum starts at chick and adds every frame byte as an unsigned 0-255 value. Bytes
        // 0 and 1 are still zero at this point, so they add nothing, and the total is then stored
        // in them.
        var i = getChick2()
        bytes.forEach {
            i+=(it.toInt() and 0xFF)
        }
        val byte1 = ConvertUtils.hexString2Bytes(HexUtil.intTo4Hex(i))
        bytes[0] = byte1[0]
        bytes[1] = byte1[1]
        return bytes
    }

    //index可以是0-1000,必须传一个index值去读取音频文件数据
    private fun subcontractData(index:Int): ByteArray {
        // The last chunk is whatever remains after sumPackage full chunks. It is empty when the
        // length is a multiple of 64: 128 bytes gives sumPackage 2, and chunk 2 becomes a bare
        // 10-byte frame.
        if(index==sumPackage){
            //           最后一个
            val bytes = ByteArray(dataByte.size-(sumPackage*64))
            System.arraycopy(dataByte, sumPackage*64, bytes, 0, bytes.size)

            return bytes
        }
//          文件数据中间的某个
        val i = if (index*64 +64 >dataByte.size) dataByte.size-index*64 else 64
        val bytes = ByteArray(i)
        System.arraycopy(dataByte, index*64, bytes, 0, bytes.size)

        return bytes
    }

}
