/*
 * Wraps the home-management endpoints of HomeManagerService in methods that pack their arguments
 * into a key–value map, turn the map into a request body, and return the reply as an RxJava
 * Observable. Each method follows the same chain: build the map, convert it through
 * IBaseHttpService, call the service, and compose ResponseTransformer.handleResult() to turn the
 * Response wrapper into the bare payload type. NotApiThrowableConsumer is then attached with
 * doOnError. The object keeps no state besides the shared service reference, so calls need no
 * particular order, and no request starts until a caller subscribes.
 */
package com.example.lib_common.netservice2.homemanager

import android.util.Log

import com.example.lib_common.base.NotApiThrowableConsumer
import com.example.lib_common.entity.Device
import com.example.lib_common.entity.GatewayBean
import com.example.lib_common.entity.HomeBean
import com.example.lib_common.entity.HouseTypeBean
import com.example.lib_common.entity.RoomBean
import com.example.lib_common.entity2.ShortcutBean
import com.example.lib_common.entity2.ShortcutLoopBeanWrap
import com.example.lib_common.http.NetWorkManager
import com.example.lib_common.http.response.ResponseTransformer
import com.google.gson.Gson
import com.lib_common.base.IBaseHttpService

import io.reactivex.Observable

object HomeManagerInteractor {

    /**
     * Fetched from NetWorkManager when the object is first accessed. Because it is a var,
     * assigning another HomeManagerService here changes the target of every method below.
     */
    var service = NetWorkManager.getInstance().getService(HomeManagerService::class.java)

    /**
     * 新增户型
     */
    fun addHouseTypeHome(
        floor: Int,
        placeName: String,
        houseTypeId: Int,
        position: String,
        locatinDetail: String,
        defaultAdd: Int,
        placeId: Int
    ): Observable<HomeBean> {
        val paramMap = HashMap<String, Any>()
        paramMap["floor"] = floor
        paramMap["placeName"] = placeName
        paramMap["houseTypeId"] = houseTypeId
        paramMap["position"] = position
        // The locatinDetail argument is sent under the key "address", not under its own name.
        paramMap["address"] = locatinDetail
        paramMap["defaultAdd"] = defaultAdd
        // A placeId of 0 leaves the key out entirely, while placeId = 7 sends "placeId": 7.
        if (placeId != 0) {
            paramMap["placeId"] = placeId
        }
        // handleResult() turns Observable<Response<HomeBean>> into Observable<HomeBean>. doOnError
        // only observes a failure, which still reaches the subscriber.
        return service.addHouseTypeHome(IBaseHttpService.mapToRequestBody(paramMap))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }

    /**
     * 户型列表
     */
    fun getHouseTypeList(): Observable<List<HouseTypeBean>> {
        // The endpoint takes no arguments, but an empty map is still converted so that a body is
        // posted.
        val paramMap = HashMap<String, Any>()
        return service.getHouseTypeList(IBaseHttpService.mapToRequestBody(paramMap))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }

    /**
     * 家庭列表
     */
    fun getHomes(userId: String): Observable<List<HomeBean>> {
        val paramMap = HashMap<String, Any>()
        paramMap["userId"] = userId
        return service.getHomes(IBaseHttpService.mapToRequestBody(paramMap))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }

    /**
     * 根据家庭id 获取房间
     */
    fun getRooms(homeId: String,share: Boolean): Observable<List<RoomBean>> {
        val paramMap = HashMap<String, Any>()
        // The home id is sent under the key "placeId", the same name used by getHomeDetailsNew,
        // getHomeGateway and getUseDevices.
        paramMap["placeId"] = homeId
        paramMap["share"] = share
        return service.getRooms(IBaseHttpService.mapToRequestBody(paramMap))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }

    /**
     * 获取居所详情
     */
    fun getHomeDetailsNew(homeId: Long,share: Boolean): Observable<HomeBean> {
        val paramMap = HashMap<String, Any>()
        paramMap["placeId"] = homeId
        paramMap["share"] = share
        return service.getHomeDetailsNew(IBaseHttpService.mapToRequestBody(paramMap))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }

