/*
 * Declares the Retrofit endpoints for gateways: each method POSTs a form body to a path under
 * /smart-app-family/gateway/ with the header urlTag: gateway, and returns Observable<Response<T>>.
 * GatewayInteractor builds the bodies and unwraps the replies. scanDevice and scanDevice2 share
 * the same path and differ only in their method name.
 */
package com.example.lib_common.netservice.gateway

import com.example.lib_common.entity.GatewayBean
import com.example.lib_common.entity2.AddDeviceTypeBean
import com.example.lib_common.http.response.Response
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * 网关相关
 */
interface GatewayService {
    /**
     *  增加网关
     *  type 为网关类型
     */
    @Headers("urlTag:gateway")
    @POST("/smart-app-family/gateway/addGateway200")
    fun addGateway(@Body account: RequestBody): Observable<Response<GatewayBean>>

    /**
     * 扫描设备
     */
    @Headers("urlTag:gateway")
    @POST("/smart-app-family/gateway/scanDevice")
    fun scanDevice(@Body account: RequestBody): Observable<Response<AddDeviceTypeBean>>

    /**
     * 扫描设备采集器
     */
    @Headers("urlTag:gateway")
    @POST("/smart-app-family/gateway/scanDevice")
    fun scanDevice2(@Body account: RequestBody): Observable<Response<AddDeviceTypeBean>>

    /**
     * The body needs gatewayId and type, which GatewayInteractor.upgradeGateway provides.
     */
    @Headers("urlTag:gateway")
    @POST("/smart-app-family/gateway/upgradeGateway")
    fun upgradeGateway(@Body account: RequestBody): Observable<Response<String>>

    @Headers("urlTag:gateway")
    @POST("/smart-app-family/gateway/getHomeGateway")
    fun getHomeGateway(@Body account: RequestBody): Observable<Response<List<GatewayBean>>>

    @Headers("urlTag:gateway")
    @POST("/smart-app-family/gateway/updateGateway")
    fun updateGateway(@Body account: RequestBody): Observable<Response<String>>

    /**
     * The path ends in 200 but the method name does not, so a search by the method name will not
     * find the endpoint.
     */
    @Headers("urlTag:gateway")
    @POST("/smart-app-family/gateway/replaceGateway200")
    fun replaceGateway(@Body account: RequestBody): Observable<Response<String>>

    /**
     * This method also posts to a path with a 200 suffix, deleteGateway200, and it returns a
     * String payload.
     */
    @Headers("urlTag:gateway")
    @POST("/smart-app-family/gateway/deleteGateway200")
    fun deleteGateway(@Body account: RequestBody): Observable<Response<String>>
}
