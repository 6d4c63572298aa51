/*
 * Declares the Retrofit interface for the house-type and product endpoints. Each is a POST tagged
 * with the header urlTag:house that takes a prebuilt RequestBody and returns a Response envelope
 * for HouseInteractor to unwrap.
 */
package com.example.lib_common.netservice.user

import com.example.lib_common.entity.house.HouseDetailsBean
import com.example.lib_common.entity.house.HouseDeviceBean
import com.example.lib_common.entity.house.HouseDeviceTypeBean
import com.example.lib_common.entity.house.HouseHomeBean
import com.example.lib_common.http.response.Response

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * The paths fall into two groups: the houseType endpoints read and save house types, while the
 * prodType endpoints look up devices by product id or by category, or list the categories.
 * saveHouseType returns the same HouseDetailsBean type that getHouseTypeInfo reads.
 */
interface HouseService {


    //    查询所有房屋列表
    @Headers("urlTag:house")
    @POST("/smart-house-type/houseType/getAllHouseTypeInfo")
    fun getAllHouseTypeInfo(@Body account: RequestBody): Observable<Response<List<HouseHomeBean>>>

    //    查询房屋详情
    @Headers("urlTag:house")
    @POST("/smart-house-type/houseType/getHouseTypeInfo")
    fun getHouseTypeInfo(@Body account: RequestBody): Observable<Response<HouseDetailsBean>>

    //    保存房屋详情
    @Headers("urlTag:house")
    @POST("/smart-house-type/houseType/saveHouseType")
    fun saveHouseType(@Body account: RequestBody): Observable<Response<HouseDetailsBean>>


    //   通过产品id查找设备
    @Headers("urlTag:house")
    @POST("/smart-house-type/prodType/getDeviceInfoById")
    fun getDeviceInfoById(@Body account: RequestBody): Observable<Response<HouseDeviceBean>>


    //   通过产品大类查找设备(设备列表接口)
    @Headers("urlTag:house")
    @POST("/smart-house-type/prodType/getProdList")
    fun getProdList(@Body account: RequestBody): Observable<Response<List<HouseDeviceBean>>>


    //   获取产品大类清单(大类清单接口)
    @Headers("urlTag:house")
    @POST("/smart-house-type/prodType/getProdTypeList")
    fun getProdTypeList(@Body account: RequestBody): Observable<Response<List<HouseDeviceTypeBean>>>
}
