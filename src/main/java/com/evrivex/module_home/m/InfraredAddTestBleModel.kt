/*
 * Adds infrared codes to a device over Bluetooth. Code lists and code bytes come from
 * InfraredInteractor2; each code is split into framed packets and written with BleClient, and the
 * next packet goes out only when the device's reply acknowledges the previous one. In test mode
 * (isTest true) one code is sent for trial, and the server is then asked to trigger it. In formal
 * mode a loop is saved and the device's highest used index is read; writeRedDatas and redDatas are
 * padded so list positions match device indexes, and codes are written one after another, each
 * saved to the server as it is acknowledged. Network callbacks and receiveReply share isTest,
 * index, loopNumber, brandId, remoteId and the two lists, so these must be set before the first
 * packet goes out, and initBle must have installed the reply listener.
 */
package com.evrivex.module_home.m

import android.text.TextUtils
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ConvertUtils
import com.example.lib_common.adc.utils.HexUtil
import com.example.lib_common.base.BaseViewModel
import com.example.lib_common.ble.BleClient
import com.example.lib_common.bus.BusEvent
import com.example.lib_common.bus.RxBus
import com.example.lib_common.dialog.UpHintDialog
import com.example.lib_common.entity.HomeBean
import com.example.lib_common.entity2.InfraredAddFormalBean
import com.example.lib_common.entity2.InfraredAddRedCodeBean
import com.example.lib_common.entity2.InfraredAddTestBean
import com.example.lib_common.netservice2.infrared2.InfraredInteractor2
import com.example.lib_common.uiutils.PreferencesUtils
import com.example.lib_common.utils.GsonUtils
import com.example.lib_common.utils.MLog
import com.evrivex.module_home.R
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Holds the LiveData the screen observes plus the transfer state; supportFragmentManager must be
 * assigned before any write starts, because the progress dialog is shown with it.
 */
class InfraredAddTestBleModel(deviceName: String) : BaseViewModel() {
    lateinit var supportFragmentManager: FragmentManager
    var deviceName: String=deviceName
    /**
     * Set to 1 by sendTestBleCode and to 2 by saveAsLoop each time they check the connection, even
     * when they stop for lack of one, so it records the last requested action.
     */
    var doTag :Int = 0
    private var homeBean :HomeBean?= null
    var list = MutableLiveData<List<String?>>()
    var testResult = MutableLiveData<InfraredAddTestBean?>()
    var setResult= MutableLiveData(false)
    /**
     * Set false when an action is refused because isConnect is false, and true when an action goes
     * ahead.
     */
    var bleConnect= MutableLiveData(true)
    var isConnect=MutableLiveData(false)
    private var disposable0: Disposable? = null
    private var disposable1: Disposable? = null
    private var disposable2: Disposable? = null
    private var disposable3: Disposable? = null
    private var disposable4: Disposable? = null
    private var disposable5: Disposable? = null
    lateinit var upHintDialog: UpHintDialog
    /**
     * Raw code bytes in write order; in formal mode position p is sent with device index p+1, so
     * this list must stay parallel to redDatas.
     */
    var writeRedDatas= mutableListOf<ByteArray>()
    /**
     * Selects the index field written in the first packet and how receiveReply continues: true
     * sends the single test code under the fixed value 0xFE, false walks writeRedDatas.
     */
    var isTest=true
    var maxIndex=0
    var dataIndex=0
    var index=0
    var barCode:String?=null
    var redDatasSize=0

    /**
     * Key/value entries parallel to writeRedDatas; receiveReply reads the acknowledged entry at
     * index-1 to save it to the server.
     */
    var redDatas= mutableListOf<InfraredAddFormalBean.AirKvListDTO>()
    var brandId=""
    var remoteId=""

    var loopNumber=""
    var loopType=""

    public override fun onCreate() {
        super.onCreate()
        upHintDialog = UpHintDialog()
    }

