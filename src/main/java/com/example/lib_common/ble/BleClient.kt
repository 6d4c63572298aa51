/*
 * Scans for a BLE device by exact name and connects to it through one shared client. It then keeps
 * the address, service UUID and characteristic UUID of the matched device in shared fields.
 * startScan resets state, searches, and on a name match stops the search and calls connect.
 * connect picks the service and characteristic, fills the fields and turns on notifications.
 * write, writeNoRsp, read and notifyResult all use those fields, so they need a successful connect
 * first.
 */
package com.example.lib_common.ble

import android.bluetooth.BluetoothDevice
import android.text.TextUtils
import com.blankj.utilcode.util.ConvertUtils
import com.example.lib_common.adc.utils.HexUtil
import com.example.lib_common.base.BaseApplication
import com.inuker.bluetooth.library.BluetoothClient
import com.inuker.bluetooth.library.connect.options.BleConnectOptions
import com.inuker.bluetooth.library.connect.response.BleConnectResponse
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse
import com.inuker.bluetooth.library.model.BleGattProfile
import com.inuker.bluetooth.library.model.BleGattService
import com.inuker.bluetooth.library.search.SearchRequest
import com.inuker.bluetooth.library.search.SearchResult
import com.inuker.bluetooth.library.search.response.SearchResponse
import io.reactivex.functions.Consumer
import java.util.UUID

/**
 * 蓝牙动作类
 */
object BleClient {
    var mClient = BluetoothClient(BaseApplication.getInstance())
    /**
     * Set only by a successful connect, together with the two UUIDs and mDeviceName, and null
     * until then; a later serviceErr or searchErr leaves earlier values in place.
     */
    var mac:String? = null
    var serviceUUID:UUID?=null
    var characterUUID:UUID?=null
    var mDeviceName:String? = null
    /**
     * Only one receiver is held; notifications arriving while it is null are dropped.
     */
    var notifyConsumers:Consumer<ByteArray>?= null
    /**
     * -1 means no matching device has been found in the current scan; it becomes 1 on a match, and
     * onSearchStopped reads it to decide whether to report searchErr.
     */
    public var state = -1
    enum class State {
        search, //开始搜索
        searchErr,//搜索失败
        hint,     //提示正在连接
        serviceErr, //没找到校验服务
        connectSuccess, //连接成功
        writeComplete //写入完成
    }
    fun ble():BluetoothClient{
        return mClient
    }

    /**
     * 获取连接状态，未连接或不是当前设备时返回32
     */
    fun getState(deviceName: String):Int{
        // Returns 32 when nothing has connected or another device name is asked for; otherwise the
        // library's status for the stored address.
        if(TextUtils.isEmpty(mac)){
            return 32
        }
        if(deviceName != mDeviceName){
            return 32
        }
        return mClient.getConnectStatus(mac)
    }

