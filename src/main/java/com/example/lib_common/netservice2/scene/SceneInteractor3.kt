/*
 * Wraps each SceneService3 endpoint in a typed RxJava call. A method packs its arguments into a
 * map, turns it into a request body with IBaseHttpService.mapToRequestBody and calls the shared
 * service. It then composes ResponseTransformer.handleResult, so callers get the payload type T
 * instead of Response<T>. Errors go through NotApiThrowableConsumer via doOnError and still reach
 * the subscriber. saveSceneShortcut is the only method that sends several requests, and it chains
 * them in order.
 */
package com.example.lib_common.netservice2.scene

import com.example.lib_common.base.NotApiThrowableConsumer
import com.example.lib_common.entity2.SceneDetailBean
import com.example.lib_common.entity2.SceneDeviceInfo
import com.example.lib_common.entity2.SceneDeviceParam
import com.example.lib_common.entity2.SceneDeviceType
import com.example.lib_common.entity2.SceneListBean
import com.example.lib_common.entity2.ShortcutBean
import com.example.lib_common.entity2.ShortcutLoopBeanWrap
import com.example.lib_common.http.NetWorkManager
import com.example.lib_common.http.response.ResponseTransformer
import com.example.lib_common.utils.toInt
import com.lib_common.base.IBaseHttpService

import io.reactivex.Observable

object SceneInteractor3 {

    /**
     * Created once, when the object is first accessed, and shared by every method here. All of
     * them call SceneService3 endpoints, not SceneService.
     */
    private val service = NetWorkManager.getInstance().getService(SceneService3::class.java)

    fun getAllScenes(placeId: String, share: Boolean): Observable<List<SceneListBean>> {
        // hashMapOf infers HashMap<String, Any> because share is a Boolean next to the String
        // placeId, so share is passed on as a Boolean, not converted to a string here.
        val map = hashMapOf("placeId" to placeId, "share" to share)
        return service.getAllScenes(IBaseHttpService.mapToRequestBody(map))
                .compose(ResponseTransformer.handleResult())
                .doOnError(NotApiThrowableConsumer())
    }

    fun delScene(sceneId: String): Observable<Any> {
        return service.delScene(IBaseHttpService.mapToRequestBody(hashMapOf("sceneId" to sceneId)))
                .compose(ResponseTransformer.handleResult())
                .doOnError(NotApiThrowableConsumer())
    }

    fun getScene(sceneId: String): Observable<SceneDetailBean> {
        return service.getScene(IBaseHttpService.mapToRequestBody(hashMapOf("sceneId" to sceneId)))
                .compose(ResponseTransformer.handleResult())
                .doOnError(NotApiThrowableConsumer())
    }

    fun sceneCreate(paramsMap: HashMap<String, Any>): Observable<Any> {
        return service.sceneCreate(IBaseHttpService.mapToRequestBody(paramsMap))
                .compose(ResponseTransformer.handleResult())
                .doOnError(NotApiThrowableConsumer())
    }

    fun getAllDeviceType(homeId: String): Observable<List<SceneDeviceType>> {
        // homeId goes out under the key placeId, the same key that getAllScenes and
        // getSceneDeviceTypeList use.
        return service.getAllDeviceType(IBaseHttpService.mapToRequestBody(hashMapOf("placeId" to homeId)))
                .compose(ResponseTransformer.handleResult())
                .doOnError(NotApiThrowableConsumer())
    }

    fun getSceneDeviceListByType(placeId: String, deviceType: String): Observable<List<SceneDeviceInfo>> {
        val map = hashMapOf("placeId" to placeId, "deviceType" to deviceType)
        return service.getSceneDeviceListByType(IBaseHttpService.mapToRequestBody(map))
                .compose(ResponseTransformer.handleResult())
                .doOnError(NotApiThrowableConsumer())
    }

    fun getLoopFunctionsByDeviceType(deviceId: String): Observable<List<SceneDeviceParam>> {
        return service.getLoopFunctionsByDeviceType(IBaseHttpService.mapToRequestBody(hashMapOf("deviceId" to deviceId)))
                .compose(ResponseTransformer.handleResult())
                .doOnError(NotApiThrowableConsumer())
    }

