package com.example.lib_common.netservice.dev

import com.example.lib_common.base.NotApiThrowableConsumer
import com.example.lib_common.entity.Device
import com.example.lib_common.entity.DeviceVersion
import com.example.lib_common.entity.OffLine
import com.example.lib_common.entity.SysLoopNameBean
import com.example.lib_common.entity.VoiceDeviceInfo
import com.example.lib_common.http.NetWorkManager
import com.example.lib_common.http.response.ResponseTransformer
import com.example.lib_common.utils.MapUtils
import com.lib_common.base.IBaseHttpService
import io.reactivex.Observable

object DeviceInteractor {
    /**
     * Every method below reads this property when it is called, so a reassignment takes effect for
     * all later requests. It is first set when the object is first accessed, from NetWorkManager's
     * service for the DeviceService interface.
     */
    var service : DeviceService = NetWorkManager.getInstance().getService(DeviceService::class.java)

    /**
     * 添加设备公共方法
     * @param device Device
     * @param homeId Long
     * @return Observable<Device>
     */
    fun addDevice(device: Device, homeId: Long): Observable<Device>{
        // The keys are plain strings that become form field names, so a typo here means the field
        // is sent under the wrong name. Nothing checks them at compile time.
        val paramsMap= HashMap<String, Any>()
        paramsMap["barCode"] = device.barCode
        // Every add-style request in this object sends commonly as the integer 0. The form to add
        // a device never lets the caller choose it.
        paramsMap["commonly"] = 0
        // Apart from commonly and homeId, every value in this form is read from the Device object.
        paramsMap["homeId"] = homeId
        // The map's value type is the non-null Any. This means the Device properties stored here
        // must be non-null types, or this assignment would not compile.
        paramsMap["deviceDefaultIndex"] = device.deviceDefaultIndex
        paramsMap["gatewayIndex"] = device.gatewayIndex
        // The form body is built as soon as this method runs, so a failure while building it is
        // thrown to the caller, not to the Observable. ResponseTransformer.handleResult adapts the
        // service's response stream into Observable<Device>. doOnError only adds
        // NotApiThrowableConsumer as a side effect: the error still reaches the subscriber.
        return service.addDevice(IBaseHttpService.mapToFormRequestBody(paramsMap))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }
    /**
     * 添加设备公共方法
     * @param barCode String
     * @param deviceName String
     * @param gatewayIndex String
     * @param roomId String
     * @param homeId String
     * @return Observable<Device>
     */
    fun addDevice(barCode : String,//扫描到的二维码
                  deviceName : String,//设备名称
                  gatewayIndex : String,//网关ID
                  roomId : String, //房间ID
                  homeId : String): Observable<Device>{
        // Unlike the Device overload, this one sends roomId and deviceName and never sends
        // deviceDefaultIndex. All five arguments go into the form as the strings given.
        val paramsMap= HashMap<String, Any>()
        paramsMap["barCode"] = barCode
        paramsMap["commonly"] = 0
        paramsMap["homeId"] = homeId
        paramsMap["gatewayIndex"] = gatewayIndex
        paramsMap["roomId"] = roomId
        paramsMap["deviceName"] = deviceName
        return service.addDevice(IBaseHttpService.mapToFormRequestBody(paramsMap))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }
    /**
     * 添加设备公共方法
     * @param paramsMap HashMap<String, Any>
     * @return Observable<Device>
     */
    fun addDevice(paramsMap: HashMap<String, Any>): Observable<Device>{
        // The caller's map is sent exactly as passed, so commonly, homeId and the other fields are
        // not filled in here. addDeviceParam builds a map in the shape this overload expects.
        return service.addDevice(IBaseHttpService.mapToFormRequestBody(paramsMap))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }
    /**
     * 根据类型把字段塞进去 是编辑就是有Id 是添加就是没有
     */
    fun addDeviceParam(barCode: String,//扫描到的二维码
              devId: Long? = null,//设备ID
              deviceName: String,//设备名称
              gatewayIndex: Int,//网关ID
              roomId: Long, //房间ID
              homeId: Long, deviceDefaultIndex : Int? = null): HashMap<String, Any> {
        // Only builds the form map and makes no request. Pass the result to addDevice(paramsMap),
        // or adjust it first. gatewayIndex is an Int and roomId a Long here, where the String
        // overload of addDevice takes strings.
        val paramsMap = HashMap<String, Any>()
        paramsMap["barCode"] = barCode
        paramsMap["commonly"] = 0
        paramsMap["homeId"] = homeId
        paramsMap["gatewayIndex"] = gatewayIndex
        paramsMap["roomId"] = roomId
        paramsMap["deviceName"] = deviceName
        // The id key exists only for an edit. For example, devId = null gives six keys, and devId
        // = 42 adds id = 42 for seven, so a single builder serves both cases.
        devId?.let { paramsMap["id"] = it }
        // The same null-skip rule applies here. With both optional arguments set, the map holds
        // eight keys.
        deviceDefaultIndex?.let { paramsMap["deviceDefaultIndex"] = it }
        return paramsMap
    }


