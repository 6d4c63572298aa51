/*
 * Declares the Retrofit interface for the timing endpoints: each method is a POST carrying the
 * header urlTag:Timing and a prebuilt RequestBody, and returns a Response envelope that
 * TimingInteractor unwraps.
 */
package com.example.lib_common.netservice.timing

import com.example.lib_common.entity.TimingBean
import com.example.lib_common.http.response.Response

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * TimingInteractor passes form bodies built from maps, whatever the parameter name account
 * suggests; getTiming and getLoopAction carry bean payloads, while the other three carry a String.
 */
interface TimingService {

    //    添加定时
    @Headers("urlTag:Timing")
    @POST("/smart-app-family/timing/setTiming")
    fun setTiming(@Body account: RequestBody): Observable<Response<String>>


    //查询定时
    @Headers("urlTag:Timing")
    @POST("/smart-app-family/timing/getTiming")
    fun getTiming(@Body account: RequestBody): Observable<Response<List<TimingBean>>>

    //    更新定时
    @Headers("urlTag:Timing")
    @POST("/smart-app-family/timing/updateTiming")
    fun updateTiming(@Body account: RequestBody): Observable<Response<String>>

    //删除定时
    @Headers("urlTag:Timing")
    @POST("/smart-app-family/timing/deleteTiming")
    fun deleteTiming(@Body account: RequestBody): Observable<Response<String>>

    //查询循环动作
    @Headers("urlTag:Timing")
    @POST("/smart-app-family/timing/getLoopAction")
    fun getLoopAction(@Body account: RequestBody): Observable<Response<TimingBean>>


}