    /**
     * Parses the stored home JSON; saveAsLoop returns at once until this has produced a HomeBean.
     */
    fun initHome(){
        homeBean= GsonUtils.getGson().fromJson(PreferencesUtils.getString(context, "home"), HomeBean::class.java)
    }
    /**
     * 获取红外码列表
     */
    fun getRedCodeList(deviceType: String, brandId: String) {
        showLoading()
        // doFinally dismisses the loading view on success and error alike; on error the stack
        // trace is printed and list keeps its value.
        disposable0 = InfraredInteractor2.getBrandRedCodeList(deviceType, brandId).doFinally { dismissLoading() }
            .subscribe({ data: InfraredAddRedCodeBean? ->

                if (data != null && data.result != null) {
                    list!!.value = data.result.rids
                } else {
                    list!!.setValue(null)
                }
            }, Consumer{ obj: Throwable -> obj.printStackTrace() })
    }


    fun setRedCodeList(value: List<String?>?) {
        // A null argument becomes an empty list.
        list!!.value = value ?: emptyList()
    }


    /***
     * 发送测试码
     */
    fun sendTestCode(deviceType: String, barCode: String, codeIndex: Int) {
        // A null list value or a null or empty entry at codeIndex leaves rid empty, and the method
        // returns without a request.
        var rid = ""
        if (list!!.value != null) {
            rid = list!!.value!![codeIndex] ?: ""
        }
        if (rid!!.isEmpty()) return

        showLoading()
        disposable1 = InfraredInteractor2.sendTestCode(deviceType, barCode, rid).doFinally { dismissLoading() }
            .subscribe({
                testResult.setValue(it)
                showToast(context.getString(R.string.infrared_add_test_tip2))
            },  Consumer{ it.printStackTrace() })

    }

    /**
     * 通过蓝牙发送定制测试码
     */

    fun sendTestBleCode(deviceType: String, barCode: String, codeIndex: Int) {
        var rid = "";
        if (list!!.value != null) {
            rid = list!!.value!![codeIndex] ?: ""
        }
        if (rid!!.isEmpty()) return
        // Without a connection only the flags change; no request is made.
        if (isConnect.value==false){
            bleConnect.value=false
            doTag=1
            return
        }
        bleConnect.value=true
        doTag=1

        showLoading()
        disposable1 = InfraredInteractor2.sendTestBleCode(deviceType, barCode, rid).doFinally { dismissLoading() }
            .subscribe({
                isTest=true
                testResult!!.value = it
                // The test code replaces any earlier content and sits at position 0, the position
                // that writeOnePackage(0) and later getNextData(1, …) read in test mode.
                writeRedDatas.clear()
                MLog.d("infraredCode:" + it.infraredCode)
                writeRedDatas.add(ConvertUtils.hexString2Bytes(it.infraredCode))
                MLog.d("writeRedDatas size:" + writeRedDatas.size)
                // The dialog shows the progress that receiveReply updates as packets are
                // acknowledged.
                upHintDialog.show(supportFragmentManager, "javaClass")
                writeOnePackage(0) },
                Consumer{ it.printStackTrace() })

    }


    /***
     * 保存为回路 type 控制类型，rid 码库 ID，brandId:当前遥控器品牌 ID,barCode
     */
    fun saveAsLoop( loopType: String,  loopName: String,  deviceIndex: String, barCode: String, brandId: String,index:Int) {
        if (homeBean==null)return
        val value = testResult.value
        if(value==null){
            showToast(context.getString(R.string.infrared_add_test_tip3))
            return
        }
        if (isConnect.value==false){
            bleConnect.value=false
            doTag=2
            return
        }
        bleConnect.value=true
        doTag=2
        val type: String = value.getType() as String
        val rid: String = value.getRid() as String
        val homeId: String = homeBean?.id as String
        showLoading()
        disposable2 = InfraredInteractor2.saveAsLoop(type, rid, loopType, loopName, homeId, deviceIndex)
            .doFinally { dismissLoading() }
            .subscribe({
                // These fields are stored only after the server accepts the loop;
                // getInfraredMaxIndex and getInfraredCode read them next, and receiveReply uses
                // loopNumber and brandId when saving each code.
                this.brandId=brandId
                loopNumber= it.loopNumber
                this.loopType=loopType
                this.index=index
                getInfraredMaxIndex(barCode)
            },
                Consumer{
                    it.printStackTrace()
                })
    }