    /**
     * 删除设备公共方法
     * @param id Long
     * @param homeId Long
     * @return Observable<String>
     */
    fun deleteDevice(id: Long,homeId: Long):Observable<String>{
        // The device is sent under the key deviceId, not id, while updateDevice and addDeviceParam
        // use id.
        val paramsMap= HashMap<String, Any>()
        paramsMap["deviceId"] = id
        paramsMap["homeId"] = homeId
        return service.deleteDevice(IBaseHttpService.mapToFormRequestBody(paramsMap))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }
    /**
     * 删除设备公共方法
     * @param paramsMap HashMap<String, Any>
     * @return Observable<String>
     */
    fun deleteDevice(paramsMap: HashMap<String, Any>):Observable<String>{

        // The map is forwarded unchanged. Use deleteDeviceParam to get the deviceId and homeId
        // keys this endpoint is given in the two-argument overload.
        return service.deleteDevice(IBaseHttpService.mapToFormRequestBody(paramsMap))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }

    /**
     * 删除设备字段
     * @param id Long
     * @param homeId Long
     * @return HashMap<String, Any>
     */
    fun deleteDeviceParam(id: Long, homeId: Long):HashMap<String, Any> {
        // The result has the same two keys as the two-argument deleteDevice. So
        // deleteDevice(deleteDeviceParam(a, b)) sends the same form as deleteDevice(a, b).
        val paramsMap= HashMap<String, Any>()
        paramsMap["deviceId"] = id
        paramsMap["homeId"] = homeId
        return paramsMap;
    }
    /**
     * 添加回路前获回路默认属性
     * @param loopType String
     * @return Observable<List<SysLoopNameBean>>
     */
    fun getLoopNameDefault(
        loopType: String
    ): Observable<List<SysLoopNameBean>> {
        // loopType is the only field sent. The returned list is whatever the endpoint gives for
        // that single type.
        val map = HashMap<String, Any>()

        map["loopType"] = loopType

        // paramsMap is a second reference to the same map, not a copy. Changing either one changes
        // what is sent.
        val paramsMap = map
        return service.getLoopNameDefault(IBaseHttpService.mapToFormRequestBody(paramsMap))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }


    /**
     * commonly is taken here as a String and passed through. The add methods always send the
     * integer 0 instead.
     */
    fun updateDevice(
        barCode: String,
        commonly: String,
        deviceImage: String,
        deviceName: String,
        homeId: Long,
        id: Long,
        roomId: Long
    ): Observable<String> {
        val map = HashMap<String, Any>()
        map["barCode"] = barCode
        map["commonly"] = commonly
        map["deviceImage"] = deviceImage
        map["deviceName"] = deviceName
        map["homeId"] = homeId
        // id selects the device record to change. It uses the same key that addDeviceParam sets
        // when devId is given.
        map["id"] = id
        map["roomId"] = roomId

        val paramsMap = map
        return service.updateDevice(IBaseHttpService.mapToFormRequestBody(paramsMap))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }

    /**
     * 编辑设备公共方法
     * @param device Device
     * @return Observable<String>
     */
    fun updateDevice(device: Device): Observable<String> {
        // The fields sent are exactly the entries objToMap produces for the Device. The as-cast
        // requires it to return a HashMap, or a ClassCastException is thrown here before any
        // request is built.
        val paramsMap = MapUtils.objToMap(device) as HashMap<String, Any>

        return service.updateDevice(IBaseHttpService.mapToFormRequestBody(paramsMap))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }

