/*
 * Declares the Retrofit POST endpoints used by BasicsInteractor2. Each takes a prebuilt form
 * RequestBody and returns an Observable of Response<T>, which the interactor unwraps with
 * ResponseTransformer.handleResult().
 */
package com.example.lib_common.netservice2.basics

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
 * Retrofit adds the static header urlTag:basice to the outgoing request of every endpoint here.
 * Each path starts with "/", so it resolves against the host of the configured base URL.
 * getWeather is the only endpoint under app2 rather than app.
 */
interface BasicsService {
    /**
     * 获取详细地址
     */
    @POST("/smart-app-family/app/getAddress")
    @Headers("urlTag:basice")
    fun getAddress(@Body account: RequestBody): Observable<Response<List<Address>>>


    /**
     * 上传日志
     */
    @POST("/smart-app-family/app/uploadControlLog")
    @Headers("urlTag:basice")
    fun uploadControlLog(@Body account: RequestBody): Observable<Response<String>>


    /**
     * 上传日志
     */
    @POST("/smart-app-family/app/uploadErrorLog")
    @Headers("urlTag:basice")
    fun uploadErrorLog(@Body account: RequestBody): Observable<Response<String>>


    /**
     * 获取地区
     */
    @POST("/smart-app-family/app/region")
    @Headers("urlTag:basice")
    fun region(@Body account: RequestBody): Observable<Response<String>>

    /**
     * 获取版本信息
     */
    @POST("/smart-app-family/app/getVersion")
    @Headers("urlTag:basice")
    fun getVersion(@Body account: RequestBody): Observable<Response<AppVersionEntity>>


    /**
     * 服务条款和隐私政策
     */
    @POST("/smart-app-family/app/getPrivacyPolicy")
    @Headers("urlTag:basice")
    fun getPrivacyPolicy(@Body account: RequestBody): Observable<Response<String>>


    /**
     * 天气信息
     */
    @POST("/smart-app-family/app2/getWeather")
    @Headers("urlTag:basice")
    fun getWeather(@Body account: RequestBody): Observable<Response<WeatherBean>>


}
