/*
 * Declares the Retrofit endpoints that NewHomeInteractor calls. Every method POSTs a prebuilt
 * RequestBody to a path under /smart-app-family/home and returns an RxJava Observable of the
 * Response wrapper around a typed payload. The interactor obtains the implementation from
 * NetWorkManager and unwraps each Response with handleResult. Method names here match the
 * interactor's methods one for one.
 */
package com.example.lib_common.netservice.home

import com.example.lib_common.entity.AllHomeBean
import com.example.lib_common.entity.HomeBean
import com.example.lib_common.entity.HouseTypeBean
import com.example.lib_common.entity.RoomBean
import com.example.lib_common.entity.RoomTypeBean
import com.example.lib_common.entity.ShareInfoBean
import com.example.lib_common.entity.TransferHomeTime
import com.example.lib_common.http.response.Response
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * Each method's Response type argument must stay in step with the type the matching
 * NewHomeInteractor method passes to handleResult. Changing one without the other leaves the
 * interactor's compose call mismatched.
 */
interface NewHomeService {

    /**
     * The path starts with a slash, so Retrofit resolves it from the root of the base URL's host
     * and drops any path segments in the base URL. The urlTag:place header is the same on every
     * endpoint here.
     */
    @Headers("urlTag:place")
    @POST("/smart-app-family/home/addHouseTypeHome")
    fun addHouseTypeHome(@Body account: RequestBody): Observable<Response<HomeBean>>

    @Headers("urlTag:place")
    @POST("/smart-app-family/home/addRoom")
    fun addRoom(@Body account: RequestBody): Observable<Response<RoomBean>>

    @Headers("urlTag:place")
    @POST("/smart-app-family/home/addShare")
    fun addShare(@Body account: RequestBody): Observable<Response<String>>

    @Headers("urlTag:place")
    @POST("/smart-app-family/home/deleteHome")
    fun deleteHome(@Body account: RequestBody): Observable<Response<String>>

    @Headers("urlTag:place")
    @POST("/smart-app-family/home/deleteRoom")
    fun deleteRoom(@Body account: RequestBody): Observable<Response<String>>

    @Headers("urlTag:place")
    @POST("/smart-app-family/home/deleteShare")
    fun deleteShare(@Body account: RequestBody): Observable<Response<String>>

    @Headers("urlTag:place")
    @POST("/smart-app-family/home/getHomeDetails")
    fun getHomeDetails(@Body account: RequestBody): Observable<Response<HomeBean>>

    @Headers("urlTag:place")
    @POST("/smart-app-family/home/getHomeDetailsNew")
    fun getHomeDetailsNew(@Body account: RequestBody): Observable<Response<HomeBean>>

    @Headers("urlTag:place")
    @POST("/smart-app-family/home/getHouseTypeList")
    fun getHouseTypeList(@Body account: RequestBody): Observable<Response<List<HouseTypeBean>>>

    @Headers("urlTag:place")
    @POST("/smart-app-family/home/selectHome")
    fun selectHome(@Body account: RequestBody): Observable<Response<HomeBean>>

    @Headers("urlTag:place")
    @POST("/smart-app-family/home/selectRoom")
    fun selectRoom(@Body account: RequestBody): Observable<Response<HomeBean>>

    @Headers("urlTag:place")
    @POST("/smart-app-family/home/setHouseType")
    fun setHouseType(@Body account: RequestBody): Observable<Response<HomeBean>>

    @Headers("urlTag:place")
    @POST("/smart-app-family/home/updateHome")
    fun updateHome(@Body account: RequestBody): Observable<Response<String>>

    @Headers("urlTag:place")
    @POST("/smart-app-family/home/selectAllHome")
    fun selectAllHome(@Body account: RequestBody): Observable<Response<AllHomeBean>>

    @Headers("urlTag:place")
    @POST("/smart-app-family/home/getRoomTypeList")
    fun getRoomTypeList(@Body account: RequestBody): Observable<Response<List<RoomTypeBean>>>

    @Headers("urlTag:place")
    @POST("/smart-app-family/home/updateRoom")
    fun updateRoom(@Body account: RequestBody): Observable<Response<RoomBean>>

    /**
     * This endpoint returns a list of rooms, so the interactor unwraps to List<RoomBean>.
     * updateHome and updateShare unwrap to a String instead.
     */
    @Headers("urlTag:place")
    @POST("/smart-app-family/home/updateRoomList")
    fun updateRoomList(@Body account: RequestBody): Observable<Response<List<RoomBean>>>

    @Headers("urlTag:place")
    @POST("/smart-app-family/home/selectAllShare")
    fun selectAllShare(@Body account: RequestBody): Observable<Response<List<ShareInfoBean>>>

    @Headers("urlTag:place")
    @POST("/smart-app-family/home/updateShare")
    fun updateShare(@Body account: RequestBody): Observable<Response<String>>

    @Headers("urlTag:place")
    @POST("/smart-app-family/home/getShareTime")
    fun getShareTime(@Body account: RequestBody): Observable<Response<List<TransferHomeTime>>>

    /**
     * The reply is a plain String wrapped in Response, like the delete and share endpoints. The
     * interactor forwards it unchanged after unwrapping.
     */
    @Headers("urlTag:place")
    @POST("/smart-app-family/home/transferHome")
    fun transferHome(@Body account: RequestBody): Observable<Response<String>>

}