    /**
     * 编辑回路
     * @param id Long
     * @param loopName String
     * @return Observable<String>
     */
    fun updateLoop(
        id:Long,
        loopName: String
    ): Observable<String> {
        // Only the loop id and its new name are sent. No homeId or gateway field is included.
        val map = HashMap<String, Any>()
        map["id"] = id!!
        map["loopName"] = loopName!!
        val paramsMap = map
        return service.updateLoop(IBaseHttpService.mapToFormRequestBody(paramsMap))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }
    /**
     * 获取回路列表
     * @param gatewayIndex Int
     * @param homeId Long
     * @return Observable<List<VoiceDeviceInfo>>
     */
    fun getLoopVoice(
        gatewayIndex: Int, homeId: Long
    ): Observable<List<VoiceDeviceInfo>> {
        // The list is selected by the pair gatewayIndex and homeId, both sent as form fields.
        val map = HashMap<String, Any>()
        map["gatewayIndex"] = gatewayIndex
        map["homeId"] = homeId

        val paramsMap = map
        return service.getLoopVoice(IBaseHttpService.mapToFormRequestBody(paramsMap))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }
    /**
     * 添加直通车前获取设备名称
     * @param homeId Long
     * @param roomId Long
     * @return Observable<String>
     */
    fun getLineDeviceName(
        homeId: Long, roomId: Long
    ): Observable<String> {
        // The name is requested for a given home and room. The result arrives as a single String.
        val map = HashMap<String, Any>()
        map["homeId"] = homeId
        map["roomId"] = roomId

        val paramsMap = map
        return service.getLineDeviceName(IBaseHttpService.mapToFormRequestBody(paramsMap))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }

    /**
     * 获取离线信息数据
     * @param deviceDatas String
     * @param gatewayIndex Int
     * @param homeId Long
     * @param version String
     * @return Observable<OffLine>
     */
    fun getOffLine(
        deviceDatas: String,
        gatewayIndex: Int,
        homeId: Long,
        version: String
    ): Observable<OffLine> {
        val map = HashMap<String, Any>()
        // deviceDatas is sent as one opaque string field. Any structure inside it is up to the
        // caller.
        map["deviceDatas"] = deviceDatas!!
        map["gatewayIndex"] = gatewayIndex
        map["homeId"] = homeId
        map["version"] = version!!

        val paramsMap = map

        return service.getOffLine(IBaseHttpService.mapToFormRequestBody(paramsMap))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }
    /**
     * 获取升级最新固件版本
     * @param barCode String
     * @return Observable<DeviceVersion>
     */
    fun getDeviceNewVersion(
        barCode: String
    ): Observable<DeviceVersion> {
        // barCode is the only input. The returned DeviceVersion depends on the endpoint's lookup
        // for that code alone.
        val map = HashMap<String, Any>()
        map["barCode"] = barCode
        val paramsMap = map

        return service.getDeviceNewVersion(IBaseHttpService.mapToFormRequestBody(paramsMap))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }
    /**
     * 设备升级完成同步更新版本号
     * @param homeId Long
     * @param barCode String
     * @param version String
     * @return Observable<String>
     */
    fun updateDeviceNewVersion(
        homeId: Long, barCode: String, version: String ): Observable<String> {
        // The three fields tie a firmware version to a device by barCode within a home. This makes
        // it the counterpart of getDeviceNewVersion after an upgrade.
        val map = HashMap<String, Any>()
        map["homeId"] = homeId!!
        map["barCode"] = barCode!!
        map["version"] = version!!
        val paramsMap = map

        return service.updateDeviceNewVersion(IBaseHttpService.mapToFormRequestBody(paramsMap))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }
    /**
     * 添加网关
     * @param barCode String
     * @param deviceName String
     * @param gatewayIndex String
     * @param roomId String
     * @param homeId String
     * @param mark Int
     * @return Observable<Device>
     */
    fun addDevice200(
        barCode: String,
        deviceName: String,
        gatewayIndex: String,
        roomId: String,
        homeId: String,
        mark: Int
    ): Observable<Device> {
        // This is the same seven-key form as the other add methods that take mark: barCode,
        // commonly 0, homeId, gatewayIndex, roomId, deviceName and mark. Only the service endpoint
        // differs between them.
        val map = HashMap<String, Any>()
        map["barCode"] = barCode
        map["commonly"] = 0
        map["homeId"] = homeId!!
        map["gatewayIndex"] = gatewayIndex!!
        map["roomId"] = roomId!!
        map["deviceName"] = deviceName!!
        map["mark"] = mark
        val paramsMap = map

        return service.addDevice200(IBaseHttpService.mapToFormRequestBody(paramsMap))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }

