/*
 * Retrofit interface with three POST calls that all target the root path, so they differ only in
 * request body and reply type; each takes a prebuilt RequestBody and emits an RxJava Observable of
 * a Response wrapper.
 */
package com.example.lib_common.netservice

import com.example.lib_common.entity.GatewayBean
import com.example.lib_common.entity.ReplyBean
import com.example.lib_common.entity.SelectGateLineBean
import com.example.lib_common.http.response.Response
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface PerService {
    @POST("/")
    fun selectgateline(@Body account: RequestBody): Observable<Response<SelectGateLineBean>>

    //发送服务日志
    @POST("/")
    fun serverAppLog(@Body account: RequestBody): Observable<Response<ReplyBean>>


    @POST("/")
    fun addGatewayid(@Body body: RequestBody): Observable<Response<GatewayBean>>
}
