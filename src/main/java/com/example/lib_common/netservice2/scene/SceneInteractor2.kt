/*
 * Turns the scene endpoints of SceneService into Observables that emit only the payload type. Each
 * function builds a request body from its arguments through IBaseHttpService and calls the
 * matching SceneService method. It then unwraps the Response with
 * ResponseTransformer.handleResult() and attaches NotApiThrowableConsumer as an error side effect.
 * Nothing is subscribed and no schedulers are set here, so the caller picks the threads and starts
 * the request by subscribing.
 */
package com.example.lib_common.netservice2.scene

import com.example.lib_common.base.NotApiThrowableConsumer
import com.example.lib_common.entity2.AutoSceneBean
import com.example.lib_common.entity2.ManualSceneBean
import com.example.lib_common.entity2.SceneDetailBean
import com.example.lib_common.entity2.SceneDeviceInfo
import com.example.lib_common.entity2.SceneDeviceParam
import com.example.lib_common.entity2.SceneDeviceType
import com.example.lib_common.entity2.ShortcutSceneBeanWrap
import com.example.lib_common.http.NetWorkManager
import com.example.lib_common.http.response.ResponseTransformer
import com.lib_common.base.IBaseHttpService

import io.reactivex.Observable

object SceneInteractor2 {


    /**
     * Initialised once, when SceneInteractor2 is first accessed, so NetWorkManager.getInstance()
     * runs at that moment. The same service is then shared by every function below.
     */
    private val service: SceneService = NetWorkManager.getInstance().getService(SceneService::class.java)

    /**
     * 获取手动场景列表
     */
    fun getManualSceneList(homeId: String): Observable<List<ManualSceneBean>> {
        // The form body holds a single field, homeId. doOnError only observes a failure, so the
        // error still reaches the subscriber after NotApiThrowableConsumer has run.
        val observable = service.getManualSceneList(IBaseHttpService.mapToFormRequestBody(hashMapOf("homeId" to homeId)))
                .compose(ResponseTransformer.handleResult())
                .doOnError(NotApiThrowableConsumer())
        return observable
    }

    /**
     * 获取自动场景列表
     */
    fun getAutoSceneList(homeId: String): Observable<List<AutoSceneBean>> {
        val observable = service.getAutoSceneList(IBaseHttpService.mapToFormRequestBody(hashMapOf("homeId" to homeId)))
                .compose(ResponseTransformer.handleResult())
                .doOnError(NotApiThrowableConsumer())
        return observable
    }

    /**
     * 获取场景设备（分类）
     */
    fun getSceneDeviceTypeList(homeId: String): Observable<List<SceneDeviceType>> {
        val observable = service.getSceneDeviceTypeList(IBaseHttpService.mapToFormRequestBody(hashMapOf("homeId" to homeId)))
                .compose(ResponseTransformer.handleResult())
                .doOnError(NotApiThrowableConsumer())
        return observable
    }

    /**
     * 获取场景传感器设备（分类）
     */
    fun getSceneDeviceTypeSensorList(homeId: String): Observable<List<SceneDeviceType>> {
        // Hits the same getSceneDeviceTypeList endpoint as the function above, adding only type
        // set to inductors. For example, homeId "7" sends homeId "7" and type "inductors".
        val observable = service.getSceneDeviceTypeList(IBaseHttpService.mapToFormRequestBody(hashMapOf("homeId" to homeId, "type" to "inductors")))
                .compose(ResponseTransformer.handleResult())
                .doOnError(NotApiThrowableConsumer())
        return observable
    }

    /**
     * 获取场景设备（列表）
     */
    fun getSceneDeviceListByType(homeId: String, deviceType: String): Observable<List<SceneDeviceInfo>> {
        val observable = service.getSceneDeviceListByType(IBaseHttpService.mapToFormRequestBody(hashMapOf("homeId" to homeId, "deviceType" to deviceType)))
                .compose(ResponseTransformer.handleResult())
                .doOnError(NotApiThrowableConsumer())
        return observable
    }

    /**
     * 根据设备类型获取可选参数
     */
    fun getLoopFunctionsByDeviceType(deviceId: String): Observable<List<SceneDeviceParam>> {
        // Keyed by deviceId alone; no homeId is sent for this lookup.
        val observable = service.getLoopFunctionsByDeviceType(IBaseHttpService.mapToFormRequestBody(hashMapOf("deviceId" to deviceId)))
                .compose(ResponseTransformer.handleResult())
                .doOnError(NotApiThrowableConsumer())
        return observable
    }

    /**
     * 创建/编辑场景
     */
    fun sceneCreate(paramsMap: HashMap<String, Any>): Observable<Any> {
        // Passes the caller's map as is through mapToRequestBody rather than the form helper the
        // other functions use, so the map's keys and values fully define the request.
        val observable = service.sceneCreate(IBaseHttpService.mapToRequestBody(paramsMap))
                .compose(ResponseTransformer.handleResult())
                .doOnError(NotApiThrowableConsumer())
        return observable
    }

    /**
     * 触发手动场景
     */
    fun runManualScene(sceneId: String): Observable<Any> {
        val observable = service.runManualScene(IBaseHttpService.mapToFormRequestBody(hashMapOf("sceneId" to sceneId)))
                .compose(ResponseTransformer.handleResult())
                .doOnError(NotApiThrowableConsumer())
        return observable
    }

    /**
     * 启用/停用自动场景
     */
    fun enableAutoScene(sceneId: String, enable: Boolean): Observable<Any> {
        // Maps the Boolean to 1 or 0 under the key state and sends the id as autoSceneId, not
        // sceneId. For example, enableAutoScene("12", false) sends autoSceneId "12" and state 0.
        val observable = service.enableAutoScene(IBaseHttpService.mapToFormRequestBody(hashMapOf("autoSceneId" to sceneId,
                "state" to if (enable) 1 else 0)))
                .compose(ResponseTransformer.handleResult())
                .doOnError(NotApiThrowableConsumer())
        return observable
    }

    /**
     * 删除场景
     */
    fun delScene(sceneId: String): Observable<Any> {
        // The payload type is Any, so subscribers learn only whether the deletion succeeded or
        // failed.
        val observable = service.delScene(IBaseHttpService.mapToFormRequestBody(hashMapOf("sceneId" to sceneId)))
                .compose(ResponseTransformer.handleResult())
                .doOnError(NotApiThrowableConsumer())
        return observable
    }

    /**
     * 获取场景详情
     */
    fun getScene(sceneId: String): Observable<SceneDetailBean> {
        val observable = service.getScene(IBaseHttpService.mapToFormRequestBody(hashMapOf("sceneId" to sceneId)))
                .compose(ResponseTransformer.handleResult())
                .doOnError(NotApiThrowableConsumer())
        return observable
    }

    /**
     * 快捷操作获取列表
     */
    fun getShortcutSceneList(homeId: String): Observable<ShortcutSceneBeanWrap> {
        // Unlike the list functions above, the payload here is a single ShortcutSceneBeanWrap
        // rather than a List.
        val observable = service.getShortcutSceneList(IBaseHttpService.mapToFormRequestBody(hashMapOf("homeId" to homeId)))
                .compose(ResponseTransformer.handleResult())
                .doOnError(NotApiThrowableConsumer())
        return observable
    }
}
