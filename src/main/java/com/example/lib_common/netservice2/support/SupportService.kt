/*
 * Declares the Retrofit endpoints for the support service; each posts one prebuilt RequestBody and
 * returns an Observable of the server's Response envelope, which SupportInteractor unwraps.
 */
package com.example.lib_common.netservice2.support

import com.example.lib_common.entity.NoValueBean
import com.example.lib_common.entity.OffLine
import com.example.lib_common.entity.VoiceDeviceInfo
import com.example.lib_common.entity2.WeatherBean
import com.example.lib_common.entity2.support.UpLoadBean
import com.example.lib_common.http.response.Response

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * Every method carries the same urlTag header, so a change to it must be made on all six. The
 * leading slash in each path makes Retrofit resolve it from the host root, dropping any path on
 * the base URL.
 */
interface SupportService {

    //查询天气
    @Headers("urlTag:support")
    @POST("/support/support/getWeather")
    fun getWeather( @Body account: RequestBody): Observable<Response<WeatherBean>>

    //轮播动态展示
    @Headers("urlTag:support")
    @POST("/support/device/getLoopVoice")
    fun getLoopVoice( @Body account: RequestBody): Observable<Response<MutableList<VoiceDeviceInfo>>>

    //设备指令同步
    @Headers("urlTag:support")
    @POST("/support/device/getOffLine200")
    fun getOffLine( @Body account: RequestBody): Observable<Response<OffLine>>

    //文件上传
    @Headers("urlTag:support")
    @POST("/support/file/upload")
    fun upload( @Body account: RequestBody): Observable<Response<UpLoadBean>>

    //日志文件上传
    @Headers("urlTag:support")
    @POST("/support/file/log/upload")
    fun uploadFile( @Body account: RequestBody): Observable<Response<UpLoadBean>>

    /**
     * 添加app日志
     */
    @Headers("urlTag:support")
    @POST("/support/appLog/add")
    fun appLog(@Body account: RequestBody): Observable<Response<NoValueBean>>
}
