/*
 * Declares the Retrofit endpoints that DeviceInteractor2 calls. Each is a POST whose whole body is
 * a prebuilt RequestBody and whose reply is parsed into a Response wrapper around the payload
 * type. Every method carries the header urlTag:device. Most paths sit under
 * /smart-app-family/device2/, but getOffLine and getLoopVoice use /smart-app-family/device/, so
 * moving a method between these groups means changing its path string.
 */
package com.example.lib_common.netservice2.device

import com.example.lib_common.entity.Device
import com.example.lib_common.entity.OffLine
import com.example.lib_common.entity.VoiceDeviceInfo
import com.example.lib_common.entity2.AddDeviceTypeBean
import com.example.lib_common.http.response.Response

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface DeviceService {
    /**
     * Every method repeats this exact header value, so a new endpoint should copy it unchanged to
     * be sent like the rest.
     */
    @Headers("urlTag:device")
    @POST("/smart-app-family/device2/activateSingleDevice")
    fun activateSingleDevice(@Body account: RequestBody): Observable<Response<Device>>

    @Headers("urlTag:device")
    @POST("/smart-app-family/device2/addQuick")
    fun addQuick(@Body account: RequestBody): Observable<Response<Device>>

    @Headers("urlTag:device")
    @POST("/smart-app-family/device2/addSingleDevice")
    fun addSingleDevice(@Body account: RequestBody): Observable<Response<Device>>

    @Headers("urlTag:device")
    @POST("/smart-app-family/device2/deleteQuick")
    fun deleteQuick(@Body account: RequestBody): Observable<Response<Device>>

    @Headers("urlTag:device")
    @POST("/smart-app-family/device2/getButtonNames")
    fun getButtonNames(@Body account: RequestBody): Observable<Response<Device>>

    @Headers("urlTag:device")
    @POST("/smart-app-family/device2/getDevices")
    fun getDevices(@Body account: RequestBody): Observable<Response<List<Device>>>

    /**
     * This path is in the device group rather than device2 and is the only one with a suffix, 200,
     * after the action name.
     */
    @Headers("urlTag:device")
    @POST("/smart-app-family/device/getOffLine200")
    fun getOffLine(@Body account: RequestBody): Observable<Response<OffLine>>

    @Headers("urlTag:device")
    @POST("/smart-app-family/device2/getQuick")
    fun getQuick(@Body account: RequestBody): Observable<Response<Device>>

    @Headers("urlTag:device")
    @POST("/smart-app-family/device/getLoopVoice")
    fun getLoopVoice(@Body account: RequestBody): Observable<Response<List<VoiceDeviceInfo>>>

    @Headers("urlTag:device")
    @POST("/smart-app-family/device2/getUseDevices")
    fun getUseDevices(@Body account: RequestBody): Observable<Response<List<Device>>>

    @Headers("urlTag:device")
    @POST("/smart-app-family/device2/scanCode")
    fun scanCode(@Body account: RequestBody): Observable<Response<AddDeviceTypeBean>>

    /**
     * Unlike the others, the payload type is a plain String, which handleResult in
     * DeviceInteractor2 passes on to the caller as Observable<String>.
     */
    @Headers("urlTag:device")
    @POST("/smart-app-family/device2/updateDevice")
    fun updateDevice(@Body account: RequestBody): Observable<Response<String>>
}
