/*
 * Declares Retrofit endpoints for homes, rooms, device adding, shortcut loops and manual scenes
 * under smart-app-family. Each is a POST that takes one caller-built RequestBody and returns an
 * Observable of the app's Response wrapper. Home, room and scene calls, and both addDevice102
 * variants, carry urlTag place, while addDevice and getShortcutLoops carry urlTag device.
 */
package com.example.lib_common.netservice2.home

import com.example.lib_common.entity.Device
import com.example.lib_common.entity.HomeBean
import com.example.lib_common.entity.RoomBean
import com.example.lib_common.entity2.ShortcutLoopBeanWrap
import com.example.lib_common.http.response.Response
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * The leading "/" in each path makes Retrofit resolve it from the base URL's host and drop any
 * base path. Observable results need an RxJava 2 call adapter on the Retrofit instance, and each
 * emits one value per subscription.
 */
interface HomeService {

    /**
     * 获取用户家庭列表
     */
    @Headers("urlTag:place")
    @POST("/smart-app-family/home2/getHomes")
    fun getHomes(@Body account: RequestBody): Observable<Response<List<HomeBean>>>

    /**
     * 获取家庭房间列表
     */
    @Headers("urlTag:place")
    @POST("/smart-app-family/home2/getRooms")
    fun getRooms(@Body account: RequestBody): Observable<Response<List<RoomBean>>>

    /**
     * 添加房间
     */
    @Headers("urlTag:place")
    @POST("/smart-app-family/home2/addRoom")
    fun addRoom(@Body account: RequestBody): Observable<Response<RoomBean>>

    /**
     * 获取房间默认名称
     */
    @Headers("urlTag:place")
    @POST("/smart-app-family/home2/getRoomNames")
    fun getRoomNames(@Body account: RequestBody): Observable<Response<RoomBean>>

    /**
     * 添加设备
     */
    @Headers("urlTag:device")
    @POST("/smart-app-family/device/addDevice")
    fun addDevice(@Body account: RequestBody): Observable<Response<Device>>

    /**
     * 添加非智能加锁设备
     */
    @Headers("urlTag:place")
    @POST("/smart-app-family/device/addDevice102")
    fun addDevice102(@Body body: RequestBody): Observable<Response<Device>>

    /**
     * 强制添加非智能加锁设备
     */
    @Headers("urlTag:place")
    @POST("/smart-app-family/device/forcedAddDevice102")
    fun focusAddDevice102(@Body body: RequestBody): Observable<Response<Device>>

    /**
     * 获取设备快捷回路
     */
    @Headers("urlTag:device")
    @POST("/smart-app-family/device2/getLoopsByHomeId")
    fun getShortcutLoops(@Body account: RequestBody): Observable<Response<ShortcutLoopBeanWrap>>


    /**
     * 执行手动场景
     */
    @Headers("urlTag:place")
    @POST("/smart-app-family/scene/controlScene201")
    fun runShortcutScene(@Body body: RequestBody): Observable<Response<Any>>
}
