/*
 * Wraps each device-management request of DeviceManagerService in a small method. Each method
 * packs its arguments into a fresh HashMap, turns the map into a RequestBody through
 * IBaseHttpService, and passes it to the matching service method. Each returned Observable is
 * composed with ResponseTransformer.handleResult(), which turns the service stream into the bean
 * type the method declares. It then gets a NotApiThrowableConsumer through doOnError, which sees
 * each error while the error still reaches the subscriber. The only shared state is the service
 * field, and no map or body is reused between calls.
 */
package com.example.lib_common.netservice2.devicemanager

import com.example.lib_common.base.NotApiThrowableConsumer
import com.example.lib_common.entity.NoValueBean
import com.example.lib_common.entity.SysLoopNameBean
import com.example.lib_common.entity2.AddDeviceTypeBean
import com.example.lib_common.entity2.AirControlListBean
import com.example.lib_common.entity2.GatewayNetStatusBean
import com.example.lib_common.entity2.SaveResultBean
import com.example.lib_common.entity2.device.DeviceTypeListBean
import com.example.lib_common.entity2.device.DoorMatchBean
import com.example.lib_common.entity2.device.TempLockBean
import com.example.lib_common.http.NetWorkManager
import com.example.lib_common.http.response.ResponseTransformer
import com.lib_common.base.IBaseHttpService
import io.reactivex.Observable
import okhttp3.RequestBody

/**
 * Kotlin object, so one instance holds service for the whole process and every method routes
 * through it.
 */
object DeviceManagerInteractor {
    /**
     * Resolved from NetWorkManager when the object is first accessed. Because it is a var and each
     * method reads it at call time, assigning a different service redirects every later call.
     */
    var service: DeviceManagerService =
        NetWorkManager.getInstance().getService(DeviceManagerService::class.java)

    /**
     * 扫描二维码
     */
    fun scanDevice(
        barCode: String,
        homeId: String
    ): Observable<AddDeviceTypeBean> {
        // The barcode goes under "code" here, while addDevice and setNetwork send it under
        // "barCode". The homeId argument is sent as "placeId".
        val map: HashMap<String, Any> = HashMap()
        map.put("code", barCode)
        map.put("placeId", homeId)
        val requestBody: RequestBody = IBaseHttpService.mapToRequestBody(map)
        // doOnError only observes a failure and does not replace or swallow it, so subscribers
        // still need their own error handling.
        return service.scanDevice(requestBody).compose(ResponseTransformer.handleResult())
            .doOnError(
                NotApiThrowableConsumer()
            )
    }

    /**
     * 设备入网接口
     */
    fun addDevice(
        barCode: String,
        deviceDefaultIndex: Int,
        deviceImage: String,
        deviceName: String,
        deviceType: String,
        id: Long,
        like: Boolean,
        homeId: Long,
        roomId: Long,
        isAddGateway: Int
    ): Observable<NoValueBean> {
        val map: HashMap<String, Any> = HashMap()
        map.put("barCode", barCode)
        // deviceDefaultIndex and id travel together. With index 2 and id 15 both keys are sent;
        // with index 0 and id 15 neither is sent, so id is dropped even when non-zero.
        if (deviceDefaultIndex != 0) {
            map.put("deviceDefaultIndex", deviceDefaultIndex)
            map.put("id", id)
        }
        map.put("deviceImage", deviceImage)
        map.put("deviceName", deviceName)
        map.put("deviceType", deviceType)
        // The Boolean is sent as a number: true becomes 1 and false becomes 0. This matches the
        // Int form that updateDeviceCommonly takes directly.
        map.put("like", if (like) 1 else 0)
        // homeId and roomId go out under the names placeId and regionId.
        map.put("placeId", homeId)
        map.put("regionId", roomId)
        // isAddGateway is sent only when deviceType equals the string "1040" exactly. For any
        // other type the argument is ignored and the key is absent.
        if (deviceType == "1040") {
            map.put("isAddGateway", isAddGateway)
        }
        val requestBody: RequestBody = IBaseHttpService.mapToRequestBody(map)
        return service.addDevice(requestBody).compose(ResponseTransformer.handleResult())
            .doOnError(
                NotApiThrowableConsumer()
            )
    }