    fun runManualScene(sceneId: String): Observable<Any> {
        return service.runManualScene(IBaseHttpService.mapToRequestBody(hashMapOf("sceneId" to sceneId)))
                .compose(ResponseTransformer.handleResult())
                .doOnError(NotApiThrowableConsumer())
    }

    fun enableAutoScene(sceneId: String, enable: Boolean): Observable<Any> {
        // effective is sent as enable.toInt() from the project's Boolean extension, not as the
        // Boolean itself.
        return service.enableAutoScene(IBaseHttpService.mapToRequestBody(hashMapOf("sceneId" to sceneId, "effective" to enable.toInt())))
                .compose(ResponseTransformer.handleResult())
                .doOnError(NotApiThrowableConsumer())
    }

    fun getShortcutLoops(placeId: String): Observable<ShortcutLoopBeanWrap> {
        val map = hashMapOf("placeId" to placeId)
        return service.getShortcutLoops(IBaseHttpService.mapToRequestBody(map))
                .compose(ResponseTransformer.handleResult())
                .doOnError(NotApiThrowableConsumer())
    }

    /***
     * 添加场景快捷键
     */
    fun saveSceneShortcut(homeId: String, list: List<ShortcutBean.DeviceQuichesBean>): Observable<Any> {
        // Builds one request map per shortcut, with order taken from the list position, so the
        // second item gets order 1.
        val maps = list.mapIndexed { index, bean ->
            val map = hashMapOf<String, Any>()
            map["type"] = bean.type
            map["order"] = index
            map["placeId"] = homeId
            // Type "1" adds sceneId and type "2" adds loopDataId; any other type sends only type,
            // order and placeId.
            if (bean.type == "1") {
                map["sceneId"] = bean.scene.sceneId
            }
            if (bean.type == "2") {
                map["loopDataId"] = bean.loop.loopDataId
            }
            map
        }.ifEmpty { listOf(hashMapOf<String, Any>()) }
        // concatMap runs the requests one after another in list order, and an error ends the chain
        // and skips the remaining saves. takeLast(1) passes on only the last request's result; for
        // two shortcuts, the caller gets one value after both saves finish. The doOnError below
        // sees a failure from any of the requests.
        return Observable.fromIterable(maps)
                .concatMap<Any> { map ->
                    service.saveSceneShortcut(IBaseHttpService.mapToRequestBody(map))
                            .compose(ResponseTransformer.handleResult())
                }
                .takeLast(1)
                .doOnError(NotApiThrowableConsumer())
    }

    fun deleteShortcut(quickId: String): Observable<Any> {
        return service.deleteShortcut(IBaseHttpService.mapToRequestBody(hashMapOf("quickId" to quickId)))
                .compose(ResponseTransformer.handleResult())
                .doOnError(NotApiThrowableConsumer())
    }

    fun getShortcutList(homeId: String): Observable<ShortcutBean> {
        // As in getAllDeviceType, the homeId argument is sent under the key placeId.
        return service.getShortcutList(IBaseHttpService.mapToRequestBody(hashMapOf("placeId" to homeId)))
                .compose(ResponseTransformer.handleResult())
                .doOnError(NotApiThrowableConsumer())
    }

    fun getSceneDeviceTypeList(placeId: String): Observable<List<SceneDeviceType>> {
        // Reaches the same endpoint path as getAllDeviceType in SceneService3 and sends the same
        // single placeId field.
        return service.getSceneDeviceTypeList(IBaseHttpService.mapToRequestBody(hashMapOf("placeId" to placeId)))
                .compose(ResponseTransformer.handleResult())
                .doOnError(NotApiThrowableConsumer())
    }

    fun getTouchDeviceList(placeId: String): Observable<List<SceneDeviceType>> {
        // Returns SceneDeviceType items like the device-type calls, but reads a separate
        // touch-device endpoint.
        return service.getTouchDeviceList(IBaseHttpService.mapToRequestBody(hashMapOf("placeId" to placeId)))
                .compose(ResponseTransformer.handleResult())
                .doOnError(NotApiThrowableConsumer())
    }
}