    /**
     * 强制添加网关
     * @param barCode String
     * @param deviceName String
     * @param gatewayIndex String
     * @param roomId String
     * @param homeId String
     * @param mark Int
     * @return Observable<Device>
     */
    fun forcedAddDevice200(
        barCode: String,
        deviceName: String,
        gatewayIndex: String,
        roomId: String,
        homeId: String,
        mark: Int
    ): Observable<Device> {
        // The fields are identical to addDevice200. The forced behaviour comes solely from calling
        // a different service method.
        val map = HashMap<String, Any>()
        map["barCode"] = barCode!!
        map["commonly"] = 0
        map["homeId"] = homeId
        map["gatewayIndex"] = gatewayIndex
        map["roomId"] = roomId
        map["deviceName"] = deviceName
        map["mark"] = mark
        val paramsMap = map

        return service.forcedAddDevice200(IBaseHttpService.mapToFormRequestBody(paramsMap))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }

    /**
     * 添加插座
     * @param barCode String
     * @param deviceName String
     * @param gatewayIndex String
     * @param roomId String
     * @param homeId String
     * @param mark Int
     * @return Observable<Device>
     */
    fun addDevicePush200(
        barCode: String,
        deviceName: String,
        gatewayIndex: String,
        roomId: String,
        homeId: String,
        mark: Int
    ): Observable<Device> {
        // The form matches addDevice200 key for key. Only the addDevicePush200 endpoint
        // distinguishes this request.
        val map = HashMap<String, Any>()
        map["barCode"] = barCode!!
        map["commonly"] = 0
        map["homeId"] = homeId
        map["gatewayIndex"] = gatewayIndex
        map["roomId"] = roomId
        map["deviceName"] = deviceName
        map["mark"] = mark
        val paramsMap = map

        return service.addDevicePush200(IBaseHttpService.mapToFormRequestBody(paramsMap))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }

    /**
     * 添加开关面板
     * @param barCode String
     * @param deviceName String
     * @param gatewayIndex String
     * @param roomId String
     * @param homeId String
     * @param mark Int
     * @return Observable<Device>
     */
    fun addDevicePush201(
        barCode: String,
        deviceName: String,
        gatewayIndex: String,
        roomId: String,
        homeId: String,
        mark: Int
    ): Observable<Device> {
        // The same seven fields are sent again, this time to the addDevicePush201 endpoint.
        val map = HashMap<String, Any>()
        map["barCode"] = barCode!!
        map["commonly"] = 0
        map["homeId"] = homeId
        map["gatewayIndex"] = gatewayIndex
        map["roomId"] = roomId
        map["deviceName"] = deviceName
        map["mark"] = mark
        val paramsMap = map

        return service.addDevicePush201(IBaseHttpService.mapToFormRequestBody(paramsMap))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }

    /**
     * 删除网关
     * @param id Long
     * @return Observable<Device>
     */
    fun deleteDevice200(
        id: Long
    ): Observable<Device> {
        // Only deviceId is sent. Unlike the two-argument deleteDevice, there is no homeId in this
        // form.
        val map = HashMap<String, Any>()
        map["deviceId"] = id
        val paramsMap = map

        return service.deleteDevice200(IBaseHttpService.mapToFormRequestBody(paramsMap))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }

    /**
     * 强制删除网关
     * @param id Long
     * @return Observable<Device>
     */
    fun forcedDeleteDevice200(
        id: Long
    ): Observable<Device> {
        // Same single deviceId field as deleteDevice200. Only the endpoint differs.
        val map = HashMap<String, Any>()
        map["deviceId"] = id
        val paramsMap = map

        return service.forcedDeleteDevice200(IBaseHttpService.mapToFormRequestBody(paramsMap))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }
    /**
     * 添加色温/系统
     * @param barCode String
     * @param deviceName String
     * @param gatewayIndex String
     * @param roomId String
     * @param homeId String
     * @param mark Int
     * @return Observable<Device>
     */
    fun addDevice102(
        barCode: String,
        deviceName: String,
        gatewayIndex: String,
        roomId: String,
        homeId: String,
        mark: Int
    ): Observable<Device> {
        // Every argument except mark is a String and goes into the form unchanged.
        val map = HashMap<String, Any>()
        map["barCode"] = barCode
        map["commonly"] = 0
        map["homeId"] = homeId
        map["gatewayIndex"] = gatewayIndex
        map["roomId"] = roomId
        map["deviceName"] = deviceName
        map["mark"] = mark
        val paramsMap = map

        return service.addDevice102(IBaseHttpService.mapToFormRequestBody(paramsMap))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }

