/*
 * Declares the device-manager HTTP endpoints as a Retrofit interface. Each method is a POST whose
 * whole request body is the RequestBody the caller built, and whose reply is parsed into the app's
 * Response wrapper around the bean type in its signature. Retrofit creates the implementation at
 * runtime, so the methods hold no logic and share no state. A request goes out only when the
 * returned Observable is subscribed, and each new subscription sends it again. Every method
 * carries the same urlTag header with value device_manager, and nothing here checks which fields
 * the body holds.
 */
package com.example.lib_common.netservice2.devicemanager

import com.example.lib_common.entity.NoValueBean
import com.example.lib_common.entity.SysLoopNameBean
import com.example.lib_common.entity2.AddDeviceTypeBean
import com.example.lib_common.entity2.AirControlListBean
import com.example.lib_common.entity2.GatewayNetStatusBean
import com.example.lib_common.entity2.SaveResultBean
import com.example.lib_common.entity2.device.DeviceTypeListBean
import com.example.lib_common.entity2.device.DoorMatchBean
import com.example.lib_common.entity2.device.TempLockBean
import com.example.lib_common.http.response.Response
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * Every path begins with "/", so Retrofit resolves it from the host of the base URL and drops any
 * path the base URL has. For example, a base URL whose path is /api/ still sends find to
 * /smart-device-manage/device/find. The Observable return types need an RxJava 2 call adapter
 * factory on the Retrofit instance that creates this service, or Retrofit rejects the methods.
 * With that adapter each Observable emits one parsed value and then completes. A non-2xx HTTP
 * status arrives as an HttpException in onError instead of a value. Methods typed NoValueBean
 * return a reply whose payload carries nothing to read.
 */
interface DeviceManagerService {

    /**
     * 获取设备名称地址码
     *
     * @param account
     * @return
     */
    @Headers("urlTag:device_manager")
    @POST("/smart-device-manage/device/getLoopNameDefault")
    fun getLoopNameDefault(@Body account: RequestBody): Observable<Response<List<SysLoopNameBean>>>

    /**
     * 查询该空间下的设备
     *
     * @param account
     * @return
     */
    @Headers("urlTag:device_manager")
    @POST("/smart-device-manage/device/classify/getTypeRelationList")
    fun getTypeRelationList(@Body account: RequestBody): Observable<Response<DeviceTypeListBean>>

    /**
     * 查看关联的空调控制回路
     *
     * @param account
     * @return
     */
    @Headers("urlTag:device_manager")
    @POST("/smart-device-manage/device/getAirDeviceLinkList")
    fun getAirDeviceLinkList(@Body account: RequestBody): Observable<Response<MutableList<AirControlListBean>>>

    /**
     * 关联回路数据保存
     *
     * @param account
     * @return
     */
    @Headers("urlTag:device_manager")
    @POST("/smart-device-manage/device/saveAirDeviceLinkLoopData")
    fun saveAirDeviceLinkLoopData(@Body account: RequestBody): Observable<Response<NoValueBean>>

    /**
     * 添加设备
     *
     * @param account
     * @return
     */
    @Headers("urlTag:device_manager")
    @POST("/smart-device-manage/device/addDevice")
    fun addDevice(@Body account: RequestBody): Observable<Response<NoValueBean>>

    /**
     * 修改设备名称
     *
     * @param account
     * @return
     */
    @Headers("urlTag:device_manager")
    @POST("/smart-device-manage/device/updateDeviceName")
    fun renameDevice(@Body account: RequestBody): Observable<Response<NoValueBean>>

    /**
     * 删除设备
     *
     * @param account
     * @return
     */
    @Headers("urlTag:device_manager")
    @POST("/smart-device-manage/device/deleteDevice")
    fun deleteDevice(@Body account: RequestBody): Observable<Response<NoValueBean>>

    /**
     * 获取第一条数据请求ip地址
     *
     * @param account
     * @return
     */
    @Headers("urlTag:device_manager")
    @POST("/smart-device-manage/device/getDnsNetInfo")
    fun getDnsNetInfo(@Body account: RequestBody): Observable<Response<String>>

    /**
     * 设置ip地址
     *
     * @param account
     * @return
     */
    @Headers("urlTag:device_manager")
    @POST("/smart-device-manage/device/setNetwork")
    fun setNetwork(@Body account: RequestBody): Observable<Response<NoValueBean>>

    /**
     * 根据设备的条形码获取设备
     *
     * @param account
     * @return
     */
    @Headers("urlTag:device_manager")
    @POST("/smart-device-manage/device/getDeviceByBarCode")
    fun scanDevice(@Body account: RequestBody): Observable<Response<AddDeviceTypeBean>>

    /**
     * 找设备
     *
     * @param account
     * @return
     */
    @Headers("urlTag:device_manager")
    @POST("/smart-device-manage/device/find")
    fun deviceFind(@Body account: RequestBody): Observable<Response<NoValueBean>>