    private fun writeRedCode( barCode: String, deviceType: String, brandId: String, loopNumber: String) {
        showQMUILoading(
            context.getString(
                R.string.home_please_wait
            )
        )
        // The first entry of list is sent as the code id, or an empty string when the list value
        // is null.
        disposable2 = InfraredInteractor2.writeRedCode(deviceType, barCode, brandId, list!!.value?.get(0) ?: "", loopNumber)
            .doFinally { dismissQMUILoading() }
            .subscribe({
                setResult.setValue(true)
            }, Consumer{ it.printStackTrace() })
    }



    /**
     * 初始化蓝牙
     */
    fun initBle(deviceIds: String) {
        if (TextUtils.isEmpty(deviceIds)) {
            showToast("设备ID不能为空")
            return
        }

        // A scan starts when isConnect is false or BleClient.getState returns 32; otherwise only
        // the reply listener is installed.
        if (isConnect!!.value != false && BleClient.getState(deviceIds) != 32) {
            bleListener()
        } else {
            // An already visible loading view gets new text instead of a second one being opened.
            if (isShowing) {
                updateQMUILoading("蓝牙设备连接中...")
            } else {
                showQMUILoading("蓝牙设备连接中...")
            }
            BleClient.startScan(deviceIds) { state ->
                when (state) {
                    BleClient.State.search -> {
                        showToast(context.getString(R.string.voice_device_found))
                    }
                    BleClient.State.searchErr -> {
                        dismissQMUILoading()
                        showToast(context.getString(R.string.voice_no_device_found))
                    }
                    BleClient.State.serviceErr -> {
                        showToast(context.getString(R.string.voice_bluetooth_service_not_found))
                    }
                    BleClient.State.connectSuccess -> {
                        dismissQMUILoading()
                        showToast(context.getString(R.string.voice_bluetooth_connection_succeeded))
                        // The listener is installed only after a successful connection, so replies
                        // reach receiveReply only from then on.
                        bleListener()
                    }
                    else -> {}
                }
            }
        }
    }

    fun bleListener() {
        // Each notification goes to receiveReply both as bytes and as hex text, because
        // receiveReply reads some fields from each form.
        BleClient.setNotifyConsumer{byteArray: ByteArray ->
            val data = ConvertUtils.bytes2HexString(byteArray)
            println("回调到数据")
            println(data)
            receiveReply(byteArray,data);

        }
    }
    fun writeOnePackage( wrIndex:Int) {
        val length = writeRedDatas[wrIndex].size
        // Packet count: one first packet for 8 bytes, then one per 16 remaining bytes, rounded up.
        // For 40 bytes, 32/16 = 2 with no remainder, so 3 packets; for 45 bytes, 37/16 = 2 with
        // remainder 5, so 4 packets.
        val packageSize = (length-8)/16
        // 首包加上后续分包的数量
        val packageSum = 1 + if ((length-8) % 16 != 0) packageSize + 1 else packageSize
        // The first packet carries the first 8 code bytes, so codes must be at least 8 bytes or
        // the copy throws.
        val redCode =ByteArray(8)
        System.arraycopy(writeRedDatas[wrIndex], 0, redCode, 0, 8)
        // Test mode sends 0xFE as the index, so bytes 8–9 carry 0xFF; formal mode sends the list
        // position, so bytes 8–9 carry position+1.
        if (isTest==true){
            val packageByte = onePackage(length, 0xFE, packageSum, 1, redCode)
            BleClient.write(packageByte)
        }else{
            val packageByte = onePackage(length, wrIndex, packageSum, 1, redCode)
            BleClient.write(packageByte)
        }

    }