    /**
     * 删除设备
     */
    fun deleteDevice(
        deviceId: String,
        deviceType: String
    ): Observable<NoValueBean> {
        // Neither value is checked for being empty before it is sent.
        val map: HashMap<String, Any> = HashMap()
        map.put("deviceId", deviceId)
        map.put("deviceType", deviceType)
        val requestBody: RequestBody =
            IBaseHttpService.mapToRequestBody(map)
        return service.deleteDevice(requestBody).compose(ResponseTransformer.handleResult())
            .doOnError(
                NotApiThrowableConsumer()
            )
    }

    /**
     * 重命名设备
     */
    fun renameDevice(
        deviceId: String,
        deviceName: String
    ): Observable<NoValueBean> {
        // Only the id and the new name are sent; nothing here trims or validates the name.
        val map: HashMap<String, Any> = HashMap()
        map.put("deviceId", deviceId)
        map.put("deviceName", deviceName)
        val requestBody: RequestBody =
            IBaseHttpService.mapToRequestBody(map)
        return service.renameDevice(requestBody).compose(ResponseTransformer.handleResult())
            .doOnError(
                NotApiThrowableConsumer()
            )
    }

    /**
     * 获取网关dns
     */
    fun getGatewayDns(
        barCode: String
    ): Observable<AddDeviceTypeBean> {
        // Same request shape as getGatewayNetStatus, a single "code" field; only the service
        // method and result bean differ. The result type is the same AddDeviceTypeBean that
        // scanDevice returns.
        val map: HashMap<String, Any> = HashMap()
        map.put("code", barCode)
        val requestBody: RequestBody =
            IBaseHttpService.mapToRequestBody(map)
        return service.getGatewayDns(requestBody).compose(ResponseTransformer.handleResult())
            .doOnError(
                NotApiThrowableConsumer()
            )
    }

    /**
     * 获取网关网络状态
     */
    fun getGatewayNetStatus(
        barCode: String
    ): Observable<GatewayNetStatusBean> {
        // Keyed by "code" like scanDevice, not "barCode", even though the parameter is named
        // barCode.
        val map: HashMap<String, Any> = HashMap()
        map.put("code", barCode)
        val requestBody: RequestBody =
            IBaseHttpService.mapToRequestBody(map)
        return service.getGatewayNetStatus(requestBody).compose(ResponseTransformer.handleResult())
            .doOnError(
                NotApiThrowableConsumer()
            )
    }


    /**
     * Takes no input. The body is built from an empty map, so the request carries no fields.
     */
    fun getTypeRelationList(): Observable<DeviceTypeListBean> {
        val map: HashMap<String, Any> = HashMap()
        val requestBody: RequestBody =
            IBaseHttpService.mapToRequestBody(map)
        return service.getTypeRelationList(requestBody).compose(ResponseTransformer.handleResult())
            .doOnError(
                NotApiThrowableConsumer()
            )
    }

    /**
     * 设备激活
     */
    fun deviceActivation(
        barCode: String,
        placeId: Long,
        id: Long,
        deviceId: String
    ): Observable<NoValueBean> {
        // Uses "code" for the barcode, as scanDevice does. It sends both the numeric id and the
        // string deviceId as separate keys.
        val map: HashMap<String, Any> = HashMap()
        map.put("code", barCode)
        map.put("placeId", placeId)
        map.put("id", id)
        map.put("deviceId", deviceId)
        val requestBody: RequestBody =
            IBaseHttpService.mapToRequestBody(map)
        return service.deviceActivation(requestBody).compose(ResponseTransformer.handleResult())
            .doOnError(
                NotApiThrowableConsumer()
            )
    }

    /**
     * 获取回路命名
     */
    fun getLoopNameDefault(loopType: String): Observable<List<SysLoopNameBean>> {
        val map: HashMap<String, Any> = HashMap()
        map.put("loopType", loopType)
        val requestBody: RequestBody =
            IBaseHttpService.mapToFormRequestBody(map)
        // The result type is a List of SysLoopNameBean, unlike the single beans most other calls
        // return.
        return service.getLoopNameDefault(requestBody)
            .compose(ResponseTransformer.handleResult())
            .doOnError(
                NotApiThrowableConsumer()
            )
    }

