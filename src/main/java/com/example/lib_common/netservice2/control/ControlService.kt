/*
 * Declares the Retrofit endpoints behind ControlInteractor: every method is a POST that takes a
 * prebuilt RequestBody and returns an Observable of the Response envelope around its result type.
 * Each method carries the same urlTag:control header, which is added to every request it makes.
 * Under Retrofit's URL rules, paths starting with "/" resolve from the root of the base URL's
 * host. The control/hope paths, which have no leading slash, resolve relative to the base URL's
 * path.
 */
package com.example.lib_common.netservice2.control

import com.example.lib_common.entity.NoValueBean
import com.example.lib_common.entity.XiangTypeBean
import com.example.lib_common.entity.XiangWBean
import com.example.lib_common.entity2.ControlResult
import com.example.lib_common.http.response.Response
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * Retrofit supplies the implementation; ControlInteractor obtains its instance from
 * NetWorkManager.getService.
 */
interface ControlService {

    @Headers("urlTag:control")
    @POST("/control/device/status")//获取设备状态
    fun getDeviceStatus(@Body account: RequestBody): Observable<Response<ControlResult>>

    /**
     * Despite its name, controlTime posts to /control/device; ControlInteractor uses it to send
     * timer actions.
     */
    @Headers("urlTag:control")
    @POST("/control/device")//设置模式
    fun controlTime(@Body account: RequestBody): Observable<Response<ControlResult>>

    /**
     * A relative path like the control/hope group, unlike the leading-slash /control endpoints
     * around it.
     */
    @Headers("urlTag:control")
    @POST("control/hope/binding")//绑定用户
    fun binding(@Body account: RequestBody): Observable<Response<NoValueBean>>

    /**
     * Response<String> is what lets ControlInteractor.linkLog hand a plain string to its caller
     * after unwrapping.
     */
    @Headers("urlTag:control")
    @POST("/control/linkLog")//写入日志
    fun linkLog(@Body account: RequestBody): Observable<Response<String>>



    /**
     * The control/hope endpoints from here on receive the bodies that ControlInteractor builds
     * with mapToFormRequestBody.
     */
    @Headers("urlTag:control")
    @POST("control/hope/sheetList")//获取分类列表
    fun musicTypeList(@Body account: RequestBody): Observable<Response<XiangTypeBean>>

    @Headers("urlTag:control")
    @POST("control/hope/musicByType")//根据分类获取歌曲列表	
    fun musicListByType(@Body account: RequestBody): Observable<Response<XiangWBean>>

    @Headers("urlTag:control")
    @POST("control/hope/player")//获取音乐总数	
    fun playerList(@Body account: RequestBody): Observable<Response<XiangWBean>>

    @Headers("urlTag:control")
    @POST("control/hope/playerState")//获取播放器状态	
    fun playerState(@Body account: RequestBody): Observable<Response<XiangWBean>>


    @Headers("urlTag:control")
    @POST("control/hope/playerModel")//播放模式切换	
    fun playerModel(@Body account: RequestBody): Observable<Response<XiangWBean>>

    @Headers("urlTag:control")
    @POST("control/hope/playerMusic")//播放控制	
    fun playerMusic(@Body account: RequestBody): Observable<Response<XiangWBean>>

    @Headers("urlTag:control")
    @POST("control/hope/playerVolume")//设置音量大小	
    fun playerVolume(@Body account: RequestBody): Observable<Response<XiangWBean>>

    @Headers("urlTag:control")
    @POST("control/hope/actionSource")//切换播放源	
    fun actionSource(@Body account: RequestBody): Observable<Response<XiangWBean>>

    @Headers("urlTag:control")
    @POST("control/hope/playerStatus")//播放列表控制	
    fun playerStatus(@Body account: RequestBody): Observable<Response<XiangWBean>>

    @Headers("urlTag:control")
    @POST("control/hope/actionMusicId")//播放指定音乐	
    fun actionMusicId(@Body account: RequestBody): Observable<Response<XiangWBean>>

    @Headers("urlTag:control")
    @POST("control/hope/playMusicSheet")//播放分类列表	
    fun playMusicSheet(@Body account: RequestBody): Observable<Response<XiangWBean>>

    @Headers("urlTag:control")
    @POST("control/hope/addMusic")//添加歌曲	
    fun actionAddMusic(@Body account: RequestBody): Observable<Response<XiangWBean>>

}
