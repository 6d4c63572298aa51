/*
 * Wraps the scene endpoints of SceneService: each method puts its arguments into a new HashMap,
 * converts it with mapToFormRequestBody and returns the payload unwrapped by
 * ResponseTransformer.handleResult. On errors, a NotApiThrowableConsumer runs as a side effect.
 * Scenes are added, updated, deleted, listed per home and triggered, and getSceneLoopList fetches
 * the loops of a home. Requests are sent only when the returned Observable is subscribed.
 */
package com.example.lib_common.netservice.scene

import com.example.lib_common.base.NotApiThrowableConsumer
import com.example.lib_common.entity.AutBean
import com.example.lib_common.entity.VirtualSceneBean
import com.example.lib_common.http.NetWorkManager
import com.example.lib_common.http.response.ResponseTransformer
import com.lib_common.base.IBaseHttpService
import io.reactivex.Observable

object SceneInteractor {

    /**
     * Shared service proxy, obtained from NetWorkManager on first access to the object; declared
     * var, so it can be replaced, and each method reads it at call time.
     */
    var mService: SceneService =
        NetWorkManager.getInstance().getService(SceneService::class.java)

    /**
     * 添加场景
     */
    fun addScene(sceneName: String, sceneImage: String,
                 homeId: Long,jsonSceneDevices: String): Observable<AutBean> {
        // jsonSceneDevices is passed through as an already serialized string; nothing here parses
        // or validates it.
        val map = HashMap<String, Any>()
        map["sceneName"] = sceneName
        map["sceneImage"] = sceneImage
        map["homeId"] = homeId
        map["jsonSceneDevices"] = jsonSceneDevices
        return mService.addScene(IBaseHttpService.mapToFormRequestBody(map))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }

    /**
     * 删除场景
     */
    fun deleteScene(sceneId:Long): Observable<String> {
        val map = HashMap<String, Any>()
        map["sceneId"] = sceneId
        return mService.deleteScene(IBaseHttpService.mapToFormRequestBody(map))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }

    /**
     * 查询家庭下场景
     */
    fun selectAllScene(homeId: Long): Observable<List<VirtualSceneBean>> {
        val map = HashMap<String, Any>()
        map["homeId"] = homeId
        return mService.selectAllScene(IBaseHttpService.mapToFormRequestBody(map))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }

    /**
     * 修改场景
     */
    fun updateScene(homeId: Long,id:Long,sceneImage : String,sceneName: String,jsonSceneDevices:String): Observable<AutBean> {
        // Unlike addScene, this also sends id, so the same four scene fields are tied to an
        // existing scene.
        val map = HashMap<String, Any>()
        map["homeId"] = homeId
        map["id"] = id
        map["sceneImage"] = sceneImage
        map["sceneName"] = sceneName
        map["jsonSceneDevices"] = jsonSceneDevices
        return mService.updateScene(IBaseHttpService.mapToFormRequestBody(map))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }

    /**所有回路*/
    fun getSceneLoopList(homeId: Long): Observable<List<AutBean.DefenseImplDevicesBean>> {
        val map = HashMap<String, Any>()
        map["homeId"] = homeId
        return mService.getSceneLoopList(IBaseHttpService.mapToFormRequestBody(map))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }

    /**
     * Takes the scene id as a String, while deleteScene takes a Long; the Observable<Any> payload
     * carries no typed result.
     */
    fun controlScene(sceneId: String): Observable<Any> {
        val map = HashMap<String, Any>()
        map["sceneId"] = sceneId
        return mService.controlScene(IBaseHttpService.mapToFormRequestBody(map))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }

}