    /**
     * Renames one loop of a device by nesting a one-entry list under "loops".
     */
    fun updateDeviceDataLoops(
        deviceId: Long,
        id: Long,
        loopName: String
    ): Observable<NoValueBean> {
        // For deviceId 7, id 3 and loopName "Hall", the map becomes deviceId=7 and loops=[{id=3,
        // loopName=Hall}]. Only one loop can be changed per call.
        val loops = mutableListOf<HashMap<String, Any>>()
        val hashMap: HashMap<String, Any> = HashMap()
        hashMap["id"] = id
        hashMap["loopName"] = loopName
        loops.add(hashMap)
        val map: HashMap<String, Any> = HashMap()
        map["deviceId"] = deviceId
        map["loops"] = loops
        val requestBody: RequestBody =
            IBaseHttpService.mapToRequestBody(map)
        return service.updateDeviceDataLoops(requestBody).compose(ResponseTransformer.handleResult())
            .doOnError(
                NotApiThrowableConsumer()
            )
    }

    /**
     * 设备修改区域
     */
    fun updateDeviceRegionIndex(
        deviceId: String,
        regionId: String
    ): Observable<NoValueBean> {
        // Both ids are Strings here, whereas addDevice sends regionId from a Long.
        val map: HashMap<String, Any> = HashMap()
        map.put("deviceId", deviceId)
        map.put("regionId", regionId)
        val requestBody: RequestBody =
            IBaseHttpService.mapToRequestBody(map)
        return service.updateDeviceRegionIndex(requestBody).compose(ResponseTransformer.handleResult())
            .doOnError(
                NotApiThrowableConsumer()
            )
    }

    /**
     * 获取设备dns配网信息
     */
    fun getDnsNetInfo(
        barCode: String,
        deviceType: String,//设备类型
        wifiName: String,
        wifiPwd: String
    ): Observable<String> {
        // deviceType is sent under "type", not "deviceType". The Wi-Fi name and password are
        // placed in the body exactly as given.
        val map: HashMap<String, Any> = HashMap()
        map.put("barCode", barCode)
        map.put("type", deviceType)
        map.put("wifiName", wifiName)
        map.put("wifiPwd", wifiPwd)
        val requestBody: RequestBody =
            IBaseHttpService.mapToRequestBody(map)
        // The declared result is a plain String, not a bean, so callers parse whatever
        // handleResult yields.
        return service.getDnsNetInfo(requestBody).compose(ResponseTransformer.handleResult())
            .doOnError(
                NotApiThrowableConsumer()
            )
    }

    /**
     * 更新设备常用
     */
    fun updateDeviceCommonly(
        deviceId: String,
        like: Int//1是常用，0非常用
    ): Observable<NoValueBean> {
        // The Int is passed through with no range check, so values other than 0 and 1 reach the
        // server unchanged.
        val map: HashMap<String, Any> = HashMap()
        map.put("deviceId", deviceId)
        map.put("like", like)
        val requestBody: RequestBody =
            IBaseHttpService.mapToRequestBody(map)
        return service.updateDeviceCommonly(requestBody).compose(ResponseTransformer.handleResult())
            .doOnError(
                NotApiThrowableConsumer()
            )
    }

    /**
     * 获取家庭在线状态
     */
    fun getPlaceDeviceStatus(placeId: Long): Observable<NoValueBean> {
        val map: HashMap<String, Any> = HashMap()
        map["placeId"] = placeId
        val requestBody: RequestBody =
            IBaseHttpService.mapToRequestBody(map)
        // The stream is typed NoValueBean, so any status the endpoint returns is not exposed
        // through this method's declared result type.
        return service.getPlaceDeviceStatus(requestBody)
            .compose(ResponseTransformer.handleResult())
            .doOnError(
                NotApiThrowableConsumer()
            )
    }

