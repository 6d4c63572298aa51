package com.example.lib_common.netservice.basics

import com.example.lib_common.entity.Address
import com.example.lib_common.entity.AppVersionEntity
import com.example.lib_common.entity2.WeatherBean
import com.example.lib_common.http.response.Response
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 *  描述：基础类，天气
 */
interface BasicsService {

    /**
     * 获取天气
     */

    @Headers("urlTag:basice")
    @POST("/smart-app-family/app2/getWeather")
    fun getWeather(@Body account: RequestBody): Observable<Response<WeatherBean>>

    /**
     * 隐私条款
     */

    @Headers("urlTag:basice")
    @POST("/smart-app-family/app/getPrivacyPolicy")
    fun getPrivacyPolicy(@Body account: RequestBody): Observable<Response<String>>

    /**
     * 获取版本信息
     */

    @Headers("urlTag:basice")
    @POST("/smart-app-family/app/getVersion")
    fun getVersion(@Body account: RequestBody): Observable<Response<AppVersionEntity>>

    /**
     * 地区
     */

    @Headers("urlTag:basice")
    @POST("/smart-app-family/app/region")
    fun region(@Body account: RequestBody): Observable<Response<String>>

    /**
     * 上传错误日志
     */

    @Headers("urlTag:basice")
    @POST("/smart-app-family/app/uploadErrorLog")
    fun uploadErrorLog(@Body account: RequestBody): Observable<Response<String>>

    /**
     * 上传控制操作日志
     */

    @Headers("urlTag:basice")
    @POST("/smart-app-family/app/uploadControlLog")
    fun uploadControlLog(@Body account: RequestBody): Observable<Response<String>>

    /**
     * 获取地址
     */

    @Headers("urlTag:basice")
    @POST("/smart-app-family/app/getAddress")
    fun getAddress(@Body account: RequestBody): Observable<Response<List<Address>>>


}
