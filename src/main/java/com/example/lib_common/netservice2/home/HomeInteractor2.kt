/*
 * Wraps HomeService for home, room, shortcut-loop and manual-scene calls. Each method puts its
 * arguments into a map under the field names the server expects and builds a request body with
 * IBaseHttpService.mapToFormRequestBody. It then calls the matching service method and applies
 * ResponseTransformer.handleResult, which turns Observable<Response<T>> into Observable<T>.
 * NotApiThrowableConsumer is attached to errors without stopping them. Nothing is sent until a
 * caller subscribes.
 */
package com.example.lib_common.netservice2.home

import com.example.lib_common.base.NotApiThrowableConsumer
import com.example.lib_common.entity.HomeBean
import com.example.lib_common.entity.RoomBean
import com.example.lib_common.entity2.ShortcutLoopBeanWrap
import com.example.lib_common.http.NetWorkManager
import com.example.lib_common.http.response.ResponseTransformer
import com.lib_common.base.IBaseHttpService
import io.reactivex.Observable

object HomeInteractor2 {

    /**
     * Created on first access to the object; since it is a var, reassigning it changes the service
     * used by all later calls.
     */
    var service: HomeService = NetWorkManager.getInstance().getService(HomeService::class.java)

    /**
     * 获取用户家庭列表
     */
    fun getHomes(userId: String): Observable<List<HomeBean>> {
        val map = hashMapOf<String, Any>("userId" to userId)
        return service.getHomes(IBaseHttpService.mapToFormRequestBody(map))
                .compose(ResponseTransformer.handleResult())
                .doOnError(NotApiThrowableConsumer())
    }

    /**
     * 获取家庭房间列表
     */
    fun getRooms(homeId: String): Observable<List<RoomBean>> {
        val map = hashMapOf<String, Any>("homeId" to homeId)
        return service.getRooms(IBaseHttpService.mapToFormRequestBody(map))
                .compose(ResponseTransformer.handleResult())
                .doOnError(NotApiThrowableConsumer())
    }

    /**
     * 添加房间
     */
    fun addRoom(homeId: Long, roomName: String): Observable<RoomBean> {
        // homeId enters the map as a Long, while the other calls pass String ids.
        val map = hashMapOf<String, Any>("homeId" to homeId, "roomName" to roomName)
        return service.addRoom(IBaseHttpService.mapToFormRequestBody(map))
                .compose(ResponseTransformer.handleResult())
                .doOnError(NotApiThrowableConsumer())
    }

    /**
     * 获取房间默认名称
     */
    fun getRoomNames(): Observable<RoomBean> {
        // No fields, so the body is built from an empty map.
        val map = hashMapOf<String, Any>()
        return service.getRoomNames(IBaseHttpService.mapToFormRequestBody(map))
                .compose(ResponseTransformer.handleResult())
                .doOnError(NotApiThrowableConsumer())
    }

    fun getShortcutLoops(homeId: String): Observable<ShortcutLoopBeanWrap> {

        val map = hashMapOf<String, Any>("homeId" to homeId)
        return service.getShortcutLoops(IBaseHttpService.mapToFormRequestBody(map))
                .compose(ResponseTransformer.handleResult())
                .doOnError(NotApiThrowableConsumer())
    }
    /**
     * 执行手动场景
     * @param sceneId  场景id
     */
    fun runManualScene(sceneId: String): Observable<Any> {
        val map = hashMapOf<String, Any>("sceneId" to sceneId)
        // Goes through the service's runShortcutScene method, which posts to controlScene201.
        return service.runShortcutScene(IBaseHttpService.mapToFormRequestBody(map))
                .compose(ResponseTransformer.handleResult())
                .doOnError(NotApiThrowableConsumer())
    }
}