    /**
     * 更换网关
     */
    fun replaceGateway(
        gatewayCode: String,//原网关
        newGatewayCode: String//新网关
    ): Observable<NoValueBean> {
        val map: HashMap<String, Any> = HashMap()
        // The old code goes under gatewayCode and the replacement under newGatewayCode; swapping
        // the arguments swaps their roles.
        map["gatewayCode"] = gatewayCode
        map["newGatewayCode"] = newGatewayCode
        val requestBody: RequestBody =
            IBaseHttpService.mapToRequestBody(map)
        return service.replaceGateway(requestBody)
            .compose(ResponseTransformer.handleResult())
            .doOnError(
                NotApiThrowableConsumer()
            )
    }

    /**
     * 门锁配对
     */
    fun machDoorLock(
        deviceId: Long,
        machNum: Int
    ): Observable<NoValueBean> {
        // machNum is sent unchecked. getMachDoorLock queries with the same deviceId key and
        // returns a DoorMatchBean.
        val map: HashMap<String, Any> = HashMap()
        map["deviceId"] = deviceId
        map["machNum"] = machNum
        val requestBody: RequestBody =
            IBaseHttpService.mapToRequestBody(map)
        return service.machDoorLock(requestBody)
            .compose(ResponseTransformer.handleResult())
            .doOnError(
                NotApiThrowableConsumer()
            )
    }

    fun setDoorLockPassword(
        deviceId: Long,
        password: String
    ): Observable<NoValueBean> {
        // The password string is sent as given, next to the Long deviceId.
        val map: HashMap<String, Any> = HashMap()
        map["deviceId"] = deviceId
        map["password"] = password
        val requestBody: RequestBody =
            IBaseHttpService.mapToRequestBody(map)
        return service.setDoorLockPassword(requestBody)
            .compose(ResponseTransformer.handleResult())
            .doOnError(
                NotApiThrowableConsumer()
            )
    }

    /**
     * 门锁配对状态获取
     */
    fun getMachDoorLock(
        deviceId: Long
    ): Observable<DoorMatchBean> {
        val map: HashMap<String, Any> = HashMap()
        map["deviceId"] = deviceId
        val requestBody: RequestBody =
            IBaseHttpService.mapToRequestBody(map)
        return service.getMachDoorLock(requestBody)
            .compose(ResponseTransformer.handleResult())
            .doOnError(
                NotApiThrowableConsumer()
            )
    }

    fun setNetwork(
        barCode: String,
        placeId: Long,
    ): Observable<NoValueBean> {
        // Sends the barcode under "barCode" together with the numeric placeId.
        val map: HashMap<String, Any> = HashMap()
        map["barCode"] = barCode
        map["placeId"] = placeId
        val requestBody: RequestBody =
            IBaseHttpService.mapToRequestBody(map)
        return service.setNetwork(requestBody)
            .compose(ResponseTransformer.handleResult())
            .doOnError(
                NotApiThrowableConsumer()
            )
    }

    fun updateGatewayName(
        gatewayId: String,
        gatewayName: String
    ): Observable<NoValueBean> {
        // Both values are Strings, unlike the Long gatewayId used by the find calls below.
        val map: HashMap<String, Any> = HashMap()
        map["gatewayId"] = gatewayId
        map["gatewayName"] = gatewayName
        val requestBody: RequestBody =
            IBaseHttpService.mapToRequestBody(map)
        return service.updateGatewayName(requestBody)
            .compose(ResponseTransformer.handleResult())
            .doOnError(
                NotApiThrowableConsumer()
            )
    }

    /**
     * 获取门锁临时密码
     */
    fun getTempLockPassword(
        deviceId: Long,
    ): Observable<TempLockBean> {
        // A single-field request whose result is typed TempLockBean.
        val map: HashMap<String, Any> = HashMap()
        map["deviceId"] = deviceId
        val requestBody: RequestBody =
            IBaseHttpService.mapToRequestBody(map)
        return service.getTempLockPassword(requestBody)
            .compose(ResponseTransformer.handleResult())
            .doOnError(
                NotApiThrowableConsumer()
            )
    }

