/*
 * Retrofit interface for two gateway POST calls under smart-app-family, each taking a caller-built
 * body and carrying urlTag gateway.
 */
package com.example.lib_common.netservice2.gateway

import com.example.lib_common.entity.GatewayBean
import com.example.lib_common.http.response.Response
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * setGatewayPassive is typed Response<Any>, which leaves its payload unchecked.
 */
interface GatewayService {

    /**
     * 网关列表查询
     */
    @Headers("urlTag:gateway")
    @POST("/smart-app-family/gateway2/getGateways")
    fun getHomeGateway(@Body account: RequestBody): Observable<Response<List<GatewayBean>>>

    /**
     *  扩展器开关
     */
    @Headers("urlTag:gateway")
    @POST("/smart-app-family/gateway/setGatewayPassive")
    fun setGatewayPassive(@Body account: RequestBody): Observable<Response<Any>>

}