    /**
     * 构建首包：包头加红外码前8个字节
     */
    fun onePackage(length: Int, wrIndex: Int, packageSum: Int, packageIndex: Int, redCode: ByteArray): ByteArray {
        // Layout: bytes 0–1 checksum, 2–5 fixed header values, 6–7 total length, 8–9 wrIndex+1, 10
        // packet count, 11 packet number, 12–19 the first 8 code bytes.
        val packageByte= ByteArray(20)
        packageByte[2] = 0x01.toByte()
        packageByte[3] = 0x14.toByte()
        packageByte[4] = 0x00.toByte()
        packageByte[5] = 0x05.toByte()
        // Length field is packageSum*2 + 2 + code length, turned into hex text by
        // HexUtil.intTo4Hex and back into bytes; for 4 packets and a 45-byte code this is 4*2+2+45
        // = 55.
        val byteArray = ConvertUtils.hexString2Bytes(HexUtil.intTo4Hex((packageSum * 2) + 2 + length))
        packageByte[6] = byteArray[0]
        packageByte[7] = byteArray[1]
        val byteArray1 = ConvertUtils.hexString2Bytes(HexUtil.intTo4Hex(wrIndex + 1))
        packageByte[8] = byteArray1[0]
        packageByte[9] = byteArray1[1]
        packageByte[10] = packageSum.toByte()
        packageByte[11] = packageIndex.toByte()
        packageByte[12] = redCode[0]
        packageByte[13] = redCode[1]
        packageByte[14] = redCode[2]
        packageByte[15] = redCode[3]
        packageByte[16] = redCode[4]
        packageByte[17] = redCode[5]
        packageByte[18] = redCode[6]
        packageByte[19] = redCode[7]
        // Checksum is 0x2021 plus every byte read as unsigned; bytes 0 and 1 are still zero here,
        // so the sum covers bytes 2–19, the same range receiveReply checks.
        var initialByte = 0x2021
        for (aPackageByte in packageByte) {
            initialByte += aPackageByte.toInt() and 0xFF
        }
        val byteArray2 = ConvertUtils.hexString2Bytes(HexUtil.intTo4Hex(initialByte))
        packageByte[0] = byteArray2[0]
        packageByte[1] = byteArray2[1]
        return packageByte
    }