    /**
     * 强制添加色温/系统
     * @param barCode String
     * @param deviceName String
     * @param gatewayIndex String
     * @param roomId String
     * @param homeId String
     * @param mark Int
     * @return Observable<Device>
     */
    fun forcedAddDevice102(
        barCode: String,
        deviceName: String,
        gatewayIndex: String,
        roomId: String,
        homeId: String,
        mark: Int
    ): Observable<Device> {
        // Same seven fields as addDevice102, sent to the forced endpoint instead.
        val map = HashMap<String, Any>()
        map["barCode"] = barCode
        map["commonly"] = 0
        map["homeId"] = homeId
        map["gatewayIndex"] = gatewayIndex
        map["roomId"] = roomId
        map["deviceName"] = deviceName
        map["mark"] = mark
        val paramsMap = map

        return service.forcedAddDevice102(IBaseHttpService.mapToFormRequestBody(paramsMap))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }

    /**
     * 添加地暖
     * @param barCode String
     * @param deviceName String
     * @param gatewayIndex Int
     * @param roomId Long
     * @param homeId Long
     * @param mark Int
     * @return Observable<Device>
     */
    fun addDevicePush102(
        barCode: String,
        deviceName: String,
        gatewayIndex: Int,
        roomId: Long,
        homeId: Long,
        mark: Int
    ): Observable<Device> {
        // The same keys as the other mark-based add methods. Here gatewayIndex is an Int and
        // roomId and homeId are Longs, so their values enter the map with those types.
        val map = HashMap<String, Any>()
        map["barCode"] = barCode
        map["commonly"] = 0
        map["homeId"] = homeId
        map["gatewayIndex"] = gatewayIndex
        map["roomId"] = roomId
        map["deviceName"] = deviceName
        map["mark"] = mark
        val paramsMap = map

        return service.addDevicePush102(IBaseHttpService.mapToFormRequestBody(paramsMap))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }

    /**
     * 删除色温/系统
     * @param id Long
     * @return Observable<Device>
     */
    fun deleteDevice102(
        id: Long
    ): Observable<Device> {
        // This sends one deviceId field and returns Observable<Device>.
        val map = HashMap<String, Any>()
        map["deviceId"] = id
        val paramsMap = map

        return service.deleteDevice102(IBaseHttpService.mapToFormRequestBody(paramsMap))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }

    /**
     * 删除地暖
     * @param id Long
     * @return Observable<String>
     */
    fun deleteDataDevice102(
        id: Long
    ): Observable<String> {
        // This sends the same deviceId form as deleteDevice102 but to another endpoint. Its result
        // is typed as String, not Device.
        val map = HashMap<String, Any>()
        map["deviceId"] = id
        val paramsMap = map

        return service.deleteDataDevice102(IBaseHttpService.mapToFormRequestBody(paramsMap))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }

    /**
     * 强制删除色温/系统
     * @param id Long
     * @return Observable<Device>
     */
    fun forcedDeleteDevice102(
        id: Long
    ): Observable<Device> {
        // Same single-field form as deleteDevice102, sent to the forced endpoint.
        val map = HashMap<String, Any>()
        map["deviceId"] = id
        val paramsMap = map

        return service.forcedDeleteDevice102(IBaseHttpService.mapToFormRequestBody(paramsMap))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }

    /**
     * 添加红外
     * @param barCode String
     * @param deviceName String
     * @param gatewayIndex String
     * @param roomId String
     * @param homeId String
     * @param mark Int
     * @return Observable<Device>
     */
    fun addInfrared(
        barCode: String,
        deviceName: String,
        gatewayIndex: String,
        roomId: String,
        homeId: String,
        mark: Int
    ): Observable<Device> {
        // The form for adding an infrared device matches the other mark-based add methods; only
        // the addInfrared service method differs.
        val map = HashMap<String, Any>()
        map["barCode"] = barCode
        map["commonly"] = 0
        map["homeId"] = homeId
        map["gatewayIndex"] = gatewayIndex
        map["roomId"] = roomId
        map["deviceName"] = deviceName
        map["mark"] = mark
        val paramsMap = map

        // As in every method here, the Observable emits the payload typed by the service method.
        // NotApiThrowableConsumer sees any error before the subscriber does.
        return service.addInfrared(IBaseHttpService.mapToFormRequestBody(paramsMap))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }


}
