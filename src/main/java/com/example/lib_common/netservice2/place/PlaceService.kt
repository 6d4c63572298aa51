/*
 * Declares Retrofit POST endpoints for houses (places), rooms, gateways, sharing, user profile and
 * region/category management. Each takes a prebuilt RequestBody and returns an RxJava Observable
 * of a Response wrapper around the typed payload. Older calls post either to an absolute root URL
 * on one of several hosts or to "/". Retrofit lets an absolute URL replace the base URL, while "/"
 * keeps the base URL's scheme, host and port and drops its path, so many methods share one URL and
 * differ only in the body they send. Newer calls use fixed paths under /smart-place/place/, and
 * many add a urlTag header set to place or place_new.
 */
package com.example.lib_common.netservice2.place

import com.example.lib_common.entity.CallsBean
import com.example.lib_common.entity.GatewayBean
import com.example.lib_common.entity.HistoryMsgBean
import com.example.lib_common.entity.HomeBean
import com.example.lib_common.entity.HouseTypeBean
import com.example.lib_common.entity.IsNewGatewayidVBean
import com.example.lib_common.entity.LoginBean
import com.example.lib_common.entity.MBean
import com.example.lib_common.entity.MyMessageBean
import com.example.lib_common.entity.NoValueBean
import com.example.lib_common.entity.Province
import com.example.lib_common.entity.RoomBean
import com.example.lib_common.entity.SelectGateLineBean
import com.example.lib_common.entity.SelectGatewayBean
import com.example.lib_common.entity.SlectShareHomeBean
import com.example.lib_common.entity.SysHomeInfo
import com.example.lib_common.entity2.place.PlaceDetailBean
import com.example.lib_common.entity2.place.PlaceLinkageListBean
import com.example.lib_common.entity2.place.PlaceListBean
import com.example.lib_common.entity2.place.PlaceTimingListBean
import com.example.lib_common.entity2.place.RegionListBean
import com.example.lib_common.entity2.place.RegionTypeBean
import com.example.lib_common.http.response.Response

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface PlaceService {


    /**
     * 获取房屋信息
     *
     */
    @POST("https://api-place.vendor.example:51500/")
    fun getsysroom(@Body account: RequestBody): Observable<Response<SysHomeInfo>>


    /**
     * 删除房屋（系统）
     *
     */
    @POST("https://api-place.vendor.example:51500/")
    fun deleteHome(@Body account: RequestBody): Observable<Response<HomeBean>>


    /**
     * 修改房屋（系统）
     *
     */
    @POST("https://api-place.vendor.example:51500/")
    fun updateHome(@Body body: RequestBody): Observable<Response<HomeBean>>


    /**
     *获取房屋详情（系统）
     *
     */
    @POST("/")
    fun getHomeDetails(@Body body: RequestBody): Observable<Response<HomeBean>>



    /**
     *获取网关(l)
     *
     */
    @Headers(value = ["urlTag:place_new"])
    @POST("https://api-place.vendor.example:51500/")
    fun getGatewayidList(@Body body: RequestBody): Observable<Response<MBean>>


    /**
     *添加网关(l)
     *
     */
    @Headers(value = ["urlTag:place_new"])
    @POST("/")
    fun addGatewayid(@Body body: RequestBody): Observable<Response<GatewayBean>>

    /**
     *删除网关(l)
     *
     */
    @Headers(value = ["urlTag:place_new"])
    @POST("/")
    fun delGatewayid(@Body body: RequestBody): Observable<Response<GatewayBean>>
    /**
     * 查询网关是否更换
     *
     */
    @POST("/")
    fun isNewGatewayidV(@Body account: RequestBody): Observable<Response<IsNewGatewayidVBean>>



    /**
           * 查询网关下设备
     *
     */
    @POST("/")
    fun selectGateway(@Body account: RequestBody): Observable<Response<SelectGatewayBean>>

    /**
     *获取房间(l)
     *
     */
    @Headers(value = ["urlTag:place_new"])
    @POST("https://api-place.vendor.example:51500/")
    fun getHomeALLRoom(@Body body: RequestBody): Observable<Response<MBean>>

    /**
     *网关升级(l)
     *
     */
    @Headers(value = ["urlTag:place_new"])
    @POST("https://api-place.vendor.example:51500/")
    fun getCall(@Body body: RequestBody): Observable<Response<CallsBean>>

    /**
     * The payload is a List of HouseTypeBean rather than a single bean. Posting to "/" means the
     * host and port come from the Retrofit base URL, and the request carries urlTag place_new.
     */
    @Headers(value = ["urlTag:place_new"])
    @POST("/")
    fun getHouseTypeList(@Body account: RequestBody): Observable<Response<List<HouseTypeBean>>>


    /**
     * Carries urlTag place rather than place_new, although it posts to the same absolute place
     * host as the place_new calls; the absolute URL overrides the base URL whatever the header
     * says.
     */
    @Headers(value = ["urlTag:place"])
    @POST("https://api-place.vendor.example:51500/")
    fun slectShareHome(@Body body: RequestBody): Observable<Response<SlectShareHomeBean>>

    /**
     * updateCustomRoom and addCustomRoom below share the same absolute URL, header and RoomBean
     * result, so only the request body separates the two operations on the wire.
     */
    @Headers(value = ["urlTag:place_new"])
    @POST("https://api-place.vendor.example:51500/")
    fun updateCustomRoom(@Body body: RequestBody): Observable<Response<RoomBean>>

    @Headers(value = ["urlTag:place_new"])
    @POST("https://api-place.vendor.example:51500/")
    fun addCustomRoom(@Body body: RequestBody): Observable<Response<RoomBean>>

    /**
     * Sent without any urlTag header, unlike the custom-room add and update calls just above.
     */
    @POST("https://api-place.vendor.example:51500/")
    fun deleteCustomRoom(@Body account: RequestBody): Observable<Response<NoValueBean>>

    /**
     * Posts to the same URL as deleteCustomRoom with the same NoValueBean result, so again only
     * the body differs.
     */
    @POST("https://api-place.vendor.example:51500/")
    fun updateRoom(@Body body: RequestBody): Observable<Response<NoValueBean>>


    /**
     * Targets the user host on its own port instead of the place host, yet still carries urlTag
     * place.
     */
    @Headers(value = ["urlTag:place"])
    @POST("https://api-user.vendor.example:51100/")
    fun updateMobi(@Body body: RequestBody): Observable<Response<MyMessageBean>>

    /**
     * Relative "/" with no urlTag header: the request goes to whatever host and port the Retrofit
     * base URL names.
     */
    @POST("/")
    fun selectgateline(@Body account: RequestBody): Observable<Response<SelectGateLineBean>>

    /**
     * Reuses IsNewGatewayidVBean as its payload type, the same type isNewGatewayidV returns.
     */
    @POST("/")
    fun serverNotification(@Body account: RequestBody): Observable<Response<IsNewGatewayidVBean>>

    /**
     *设置网关名称server1
     *
     */
    @POST("/")
    fun udpategatewayname(@Body account: RequestBody): Observable<Response<SelectGateLineBean>>

    /**
     *添加设备网关 server 1
     *
     */
    @POST("/")
    fun updateGatewayDevice(@Body account: RequestBody): Observable<Response<SelectGatewayBean>>

    /**
     *获取分享人信息(l)
     *
     */
    @POST("https://api-place.vendor.example:51500/")
    fun selectHome(@Body body: RequestBody): Observable<Response<MBean>>








    /**
     *共享房屋列表(l)
     *
     */
    @Headers(value = ["urlTag:place"])
    @POST("https://api-place.vendor.example:51500/")
    fun shareHom(@Body body: RequestBody): Observable<Response<CallsBean>>


    /**
     *删除共享房屋列表(l)
     *
     */
    @POST("https://api-place.vendor.example:51500/")
    fun deletesharehome(@Body body: RequestBody): Observable<Response<HomeBean>>


    /**
     * 系统消息列表
     *
     */
    @POST("/")
    fun getSystemMsg(@Body account: RequestBody): Observable<Response<HistoryMsgBean>>

    /**
     *修改共享列表(l)
     *
     */
    @Headers(value = ["urlTag:place"])
    @POST("https://api-place.vendor.example:51500/")
    fun updateShareHome(@Body body: RequestBody): Observable<Response<CallsBean>>


    /**
     *  密保邮箱服务
     *
     */
    @POST("https://api-user.vendor.example:51100/")
    fun security(@Body account: RequestBody): Observable<Response<LoginBean>>


    /**
     *选择已有用户（）
     *
     */
    @Headers(value = ["urlTag:place"])
    @POST("https://api-user.vendor.example:51100/")
    fun mymessage(@Body body: RequestBody): Observable<Response<MyMessageBean>>


    /**
     *重新登录
     *
     */
    @POST("https://api-user.vendor.example:51100/")
    fun reginStart(@Body account: RequestBody): Observable<Response<LoginBean>>

    /**
     * 发送验证码
     *
     */
    @Headers(value = ["urlTag:place"])
    @POST("/")
    fun updatepass(@Body body: RequestBody): Observable<Response<MyMessageBean>>


    /**
     * .修改昵称
     */
    @POST("https://api-user.vendor.example:51100/")
    fun nickName(@Body account: RequestBody): Observable<Response<MyMessageBean>>

    /**
     *获取省级地址信息
     *
     */
    @POST("https://api-xiang.vendor.example:55200/")
    fun getProvince(@Body account: RequestBody): Observable<Response<Province>>
    
    
    /**
     * 获取所有分享房屋
     */
    @Headers(value = ["urlTag:place_new"])
    @POST("/smart-place/place/getUserPlaceList")
    fun getAllPlace(@Body body: RequestBody): Observable<Response<List<PlaceListBean>>>

    /**
     * 新增分类
     */
    @Headers(value = ["urlTag:place_new"])
    @POST("/smart-place/place/addRegion")
    fun addRegion(@Body body: RequestBody): Observable<Response<Any>>


    /**
     * 获取分类类型
     */
    @Headers(value = ["urlTag:place_new"])
    @POST("/smart-place/place/getRegionTypeList")
    fun getRegionTypeList(): Observable<Response<List<RegionTypeBean>>>

    /**
     * 删除分类
     */
    @Headers(value = ["urlTag:place_new"])
    @POST("/smart-place/place/deleteRegion")
    fun deleteRegion(@Body body: RequestBody): Observable<Response<Any>>

    /**
     * 修改分类名称
     */
    @Headers(value = ["urlTag:place_new"])
    @POST("/smart-place/place/updateRegionName")
    fun updateRegionName(@Body body: RequestBody): Observable<Response<Any>>

    /**
     * 获取分类列表详情
     */
    @Headers(value = ["urlTag:place_new"])
    @POST("/smart-place/place/getRegionList")
    fun getRegionList(@Body body: RequestBody): Observable<Response<List<RegionListBean>>>

    /**
     * 修改分类顺序
     */
    @Headers(value = ["urlTag:place_new"])
    @POST("/smart-place/place/updateRegionIndex")
    fun updateRegionIndex(@Body body: RequestBody): Observable<Response<Any>>

    /**
     * 新增房屋信息
     */
    @Headers(value = ["urlTag:place_new"])
    @POST("/smart-place/place/savePlace")
    fun savePlace(@Body body: RequestBody): Observable<Response<Any>>

    /**
     * 获取房屋详情
     */
    @Headers(value = ["urlTag:place_new"])
    @POST("/smart-place/place/getPlaceInfo")
    fun getPlaceInfo(@Body body: RequestBody): Observable<Response<PlaceDetailBean>>

    /**
     * 获取场景联动列表
     */
    @Headers(value = ["urlTag:place_new"])
    @POST("/smart-place/place/getPlaceDeviceLinkageList")
    fun getPlaceLinkageList(@Body body: RequestBody): Observable<Response<List<PlaceLinkageListBean>>>

    /**
     * 获取定时跳转列表
     */
    @Headers(value = ["urlTag:place_new"])
    @POST("/smart-place/place/getTimeSceneList")
    fun getPlaceTimingList(@Body body: RequestBody): Observable<Response<List<PlaceTimingListBean>>>

    /**
     * 删除房屋
     */
    @Headers(value = ["urlTag:place_new"])
    @POST("/smart-place/place/deletePlace")
    fun deletePlace(@Body body: RequestBody): Observable<Response<Any>>

    /**
     * 转让房屋
     */
    @Headers(value = ["urlTag:place_new"])
    @POST("/smart-place/place/transferPlace")
    fun transferPlace(@Body body: RequestBody): Observable<Response<NoValueBean>>

}
