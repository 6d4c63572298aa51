/*
 * Retrofit endpoints for listing linkages, listing linkage devices and setting linkages. Each is a
 * POST tagged urlTag:linkage that returns a Response<T> for LinkageInteractor to unwrap.
 */
package com.example.lib_common.netservice2.linkage

import com.example.lib_common.entity.LinkageResultBean
import com.example.lib_common.entity.RelationBean
import com.example.lib_common.http.response.Response

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface LinkageService {

    //查询联动列表
    @POST("/smart-device-linkage/deviceLinkage/selectLinkageDeviceAction")
    @Headers("urlTag:linkage")
    fun selectLinkage(@Body account: RequestBody): Observable<Response<MutableList<RelationBean>>>

    //查询联动设备
    @POST("/smart-device-linkage/deviceLinkage/selectLinkageDevice")
    @Headers("urlTag:linkage")
    fun selectLinkageDevice(@Body account: RequestBody): Observable<Response<MutableList<RelationBean>>>

    //设置联动设备
    @POST("/smart-device-linkage/deviceLinkage/setLinkage")
    @Headers("urlTag:linkage")
    fun setLinkage(@Body account: RequestBody): Observable<Response<LinkageResultBean>>

}
