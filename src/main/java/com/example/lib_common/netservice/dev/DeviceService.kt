/*
 * Declares the Retrofit endpoints for device operations: every method POSTs a caller-built
 * RequestBody to a path under /smart-app-family/device/ with the static header urlTag: device, and
 * returns an RxJava Observable of the app's Response wrapper. Retrofit builds the implementation,
 * and with an RxJava adapter the request only goes out when the Observable is subscribed.
 * GatewayInteractor shows how these interfaces are used: a parameter map is turned into a form
 * body with IBaseHttpService.mapToFormRequestBody, and the reply is unwrapped with
 * ResponseTransformer.handleResult. Each method here leaves the field names of the body entirely
 * to the caller.
 */
package com.example.lib_common.netservice.dev

import com.example.lib_common.entity.Device
import com.example.lib_common.entity.DeviceVersion
import com.example.lib_common.entity.OffLine
import com.example.lib_common.entity.SysLoopNameBean
import com.example.lib_common.entity.VoiceDeviceInfo
import com.example.lib_common.http.response.Response
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface DeviceService {

    /**
     * 添加设备
     */
    @Headers("urlTag:device")
    @POST("/smart-app-family/device/addDevice")
    fun addDevice(@Body account: RequestBody): Observable<Response<Device>>

    /**
     * 主副机绑定
     */
    @Headers("urlTag:device")
    @POST("/smart-app-family/device/addDevice200")
    fun addDevice200(@Body account: RequestBody): Observable<Response<Device>>

    /**
     * 副机绑定主机
     */
    @Headers("urlTag:device")
    @POST("/smart-app-family/device/addDevicePush102")
    fun addDevicePush102(@Body account: RequestBody): Observable<Response<Device>>


    /**
     * 添加设备N000
     */
    @Headers("urlTag:device")
    @POST("/smart-app-family/device/addDevice102")
    fun addDevice102(@Body account: RequestBody): Observable<Response<Device>>

    /**
     * 删除设备
     */
    @Headers("urlTag:device")
    @POST("/smart-app-family/device/deleteDevice")
    fun deleteDevice(@Body account: RequestBody): Observable<Response<String>>

    /**
     * 添加设备到回路
     */
    @Headers("urlTag:device")
    @POST("/smart-app-family/device/updateLoop")
    fun updateLoop(@Body account: RequestBody): Observable<Response<String>>

    /**
     * 修改设备
     */
    @Headers("urlTag:device")
    @POST("/smart-app-family/device/updateDevice")
    fun updateDevice(@Body account: RequestBody): Observable<Response<String>>

    /**
     * 副机绑定主机N000
     */
    @Headers("urlTag:device")
    @POST("/smart-app-family/device/addDevicePush200")
    fun addDevicePush200(@Body account: RequestBody): Observable<Response<Device>>

    /**
     * 副机绑定主机N200
     */
    @Headers("urlTag:device")
    @POST("/smart-app-family/device/addDevicePush201")
    fun addDevicePush201(@Body account: RequestBody): Observable<Response<Device>>

    /**
     * 删除品记设备N000
     */
    @Headers("urlTag:device")
    @POST("/smart-app-family/device/deleteDevice200")
    fun deleteDevice200(@Body account: RequestBody): Observable<Response<Device>>

    /**
     * 删除设备N000
     */
    @Headers("urlTag:device")
    @POST("/smart-app-family/device/deleteDevice102")
    fun deleteDevice102(@Body account: RequestBody): Observable<Response<Device>>

    /**
     * 删除数据
     */
    @Headers("urlTag:device")
    @POST("/smart-app-family/device/deleteDataDevice102")
    fun deleteDataDevice102(@Body account: RequestBody): Observable<Response<String>>

    /**
     * 删除设备N200
     */
    @Headers("urlTag:device")
    @POST("/smart-app-family/device/forcedDeleteDevice102")
    fun forcedDeleteDevice102(@Body account: RequestBody): Observable<Response<Device>>

    /**
     * 删除设备N200
     */
    @Headers("urlTag:device")
    @POST("/smart-app-family/device/forcedDeleteDevice200")
    fun forcedDeleteDevice200(@Body account: RequestBody): Observable<Response<Device>>

    /**
     * 添加红外设备
     */
    @Headers("urlTag:device")
    @POST("/smart-app-family/device/addInfrared")
    fun addInfrared(@Body account: RequestBody): Observable<Response<Device>>

    /**
     * 强制绑定主机
     */
    @Headers("urlTag:device")
    @POST("/smart-app-family/device/forcedAddDevice102")
    fun forcedAddDevice102(@Body account: RequestBody): Observable<Response<Device>>
    /**
     * 强制绑定主机
     */
    @Headers("urlTag:device")
    @POST("/smart-app-family/device/forcedAddDevice200")
    fun forcedAddDevice200(@Body account: RequestBody): Observable<Response<Device>>



    /**
     * 获取回路设备名称
     */
    @Headers("urlTag:device")
    @POST("/smart-app-family/device/getLineDeviceName")
    fun getLineDeviceName(@Body account: RequestBody): Observable<Response<String>>

    /**
     * 查询语音绑定设备
     */
    @Headers("urlTag:device")
    @POST("/smart-app-family/device/getLoopVoice")
    fun getLoopVoice(@Body account: RequestBody): Observable<Response<List<VoiceDeviceInfo>>>


    /**
     * N200主副机断网拔电告警提醒 getOffLine200
     */
    @Headers("urlTag:device")
    @POST("/smart-app-family/device/getOffLine200")
    fun getOffLine(@Body account: RequestBody): Observable<Response<OffLine>>

    /**
     * 获取默认回路名称
     */
    @Headers("urlTag:device")
    @POST("/smart-app-family/device/getLoopNameDefault")
    fun getLoopNameDefault(@Body account: RequestBody): Observable<Response<List<SysLoopNameBean>>>

    /**
     * 固件升级 获取最新固件版本
     */
    @Headers("urlTag:device")
    @POST("/smart-app-family/device/getDeviceNewVersion")
    fun getDeviceNewVersion(@Body account: RequestBody): Observable<Response<DeviceVersion>>

    /**
     * 固件升级 升级最新固件版本
     */
    @Headers("urlTag:device")
    @POST("/smart-app-family/device/updateDeviceNewVersion")
    fun updateDeviceNewVersion(@Body account: RequestBody): Observable<Response<String>>
}
