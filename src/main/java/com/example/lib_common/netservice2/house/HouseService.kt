/*
 * Declares the Retrofit endpoints that HouseInteractor calls: each one POSTs a RequestBody the
 * caller has already built and yields the server's Response wrapper, which the interactor then
 * unwraps.
 */
package com.example.lib_common.netservice2.house

import com.example.lib_common.entity.house.HouseHomeBean
import com.example.lib_common.http.response.Response
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * Every endpoint carries the same urlTag:house header and an absolute path, and a leading slash
 * makes Retrofit resolve the path from the host of the base URL, dropping any base path. The body
 * parameter is named account on each method, but it holds whatever map the caller encoded.
 */
interface HouseService {
    //查询所属户型
    @Headers("urlTag:house")
    @POST("/smart-house-type/houseType/getAllHouseTypeInfo")
    fun getAllHouseTypeInfo(@Body account: RequestBody): Observable<Response<List<HouseHomeBean>>>

    //查询户型信息
    @Headers("urlTag:house")
    @POST("/smart-house-type/houseType/getHouseTypeInfo")
    fun getHouseTypeInfo(@Body account: RequestBody): Observable<Response<Any>>

    //保存户型
    @Headers("urlTag:house")
    @POST("/smart-house-type/houseType/saveHouseType")
    fun saveHouseType(@Body account: RequestBody): Observable<Response<String>>

    //根据设备id查询设备信息
    @Headers("urlTag:house")
    @POST("/smart-house-type/prodType/getDeviceInfoById")
    fun getDeviceInfoById(@Body account: RequestBody): Observable<Response<String>>

    //查询产品列表
    @Headers("urlTag:house")
    @POST("/smart-house-type/prodType/getProdList")
    fun getProdList(@Body account: RequestBody): Observable<Response<String>>

    //查询产品类型列表
    @Headers("urlTag:house")
    @POST("/smart-house-type/prodType/getProdTypeList")
    fun getProdTypeList(@Body account: RequestBody): Observable<Response<String>>

}