    /**
     *  开始扫描，进行连接
     *  @param consumer
     */
    fun startScan(deviceName: String,consumer: Consumer<State>){
        // The earlier device is disconnected only when a different name is requested, so
        // rescanning for the same name keeps the existing link.
        if(!TextUtils.isEmpty(mDeviceName) && deviceName != mDeviceName){//如果之前连接过其他设备，断开之前的设备
            if(!TextUtils.isEmpty(mac))
                mClient.disconnect(mac)
        }
        // Reset before every search, so a scan that finds nothing reports searchErr even after an
        // earlier successful scan.
        state = -1
        val request = SearchRequest.Builder()
            .searchBluetoothLeDevice(3000, 10).build();
        mClient.search(request, object : SearchResponse {
            override fun onSearchStarted() {
            }

            override fun onDeviceFounded(device: SearchResult?) {
                if(device==null)
                    return
                // Matching is by exact name equality, and the first match wins; a device without a
                // name never equals a non-null deviceName.
                if(device.device?.name == deviceName){//找到了需要连接的设备
                    println(device.device?.name)
                    println("扫描结果")
                    mClient.stopSearch()
                    state = 1
                    consumer.accept(State.search)
                    connect(device.device!!,consumer)
                }

            }
            override fun onSearchStopped() {
                // After a match state is 1, so no searchErr is reported for this scan.
                if(state==-1)
                    consumer.accept(State.searchErr)
            }

            override fun onSearchCanceled() {

            }
        })
    }
    /**
     *  连接蓝牙
     *  @param bleDevice 需要连接的蓝牙设备的扫描Device
     *  @param consumer 回调
     */
    fun connect(bleDevice: BluetoothDevice, consumer: Consumer<State>){
        var options = BleConnectOptions.Builder()
            .setConnectRetry(3)   // 连接如果失败重试3次
            .setConnectTimeout(30000)   // 连接超时30s
            .setServiceDiscoverRetry(3)  // 发现服务如果失败重试3次
            .setServiceDiscoverTimeout(30000)  // 发现服务超时30s
            .build();

        mClient.connect(bleDevice.getAddress(), options, object :BleConnectResponse{
            override fun onResponse(code: Int, data: BleGattProfile?) {
                println("状态变化$code")
                // A null profile means the connection failed, which reaches the consumer as
                // searchErr.
                if(data==null) consumer.accept(State.searchErr)
                if(data!=null){
                    var myservice:BleGattService?=null
                    // Every service is checked and the last one whose lowercase UUID contains
                    // "ffe0" is kept, so a later match replaces an earlier one.
                    for (service: BleGattService in data.getServices()) {//一个蓝牙设备存在多个服务
                        var uuid:String = service.getUUID().toString()
                        uuid=uuid.lowercase()
                        //如果含有ffe0则是校验服务
                        if(uuid.contains("ffe0")){
                            myservice = service
                        }
                    }
                    if(myservice==null){//校验服务不存在，则提示
                        consumer.accept(State.serviceErr)
                    }
                    if(myservice!=null){//校验服务存在，连接成功
                        mac = bleDevice.getAddress()
                        serviceUUID = myservice!!.uuid
                        // The first characteristic of the chosen service is used for every write,
                        // read and notification.
                        characterUUID = myservice!!.characters[0].uuid
                        println("serviceUUID=${serviceUUID}")
                        println("characterUUID=${characterUUID}")
                        mDeviceName = bleDevice.name
                        // Must run after mac and the UUIDs are set, since notifyResult reads those
                        // fields.
                        notifyResult()//让它也监听一下有没有返回
                        consumer.accept(State.connectSuccess)
                    }
                }
            }
        })
    }

    /**
     *  向蓝牙发送数据
     *  @param bytes 需要向蓝牙发送的byte数组
     */
    fun write(bytes: ByteArray){
        mClient.write(mac,serviceUUID,characterUUID,bytes
            ) {
                // Only the success code 0 is logged; any other result is ignored, and the caller
                // is not told.
                if(it==0){
                    println("写入完毕")
                }
            }
    }

    /**
     *  向蓝牙发送数据，不等待设备响应
     *  @param bytes 需要向蓝牙发送的byte数组
     */
    fun writeNoRsp(bytes: ByteArray){
        mClient.writeNoRsp(mac,serviceUUID,characterUUID,bytes
        ) {
            if(it==0){
                println("写入完毕")
            }
        }
    }
    //读
    fun read(){
        // The result is only printed, as hex when code is 0; nothing is returned to the caller.
        mClient.read(mac, serviceUUID, characterUUID) { code, data ->
            println("读code=$code")
            if(code==0){
                println(ConvertUtils.bytes2HexString(data))
            }
        }
    }
    /**
     *  蓝牙通知
     */
    fun notifyResult() {
        mClient.notify(mac, serviceUUID, characterUUID, object : BleNotifyResponse {
            override fun onNotify(service: UUID?, character: UUID?, value: ByteArray?) {
                println("接收到通知")
                // The receiver is looked up at each notification, so setNotifyConsumer may be
                // called before or after connecting.
                if(notifyConsumers!=null){
                    notifyConsumers!!.accept(value)
                }
            }
            override fun onResponse(code: Int) {
                println("接收到通知${code}")
            }
        })
    }

    fun setNotifyConsumer(consumer: Consumer<ByteArray>){
        notifyConsumers = consumer
    }
    fun test():ByteArray{
        // Bytes 2 to 7 hold the payload and bytes 0 and 1 take the checksum. Both are still 0
        // during the sum, so here sum = 8225 + 1 + 1 = 8227.
        val data = ByteArray(8)
        data[2] = 1
        data[3] = 0
        data[4] = 0
        data[5] = 1
        data[6] = 0
        data[7] = 0
        var sum = 8225
        for (i in data) {
            sum += i.toInt() and 0xFF
        }
        val hexSum = HexUtil.intTo4Hex(sum)
        // The hex string from HexUtil.intTo4Hex is parsed back into bytes, and its first two bytes
        // become the leading pair of the frame.
        val sumByte = ConvertUtils.hexString2Bytes(hexSum)
        data[0] = sumByte[0]
        data[1] = sumByte[1]
        return data
    }
}
