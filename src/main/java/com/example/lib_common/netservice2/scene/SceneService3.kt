/*
 * Declares the Retrofit interface behind SceneInteractor3. It covers scene listing, saving,
 * deleting and control, device lookups, and the quick shortcut calls. Each method is a POST that
 * takes a RequestBody built by the interactor and returns an Observable of Response<T>, which the
 * interactor narrows to T. Every method sends the header urlTag with the value scene.
 */
package com.example.lib_common.netservice2.scene

import com.example.lib_common.entity2.SceneDetailBean
import com.example.lib_common.entity2.SceneDeviceInfo
import com.example.lib_common.entity2.SceneDeviceParam
import com.example.lib_common.entity2.SceneDeviceType
import com.example.lib_common.entity2.SceneListBean
import com.example.lib_common.entity2.ShortcutBean
import com.example.lib_common.entity2.ShortcutLoopBeanWrap
import com.example.lib_common.http.response.Response

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface SceneService3 {

    @POST("/smart-server-scene/scene/getAllSceneListByPlaceId")
    @Headers("urlTag:scene")
    fun getAllScenes(@Body body: RequestBody): Observable<Response<List<SceneListBean>>>


    @POST("/smart-server-scene/scene/saveScene")
    @Headers("urlTag:scene")
    fun sceneCreate(@Body body: RequestBody): Observable<Response<Any>>

    @POST("/smart-server-scene/scene/deleteSceneById")
    @Headers("urlTag:scene")
    fun delScene(@Body body: RequestBody): Observable<Response<Any>>

    @POST("/smart-server-scene/scene/findSceneInfoBySceneId")
    @Headers("urlTag:scene")
    fun getScene(@Body body: RequestBody): Observable<Response<SceneDetailBean>>


    /**
     * getAllDeviceType and getSceneDeviceTypeList map to this same path with the same response
     * type. Changing one path leaves the other pointing at the current one.
     */
    @POST("/smart-server-scene/scene/getDeviceTypeList")
    @Headers("urlTag:scene")
    fun getAllDeviceType(@Body body: RequestBody): Observable<Response<List<SceneDeviceType>>>


    /**
     * Although the path names only a home id, SceneInteractor3 sends both placeId and deviceType
     * here.
     */
    @POST("/smart-server-scene/scene/getDeviceListByHomeId")
    @Headers("urlTag:scene")
    fun getSceneDeviceListByType(@Body body: RequestBody): Observable<Response<List<SceneDeviceInfo>>>

    @POST("/smart-server-scene/scene/getDeviceTypeList")
    @Headers("urlTag:scene")
    fun getSceneDeviceTypeList(@Body body: RequestBody): Observable<Response<List<SceneDeviceType>>>

    /**
     * The request carries a deviceId, which matches the path rather than the method name.
     */
    @POST("/smart-server-scene/scene/getDeviceActionsByDeviceId")
    @Headers("urlTag:scene")
    fun getLoopFunctionsByDeviceType(@Body body: RequestBody): Observable<Response<List<SceneDeviceParam>>>

    @POST("/smart-server-scene/scene/sceneControl")
    @Headers("urlTag:scene")
    fun runManualScene(@Body body: RequestBody): Observable<Response<Any>>

    @POST("/smart-server-scene/scene/updateSceneEffective")
    @Headers("urlTag:scene")
    fun enableAutoScene(@Body body: RequestBody): Observable<Response<Any>>

    /**
     * The quick group starts here. Its parameters are named account, but they receive the placeId,
     * quickId or shortcut maps built in SceneInteractor3.
     */
    @POST("/smart-server-scene/quick/getLoopsByPlaceId")
    @Headers("urlTag:scene")
    fun getShortcutLoops(@Body account: RequestBody): Observable<Response<ShortcutLoopBeanWrap>>

    /**
     * 保存到快捷方式
     */
    @POST("/smart-server-scene/quick/addQuick")
    @Headers("urlTag:scene")
    fun saveSceneShortcut(@Body account: RequestBody): Observable<Response<Any>>

    /**
     * The body holds only quickId.
     */
    @POST("/smart-server-scene/quick/deleteQuick")
    @Headers("urlTag:scene")
    fun deleteShortcut(@Body account: RequestBody): Observable<Response<Any>>

    /**
     * Returns a single ShortcutBean, whose DeviceQuichesBean items are the type that
     * SceneInteractor3.saveSceneShortcut sends back.
     */
    @POST("/smart-server-scene/quick/getQuick")
    @Headers("urlTag:scene")
    fun getShortcutList(@Body account: RequestBody): Observable<Response<ShortcutBean>>

    /**
     * Returns to the scene group and the same SceneDeviceType list type as the device-type calls.
     */
    @POST("/smart-server-scene/scene/getTouchDeviceList")
    @Headers("urlTag:scene")
    fun getTouchDeviceList(@Body body: RequestBody): Observable<Response<List<SceneDeviceType>>>

}