    fun receiveReply(byteArray: ByteArray,data :String){
        // The first four hex characters are bytes 0–1, the sender's checksum, compared with 0x2021
        // plus every later byte; a mismatch drops the reply.
        val byte = data.substring(0, 4)
        val decimal = HexUtil.hexToDecimal(byte)
        var length = 0x2021
        for ((index, b) in byteArray.withIndex()) {
            if (index == 0) continue
            if (index == 1) continue
            length += ((b.toInt() and 0xFF))//除前两个校验字节外全部相加
        }
        if (decimal != length) {
            println("效验失败")
            return
        }

        // Hex characters 8–11 are bytes 4–5; only replies where this value is 6 are handled,
        // others are ignored.
        val s = data.substring(8, 12)
        val decimal1 = HexUtil.hexToDecimal(s)
        when (decimal1) {
            6-> {
                // Byte 3 is a status: 0 continues the transfer, any other value is shown to the
                // user and closes the progress dialog, which ends the transfer.
                when(byteArray[3].toInt() and 0xFF){
                    0x00->{
                        // Bytes 8–9 echo the index field of the first packet (list position + 1),
                        // byte 10 the packet count and byte 11 the packet just acknowledged.
                        val s = data.substring(16, 20)
                        val index = HexUtil.hexToDecimal(s)
                        val packageSum=byteArray[10].toInt() and 0xFF
                        val packageIndex=byteArray[11].toInt() and 0xFF
                        if (isTest==true){
                            // Progress is the share of packets acknowledged, e.g. packet 2 of 4
                            // gives 50.
                            val progress = (packageIndex.toDouble() / packageSum * 100).toInt()
                            upHintDialog.setState(progress)
                            if (packageIndex==packageSum){
                                showToast("测试码写入完毕");
                                if (barCode!=null){
                                    testControl(barCode!!);
                                }
                            }else{
                                // In test mode the code is always at position 0, hence rwIndex 1;
                                // the acknowledged number plus one becomes the next packet's
                                // number.
                                val redCode = getNextData(1, packageIndex)
                                val packageByte = subcontractPackage(packageSum, packageIndex + 1, redCode)
                                BleClient.write(packageByte)
                            }
                        }else{
                           // The last packet of a formal code is acknowledged: the code is saved
                           // to the server and the next one is started.
                           if (packageIndex==packageSum){
                               println("发送完第${index}红外码")
                               val result = redDatas[index-1]
                               MLog.d("saveInfraredCode brandId $brandId")
                               MLog.d("saveInfraredCode remoteId ${remoteId.toInt()}")
                               MLog.d("saveInfraredCode rwIndex $index")
                               MLog.d("saveInfraredCode kv.value ${result.value}")
                               MLog.d("saveInfraredCode kv.key ${result.key}")
                               if (barCode!=null){
                                   saveInfraredCode(barCode!!,brandId, index.toString(),result.value,result.key,loopNumber,remoteId.toInt())
                               }
                               // Progress counts codes rather than packets, rounded half up to two
                               // decimals; index 5 of 20 entries gives 25.0. The padding
                               // placeholders are included in the size.
                               var number=index.toDouble()/writeRedDatas.size*100
                               val setScale = BigDecimal(number).setScale(2, RoundingMode.HALF_UP)
                               val progress = setScale.toDouble()
                               upHintDialog.setState(progress)
                               // The acknowledged code sat at position index-1, so writing
                               // position index moves to the next code; once index reaches the
                               // list size, event 232 is posted on RxBus.
                               if (index<writeRedDatas.size) {
                                   writeOnePackage(index)
                               }else{
                                   println("全部写入完毕")
                               showToast("全部写入完毕");
                                   RxBus.getDefault().post(BusEvent(232))
                               }
                           } else{
                               // Sends the chunk after the acknowledged packet of the current
                               // code, found at position index-1.
                               val redCode = getNextData(index, packageIndex)
                               val packageByte = subcontractPackage(packageSum, packageIndex + 1, redCode)
                               BleClient.write(packageByte)
                           }
                        }

                    }
                    else->{
                        showToast("错误码"+(byteArray[3].toInt() and 0xFF)+"请重试")
                        if (upHintDialog.isVisible) {
                            upHintDialog.dismiss()
                        }
                     }
                }

            }

        }
    }

    fun subcontractPackage(packageSum: Int, packageIndex: Int, redCode: ByteArray): ByteArray {
        // A follow-up packet has bytes 0–1 checksum, 2 packet count, 3 packet number, then up to
        // 16 code bytes, so it is 5 to 20 bytes long.
        val packageByte = ByteArray(redCode.size + 4)
        packageByte[2] = packageSum.toByte()
        packageByte[3] = packageIndex.toByte()
        for (i in redCode.indices) {
            packageByte[i + 4] = redCode[i]
        }
        // Same checksum rule as onePackage, over every byte after the two checksum bytes.
        var initialByte = 0x2021
        for (aPackageByte in packageByte) {
            initialByte += aPackageByte.toInt() and 0xFF
        }
        val byteArray = ConvertUtils.hexString2Bytes(HexUtil.intTo4Hex(initialByte))
        packageByte[0] = byteArray[0]
        packageByte[1] = byteArray[1]
        return packageByte
    }

    fun getNextData(rwIndex: Int, packageIndex: Int): ByteArray {
        val redCode = writeRedDatas[rwIndex-1]
        //截取
        var `is` = (packageIndex - 1) * 16+8
        val i = if (`is` + 16 > redCode.size) redCode.size - `is` else 16
        val byte = ByteArray(i)
        System.arraycopy(redCode, `is`, byte, 0, byte.size)
        return byte
    }

