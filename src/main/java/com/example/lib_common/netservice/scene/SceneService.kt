/*
 * Declares the Retrofit interface for the scene endpoints; each method POSTs one RequestBody as
 * its raw body and returns an Observable<Response<T>> for SceneInteractor to unwrap. Every method
 * sends the static header urlTag:scene. The leading slash in each path makes Retrofit resolve it
 * against the base URL's host and ignore any base path.
 */
package com.example.lib_common.netservice.scene

import com.example.lib_common.entity.AutBean
import com.example.lib_common.entity.VirtualSceneBean
import com.example.lib_common.http.response.Response
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * getSceneLoopList returns the nested AutBean.DefenseImplDevicesBean type rather than a scene
 * type, and addScene and updateScene both return an AutBean.
 */
interface SceneService {

    /**
     * 查询家庭场景列表
     */
    @Headers("urlTag:scene")
    @POST("/smart-app-family/scene/selectAllScene")
    fun selectAllScene(@Body account: RequestBody): Observable<Response<List<VirtualSceneBean>>>

    /**
     * 添加场景
     */
    @Headers("urlTag:scene")
    @POST("/smart-app-family/scene/addScene")
    fun addScene(@Body account: RequestBody): Observable<Response<AutBean>>

    /**
     * 修改场景
     */
    @Headers("urlTag:scene")
    @POST("/smart-app-family/scene/updateScene")
    fun updateScene(@Body account: RequestBody): Observable<Response<AutBean>>

    /**
     * 删除场景
     */
    @Headers("urlTag:scene")
    @POST("/smart-app-family/scene/deleteScene")
    fun deleteScene(@Body account: RequestBody): Observable<Response<String>>

    /**
     * 所有回路
     */
    @POST("/smart-app-family/scene/getSceneLoopList")
    @Headers("urlTag:scene")
    fun getSceneLoopList(@Body account: RequestBody): Observable<Response<List<AutBean.DefenseImplDevicesBean>>>

    /**
     * 控制场景
     */
    @Headers("urlTag:scene")
    @POST("/smart-app-family/scene/controlScene200")
    fun controlScene(@Body account: RequestBody): Observable<Response<Any>>

}