    /**
     * 根据家庭id 获取网关列表
     */
    fun getHomeGateway(homeId: String): Observable<List<GatewayBean>> {
        val paramMap = HashMap<String, Any>()
        paramMap["placeId"] = homeId
        return service.getHomeGateway(IBaseHttpService.mapToRequestBody(paramMap))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }

    /**
     * 根据家庭id 获取设备
     */
    fun getUseDevices(homeId: String,share: Boolean): Observable<List<Device>> {
        val paramMap = HashMap<String, Any>()
        paramMap["placeId"] = homeId
        paramMap["share"] = share
        return service.getUseDevices(IBaseHttpService.mapToRequestBody(paramMap))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }

    /**
     *  根据homeId 及房间id获取房间设备
     */
    fun getDevices(roomId: String, placeId: Long, share: Boolean): Observable<List<Device>> {
        val paramMap = HashMap<String, Any>()
        // The room id is sent as "regionId" next to the home's "placeId". Here placeId is a Long,
        // while the other methods pass the home id as a String.
        paramMap["regionId"] = roomId
        paramMap["placeId"] = placeId
        paramMap["share"] = share
        return service.getDevices(IBaseHttpService.mapToRequestBody(paramMap))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }

    /**
     *  获取快捷方式列表
     */
    fun getShortcutList(homeId: String): Observable<ShortcutBean> {
        // Unlike the place endpoints, this one names the key "homeId" and uses
        // mapToFormRequestBody rather than mapToRequestBody. deleteShortcut and getShortcutLoops
        // do the same.
        val paramMap = hashMapOf(
            "homeId" to homeId
        )
        return service.getShortcutList(IBaseHttpService.mapToFormRequestBody(paramMap))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }

    /**
     *  保存快捷方式
     */
    fun saveSceneShortcut(
        homeId: String,
        list: List<ShortcutBean.DeviceQuichesBean>
    ): Observable<Any> {
        val paramArray = mutableListOf<Any>()
        list.forEachIndexed { index, quickesBean ->
            val paramMap =
                hashMapOf("id" to quickesBean.quickId, "type" to quickesBean.type, "order" to index, "homeId" to homeId)
            // Type "1" adds the scene's sceneId and type "2" adds the loop's loopDataId. Any other
            // type sends only id, type, order and homeId.
            if (quickesBean.type == "1") {
                paramMap["sceneId"] = quickesBean.scene.sceneId//场景id
            }
            if (quickesBean.type == "2") {
                paramMap["loopDataId"] = quickesBean.loop.loopDataId//循环
            }
            paramArray.add(paramMap)
        }
        // The whole array is nested under the single key "paramArray", so the body is an object
        // with one entry rather than a bare array.
        val requestMap = hashMapOf("paramArray" to paramArray)
        // Logs the request map serialized with Gson, showing the structure that is passed to
        // mapToRequestBody.
        Log.d("saveSceneShortcut", Gson().toJson(requestMap))
        return service.saveSceneShortcut(IBaseHttpService.mapToRequestBody(requestMap))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }

    /**
     *  删除快捷方式
     */
    fun deleteShortcut(quickId: String): Observable<Any> {
        // The id is sent here under "quickId", whereas saveSceneShortcut sends the shortcut's
        // quickId under "id".
        val paramMap = hashMapOf("quickId" to quickId)
        return service.deleteShortcut(IBaseHttpService.mapToFormRequestBody(paramMap))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }

    /**
     * 获取循环联动列表
     * */
    fun getShortcutLoops(homeId: String): Observable<ShortcutLoopBeanWrap> {
        val paramMap = hashMapOf("homeId" to homeId)
        return service.getShortcutLoops(IBaseHttpService.mapToFormRequestBody(paramMap))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }
}