    /***
     * 测试码写入完后，对设备进行一次测试
     */
    fun testControl(barCode: String){
        showLoading()
        // Runs after the whole test code has been acknowledged; the response is ignored.
        disposable3 = InfraredInteractor2.openInfraredBluetooth(barCode).doFinally { dismissLoading() }
            .subscribe({ },  Consumer{ it.printStackTrace() })
    }

    /***
     * 获取红外码
     */
    fun getInfraredCode(barCode:String,brandId:String,deviceType:String,loopNumber:String,codeIndex:Int) {
        var rid = ""
        if (list!!.value != null) {
            rid = list!!.value!![codeIndex] ?: ""
        }
        // remoteId is set before the empty check, so an empty rid still replaces the old value;
        // receiveReply later reads it with toInt, so it must be decimal text.
        remoteId=rid
        if (rid!!.isEmpty()) return
        showLoading()

        disposable3 = InfraredInteractor2.getInfraredCode01(barCode,brandId, deviceType, loopNumber, rid).doFinally { dismissLoading() }
            .subscribe({
                // Codes are appended after the placeholders from getInfraredMaxIndex, so the first
                // real code lands at position maxIndex-1, where writing starts. With maxIndex 3 it
                // lands at position 2 and goes out with index 3.
                isTest=false
                MLog.d("Infrared redDatasSize : " + redDatas.size)
                var size1=it.airKvList.size
                for( index in 0 until size1 ) {
                    val kv = it.airKvList[index]
                    MLog.d("infraredCode:" + kv.value)
                    writeRedDatas.add(ConvertUtils.hexString2Bytes(kv.value))
                    redDatas.add(kv)
                }
                MLog.d("After writeRedDatas size:" + writeRedDatas.size)
                MLog.d("After redDatas size:" + redDatas.size)
                upHintDialog.show(supportFragmentManager, "javaClass")
                writeOnePackage(maxIndex-1)
            },
                Consumer{ it.printStackTrace() })
    }

    /***
     * 获取最大索引
     */
    fun getInfraredMaxIndex(barCode: String){
        showLoading()
        disposable4 = InfraredInteractor2.getInfraredMaxIndex(barCode).doFinally { dismissLoading() }
            .subscribe({
                // Without a maximum index nothing is cleared or written.
                if (it.maxIndex==null){
                    showToast("获取红外设备最大索引为空");
                    return@subscribe
                }
                maxIndex=it.maxIndex!!
                MLog.d("Infrared maxIndex : ${maxIndex}")
                // Free room is taken as 254 minus maxIndex; maxIndex 250 leaves 4, so a
                // redDatasSize of 5 stops the write.
                if (254-maxIndex<redDatasSize){
                    showToast("红外存储下标不够");
                    return@subscribe
                }
                writeRedDatas.clear()
                redDatas.clear()
                val  size= maxIndex;

                // maxIndex-1 placeholder entries keep positions aligned with device indexes. With
                // maxIndex 3, positions 0 and 1 get a one-byte array and an empty entry; writing
                // starts after them, so they are never sent.
                if (size>1){
                    for( index in 1..size-1){
                        writeRedDatas.add(ByteArray(1))
                        redDatas.add(InfraredAddFormalBean.AirKvListDTO())
                    }
                }
                // The stored index field picks the rid from list, and loopType is passed where
                // getInfraredCode expects the device type.
                getInfraredCode(barCode,brandId,loopType,loopNumber,index)
            }, { it.printStackTrace() })
    }


    fun saveInfraredCode(barCode: String,brandId: String,hardIndex:String,infCode:String,keyName:String,loopNumber: String,remoteId:Int){
        // hardIndex and loopNumber are parsed with toInt, so both must be decimal text; the
        // response is ignored, and a failure is only printed.
        disposable5 = InfraredInteractor2.saveInfraredCode(barCode, brandId, hardIndex.toInt(), infCode, keyName,loopNumber.toInt(),remoteId).doFinally { dismissLoading() }
            .subscribe(Consumer {   },   Consumer{ it.printStackTrace() })
    }


    public override fun onDestroy() {
    }
}