    /**
     * 网关替换
     *
     * @param account
     * @return
     */
    @Headers("urlTag:device_manager")
    @POST("/smart-device-manage/device/replaceGateway")
    fun replaceGateway(@Body account: RequestBody): Observable<Response<NoValueBean>>

    /**
     * Posts to getGatewayDnsInfo with the same header and body rules as the documented calls. It
     * parses the reply into AddDeviceTypeBean, the type scanDevice also returns and getFindDevice
     * returns as a list, so any change to that bean affects all three calls.
     */
    @Headers("urlTag:device_manager")
    @POST("/smart-device-manage/device/getGatewayDnsInfo")
    fun getGatewayDns(@Body account: RequestBody): Observable<Response<AddDeviceTypeBean>>

    /**
     * 网关配网专用搜索
     *
     * @param account
     * @return
     */
    @Headers("urlTag:device_manager")
    @POST("/smart-device-manage/device/discoverDeviceList")
    fun getFindDevice(@Body account: RequestBody): Observable<Response<MutableList<AddDeviceTypeBean>>>

    /**
     * 网关离线
     *
     * @param account
     * @return
     */
    @Headers("urlTag:device_manager")
    @POST("/smart-device-manage/device/getGatewayNetStatus")
    fun getGatewayNetStatus(@Body account: RequestBody): Observable<Response<GatewayNetStatusBean>>

    /**
     * 更新设备数据回路
     *
     * @param account
     * @return
     */
    @Headers("urlTag:device_manager")
    @POST("/smart-device-manage/device/updateDeviceDataLoops")
    fun updateDeviceDataLoops(@Body account: RequestBody): Observable<Response<NoValueBean>>

    /**
     * 激活设备
     *
     * @param account
     * @return
     */
    @Headers("urlTag:device_manager")
    @POST("/smart-device-manage/device/deviceActivation")
    fun deviceActivation(@Body account: RequestBody): Observable<Response<NoValueBean>>

    /**
     * 删除关联回路数据
     *
     * @param account
     * @return
     */
    @Headers("urlTag:device_manager")
    @POST("/smart-device-manage/device/delAirDeviceLinkLoopData")
    fun delAirDeviceLinkLoopData(@Body account: RequestBody): Observable<Response<NoValueBean>>

    /**
     * 批量储存
     *
     * @param account
     * @return
     */
    @Headers("urlTag:device_manager")
    @POST("/smart-device-manage/device/bathSaveFindDevice")
    fun bathSaveFindDevice(@Body account: RequestBody): Observable<Response<SaveResultBean>>

    /**
     * （分区）设备排序
     *
     * @param account
     * @return
     */
    @Headers("urlTag:device_manager")
    @POST("/smart-device-manage/device/updateDeviceRegionIndex")
    fun updateDeviceRegionIndex(@Body account: RequestBody): Observable<Response<NoValueBean>>

    /**
     * （分区）更新网关名称
     *
     * @param account
     * @return
     */
    @Headers("urlTag:device_manager")
    @POST("/smart-device-manage/device/updateGatewayName")
    fun updateGatewayName(@Body account: RequestBody): Observable<Response<NoValueBean>>

    /**
     * 获取门锁临时密码
     *
     * @param account
     * @return
     */
    @Headers("urlTag:device_manager")
    @POST("/smart-device-manage/device/getTempLockPassword")
    fun getTempLockPassword(@Body account: RequestBody): Observable<Response<TempLockBean>>

    /**
     * 获取门锁匹配
     *
     * @param account
     * @return
     */
    @Headers("urlTag:device_manager")
    @POST("/smart-device-manage/device/getMachDoorLock")
    fun getMachDoorLock(@Body account: RequestBody): Observable<Response<DoorMatchBean>>

    /**
     * 门锁匹配
     *
     * @param account
     * @return
     */
    @Headers("urlTag:device_manager")
    @POST("/smart-device-manage/device/machDoorLock")
    fun machDoorLock(@Body account: RequestBody): Observable<Response<NoValueBean>>

    /**
     * 门锁密码设置
     *
     * @param account
     * @return
     */
    @Headers("urlTag:device_manager")
    @POST("/smart-device-manage/device/setDoorLockPassword")
    fun setDoorLockPassword(@Body account: RequestBody): Observable<Response<NoValueBean>>

    /**
     * 检查网关是否被添加
     *
     * @param account
     * @return
     */
    @Headers("urlTag:device_manager")
    @POST("/smart-device-manage/device/getPlaceDeviceStatus")
    fun getPlaceDeviceStatus(@Body account: RequestBody): Observable<Response<NoValueBean>>

    /**
     * 通用type更新
     *
     * @param account
     * @return
     */
    @Headers("urlTag:device_manager")
    @POST("/smart-device-manage/device/updateDeviceCommonly")
    fun updateDeviceCommonly(@Body account: RequestBody): Observable<Response<NoValueBean>>
}
