/*
 * Declares a Retrofit interface for scene endpoints. Each method is a POST that takes a prebuilt
 * RequestBody and returns an RxJava Observable of the project's Response wrapper around the typed
 * payload. All methods send the same urlTag header with the value place, where SceneService3 sends
 * the value scene. SceneInteractor3 in this package calls SceneService3, not this interface.
 */
package com.example.lib_common.netservice2.scene

import com.example.lib_common.entity2.AutoSceneBean
import com.example.lib_common.entity2.ManualSceneBean
import com.example.lib_common.entity2.SceneDetailBean
import com.example.lib_common.entity2.SceneDeviceInfo
import com.example.lib_common.entity2.SceneDeviceParam
import com.example.lib_common.entity2.SceneDeviceType
import com.example.lib_common.entity2.ShortcutSceneBeanWrap
import com.example.lib_common.http.response.Response

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface SceneService {

    /**
     * Automatic and manual scenes come from separate endpoints here, whereas SceneService3 offers
     * a single getAllScenes list call.
     */
    @POST("/smart-app-family/scene2/getAutoScene")
    @Headers("urlTag:place")
    fun getAutoSceneList(@Body body: RequestBody): Observable<Response<List<AutoSceneBean>>>

    @POST("/smart-app-family/scene2/getManualScene")
    @Headers("urlTag:place")
    fun getManualSceneList(@Body body: RequestBody): Observable<Response<List<ManualSceneBean>>>

    @POST("/smart-app-family/scene2/addScene")
    @Headers("urlTag:place")
    fun sceneCreate(@Body body: RequestBody): Observable<Response<Any>>

    @POST("/smart-app-family/scene2/deleteScene")
    @Headers("urlTag:place")
    fun delScene(@Body body: RequestBody): Observable<Response<Any>>

    @POST("/smart-app-family/scene2/getScene")
    @Headers("urlTag:place")
    fun getScene(@Body body: RequestBody): Observable<Response<SceneDetailBean>>

    /**
     * Returns the same SceneDeviceType list type as the device-type calls in SceneService3.
     */
    @POST("/smart-app-family/scene2/getDeviceTypeByHomeId")
    @Headers("urlTag:place")
    fun getSceneDeviceTypeList(@Body body: RequestBody): Observable<Response<List<SceneDeviceType>>>

    @POST("/smart-app-family/scene2/controlScene")
    @Headers("urlTag:place")
    fun runManualScene(@Body body: RequestBody): Observable<Response<Any>>

    @POST("/smart-app-family/scene2/enableAutoScene")
    @Headers("urlTag:place")
    fun enableAutoScene(@Body body: RequestBody): Observable<Response<Any>>

    @POST("/smart-app-family/scene2/getLoopFunctionsByDeviceType")
    @Headers("urlTag:place")
    fun getLoopFunctionsByDeviceType(@Body body: RequestBody): Observable<Response<List<SceneDeviceParam>>>

    @POST("/smart-app-family/scene2/getDeviceListByHomeIdAndDeviceType")
    @Headers("urlTag:place")
    fun getSceneDeviceListByType(@Body body: RequestBody): Observable<Response<List<SceneDeviceInfo>>>

    /**
     * Unlike the other methods, this path sits under device2 rather than scene2, and the payload
     * is a ShortcutSceneBeanWrap rather than a list.
     */
    @POST("/smart-app-family/device2/getHomeScene")
    @Headers("urlTag:place")
    fun getShortcutSceneList(@Body body: RequestBody): Observable<Response<ShortcutSceneBeanWrap>>

}
