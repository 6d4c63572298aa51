/*
 * Declares the Retrofit contract for the home, room, device, gateway, house-type and shortcut
 * endpoints. Each method POSTs one prebuilt RequestBody as its @Body to a fixed path and returns
 * an Observable of the server's Response wrapper around the payload type. HomeManagerInteractor
 * builds those bodies and unwraps the Response. Each method also adds a fixed urlTag header whose
 * value is device, home_manager or house.
 */
package com.example.lib_common.netservice2.homemanager

import com.example.lib_common.entity.Device
import com.example.lib_common.entity.GatewayBean
import com.example.lib_common.entity.HomeBean
import com.example.lib_common.entity.HouseTypeBean
import com.example.lib_common.entity.RoomBean
import com.example.lib_common.entity2.ShortcutBean
import com.example.lib_common.entity2.ShortcutLoopBeanWrap
import com.example.lib_common.http.response.Response

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface HomeManagerService {

    /**
     * 添加设备
     */
    @POST("/smart-app-family/device/addDevice")
    @Headers("urlTag:device")
    fun addDevice(@Body account: RequestBody): Observable<Response<Device>>

    /**
     * 新增居所
     */
    @POST("/smart-place/place/savePlace")
    @Headers("urlTag:home_manager")
    fun addHouseTypeHome(@Body account: RequestBody): Observable<Response<HomeBean>>

    /**
     * 户型列表
     */
    @POST("/smart-house-type/houseType/getAllHouseTypeInfo")
    @Headers("urlTag:house")
    fun getHouseTypeList(@Body account: RequestBody): Observable<Response<List<HouseTypeBean>>>

    /**
     * 据用户id显示家庭列表
     */
    @POST("/smart-place/place/getUserPlaceList")
    @Headers("urlTag:home_manager")
    fun getHomes(@Body account: RequestBody): Observable<Response<List<HomeBean>>>

    /**
     * 根据家庭id 获取房间
     */
    @POST("/smart-place/place/getRegionListById")
    @Headers("urlTag:home_manager")
    fun getRooms(@Body account: RequestBody): Observable<Response<List<RoomBean>>>

    /**
     * 获取居所详情
     */
    @POST("/smart-place/place/getPlaceInfo")
    @Headers("urlTag:home_manager")
    fun getHomeDetailsNew(@Body account: RequestBody): Observable<Response<HomeBean>>

    /**
     * 根据家庭id 获取网关列表
     */
    @POST("/smart-place/place/getPlaceGatewayList")
    @Headers("urlTag:home_manager")
    fun getHomeGateway(@Body account: RequestBody): Observable<Response<List<GatewayBean>>>

    /**
     * 根据家庭id 获取设备
     */
    @POST("/smart-place/place/getPlaceUseDevices")
    @Headers("urlTag:home_manager")
    fun getUseDevices(@Body account: RequestBody): Observable<Response<List<Device>>>

    /**
     *  根据房间id 获取设备
     */
    @POST("/smart-place/place/getDevices")
    @Headers("urlTag:home_manager")
    fun getDevices(@Body account: RequestBody): Observable<Response<List<Device>>>

    /**
     *  获取快捷方式
     */
    @Headers("urlTag:device")
    @POST("/smart-app-family/device2/getQuick")
    fun getShortcutList(@Body account: RequestBody): Observable<Response<ShortcutBean>>

    /**
     *  保存快捷方式
     */
    @Headers("urlTag:device")
    @POST("/smart-app-family/device2/addQuick")
    fun saveSceneShortcut(@Body account: RequestBody): Observable<Response<Any>>

    /**
     *  删除快捷方式
     */
    @Headers("urlTag:device")
    @POST("/smart-app-family/device2/deleteQuick")
    fun deleteShortcut(@Body account: RequestBody): Observable<Response<Any>>

    /**
     *  获取循环联动列表
     */
    @Headers("urlTag:device")
    @POST("/smart-app-family/device2/getLoopsByHomeId")
    fun getShortcutLoops(@Body account: RequestBody): Observable<Response<ShortcutLoopBeanWrap>>
}
