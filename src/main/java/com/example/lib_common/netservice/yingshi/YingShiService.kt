/*
 * Declares the Retrofit endpoints behind YingShiInteractor. Each is a POST whose reply is parsed
 * into Response<T> and emitted by an Observable.
 */
package com.example.lib_common.netservice.yingshi

import com.example.lib_common.entity.yingshi.YingShiAccessTokenBean
import com.example.lib_common.entity.yingshi.YingShiAccountBean
import com.example.lib_common.entity.yingshi.YingShiCreateAccountBean
import com.example.lib_common.http.response.Response

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.POST

interface YingShiService {

    /**
     * A path starting with "/" resolves against the host of the configured base URL and replaces
     * any path the base URL has. The first two endpoints depend on that base URL, while the rest
     * use absolute URLs that bypass it.
     */
    @POST("/ys/selectEZOpenUser")
    fun getYsAccount(@Body account: RequestBody): Observable<Response<YingShiAccountBean>>

    @POST("/ys/createEZOpenUser")
    fun bindYsAccount(@Body account: RequestBody): Observable<Response<Any>>


    @POST("https://www.app-host.example:59209/ys/accessToken")
    fun getYsAccessToken(): Observable<Response<YingShiAccessTokenBean>>

    /**
     * 创建子账号
     */
    @POST("https://open.ys7.com/api/lapp/ram/account/create")
    fun createYsAccount(@Body account: RequestBody): Observable<Response<YingShiCreateAccountBean>>


    /**
     * 查询子账号
     */
    @POST("https://open.ys7.com/api/lapp/ram/account/get")
    fun queryYsAccountIdByMobi(@Body account: RequestBody): Observable<Response<YingShiCreateAccountBean>>



    /**
     * 设置子账号权限策略
     */
    @POST("https://open.ys7.com/api/lapp/ram/policy/set")
    fun setYsPolicy(@Body account: RequestBody): Observable<Response<Any>>

}