    /**
     * 查找新设备
     */
    fun deviceFind(
        findType: Int,
        gatewayId: Long,
    ): Observable<NoValueBean> {
        // findType is passed unchecked. gatewayId is the same key that getFindDevice and
        // bathSaveFindDevice send.
        val map: HashMap<String, Any> = HashMap()
        map["findType"] = findType
        map["gatewayId"] = gatewayId
        val requestBody: RequestBody =
            IBaseHttpService.mapToRequestBody(map)
        return service.deviceFind(requestBody)
            .compose(ResponseTransformer.handleResult())
            .doOnError(
                NotApiThrowableConsumer()
            )
    }

    /**
     * 得到查找到的新设备
     */
    fun getFindDevice(
        gatewayId: Long,
    ): Observable<MutableList<AddDeviceTypeBean>> {
        // The result is a mutable list of the same AddDeviceTypeBean type that scanDevice returns
        // for a single device.
        val map: HashMap<String, Any> = HashMap()
        map["gatewayId"] = gatewayId
        val requestBody: RequestBody =
            IBaseHttpService.mapToRequestBody(map)
        return service.getFindDevice(requestBody)
            .compose(ResponseTransformer.handleResult())
            .doOnError(
                NotApiThrowableConsumer()
            )
    }

    /**
     * 保存查找到的设备
     */
    fun bathSaveFindDevice(
        deviceBarCodeList: List<String>,
        gatewayId: Long,
        placeId: Long
    ): Observable<SaveResultBean> {
        // The barcode list is put into the map as-is. An empty list is still sent, since nothing
        // here guards against it.
        val map: HashMap<String, Any> = HashMap()
        map["deviceBarCodeList"] = deviceBarCodeList
        map["gatewayId"] = gatewayId
        map["placeId"] = placeId
        val requestBody: RequestBody =
            IBaseHttpService.mapToRequestBody(map)
        // The result is typed SaveResultBean rather than NoValueBean, so callers get a typed
        // result for the batch.
        return service.bathSaveFindDevice(requestBody)
            .compose(ResponseTransformer.handleResult())
            .doOnError(
                NotApiThrowableConsumer()
            )
    }


    /**
     * 获取关联列表
     */
    fun getAirDeviceLinkList(
        deviceId: Long,
    ): Observable<MutableList<AirControlListBean>> {
        // Links are listed by deviceId, but deleting one identifies the entry by loopDataId
        // instead.
        val map: HashMap<String, Any> = HashMap()
        map["deviceId"] = deviceId
        val requestBody: RequestBody =
            IBaseHttpService.mapToRequestBody(map)
        return service.getAirDeviceLinkList(requestBody)
            .compose(ResponseTransformer.handleResult())
            .doOnError(
                NotApiThrowableConsumer()
            )
    }

    /**
     * 删除关联空气管家
     */
    fun delAirDeviceLinkLoopData(
        loopDataId: Long,
    ): Observable<NoValueBean> {
        val map: HashMap<String, Any> = HashMap()
        // The delete call keys on loopDataId, not on the deviceId used to list and save links.
        map["loopDataId"] = loopDataId
        val requestBody: RequestBody =
            IBaseHttpService.mapToRequestBody(map)
        return service.delAirDeviceLinkLoopData(requestBody)
            .compose(ResponseTransformer.handleResult())
            .doOnError(
                NotApiThrowableConsumer()
            )
    }


    /**
     * 保存关联空气管家
     */
    fun saveAirDeviceLinkLoopData(
        deviceId: Long,
        indoorAddress: String,
        outdoorAddress: String
    ): Observable<NoValueBean> {
        // The indoor and outdoor addresses are sent as plain strings alongside deviceId, with no
        // format check here.
        val map: HashMap<String, Any> = HashMap()
        map["deviceId"] = deviceId
        map["indoorAddress"] = indoorAddress
        map["outdoorAddress"] = outdoorAddress
        val requestBody: RequestBody =
            IBaseHttpService.mapToRequestBody(map)
        return service.saveAirDeviceLinkLoopData(requestBody)
            .compose(ResponseTransformer.handleResult())
            .doOnError(
                NotApiThrowableConsumer()
            )
    }

}
