/*
 * Retrofit interface for the defense-zone endpoints. Each method posts a RequestBody to a path
 * under /smart-app-family/defense/ with the header urlTag:defense, and returns an Observable of a
 * Response that DefenseInteractor unwraps.
 */
package com.example.lib_common.netservice.defense

import com.example.lib_common.entity.AutBean
import com.example.lib_common.http.response.Response
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/*
 *  描述：防区布防接口
 */
interface DefenseService {

    @Headers("urlTag:defense")
    @POST("/smart-app-family/defense/addDefense")
    fun addDefense(@Body account: RequestBody): Observable<Response<AutBean>>

    /**
     * The list element type is AutBean's nested DefenseTouchDevicesBean.
     */
    @Headers("urlTag:defense")
    @POST("/smart-app-family/defense/selectTouchDeviceByHomeId")
    fun selectTouchDeviceByHomeId(@Body account: RequestBody): Observable<Response<List<AutBean.DefenseTouchDevicesBean>>>

    @Headers("urlTag:defense")
    @POST("/smart-app-family/defense/deleteDefense")
    fun deleteDefense(@Body account: RequestBody): Observable<Response<String>>

    @Headers("urlTag:defense")
    @POST("/smart-app-family/defense/selectDefenseByHomeId")
    fun selectDefenseByHomeId(@Body account: RequestBody): Observable<Response<List<AutBean>>>

    /**
     * Shared by DefenseInteractor.updateDefense and updateDefenseState.
     */
    @Headers("urlTag:defense")
    @POST("/smart-app-family/defense/updateDefense")
    fun updateDefense(@Body account: RequestBody): Observable<Response<AutBean>>

    @Headers("urlTag:defense")
    @POST("/smart-app-family/defense/selectDefense")
    fun selectDefense(@Body account: RequestBody): Observable<Response<String>>




}
