/*
 * Declares the Retrofit POST endpoints for user profile, gateway, home, room and share-home
 * operations. Every method takes a raw RequestBody and returns an Observable of Response wrapping
 * a typed bean. Absolute URLs in the annotations point at separate user, place and region hosts
 * and replace the Retrofit base URL, while "/" resolves against whatever base URL the Retrofit
 * instance was built with. Many methods post to the identical URL, so the body built by the caller
 * is the only thing that tells the operations apart. With Retrofit's RxJava adapter, nothing is
 * sent until the returned Observable is subscribed.
 */
package com.evrivex.module_personal.service

import com.example.lib_common.entity.CallsBean
import com.example.lib_common.entity.GatewayBean
import com.example.lib_common.entity.HistoryMsgBean
import com.example.lib_common.entity.HomeBean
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
import com.example.lib_common.http.response.Response
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Each method maps one call to one HTTP POST. Callers build the RequestBody themselves, so field
 * names and encoding are their concern, and subscribing to a returned Observable again sends the
 * request again.
 */
interface PersonalService {

    /**我的信息*/
    @POST("https://user.backend.example:51100/")
    fun mymessage(@Body body: RequestBody): Observable<Response<MyMessageBean>>

    /**绑定微信号*/
    @POST("https://user.backend.example:51100/")
    fun nickName(@Body account: RequestBody):Observable<Response<MyMessageBean>>


    /**
     * Posts to the same user-host URL as mymessage and nickName and decodes into the same
     * MyMessageBean type.
     */
    @POST("https://user.backend.example:51100/")
    fun updateMobi(@Body body: RequestBody): Observable<Response<MyMessageBean>>

    /**
     * Shares the user host and the LoginBean reply type with security, so only the body contents
     * separate the two calls.
     */
    @POST("https://user.backend.example:51100/")
    fun reginStart(@Body account: RequestBody): Observable<Response<LoginBean>>



    /**消息提醒*/
    @POST("/")
    fun serverNotification(@Body account: RequestBody): Observable<Response<IsNewGatewayidVBean>>
    /**查询历史报警消息*/
    @POST("/")
    fun getSystemMsg(@Body account: RequestBody):Observable<Response<HistoryMsgBean>>

    /**选择网关*/
    @POST("/")
    fun selectgateline(@Body account: RequestBody): Observable<Response<SelectGateLineBean>>


    /**
     *
     * 网关SN对应的网关ID是否存在
     */
    @POST("/")
    fun isNewGatewayidV(@Body account: RequestBody): Observable<Response<IsNewGatewayidVBean>>

    /**
     *
     * 删除网关SN对应的网关
     */
    @POST("/")
    fun delGatewayid(@Body body: RequestBody): Observable<Response<GatewayBean>>

    /**
     *
     * 更新网关SN对应的网关ID
     */
    @POST("/")
    fun addGatewayid(@Body body: RequestBody): Observable<Response<GatewayBean>>

    /**
     * confirm
     */
    @POST("https://user.backend.example:51100/")
    fun security(@Body account: RequestBody): Observable<Response<LoginBean>>
    /**
     *
     * 获取系统房间信息
     */
    @POST("https://place.backend.example:51500/")
    fun getsysroom(@Body account: RequestBody): Observable<Response<SysHomeInfo>>

    /**
     *
     * 获取网关ID列表
     */
    @POST("https://place.backend.example:51500/")
    fun getGatewayidList(@Body body:RequestBody): Observable<Response<MBean>>

    /**
     *
     * 修改网关名称
     */
    @POST("/")
    fun udpategatewayname(@Body account: RequestBody): Observable<Response<SelectGateLineBean>>

    /**
     *
     * 更改时区
     */
    @POST("/")
    fun updateGatewayDevice(@Body account: RequestBody): Observable<Response<SelectGatewayBean>>
  /**
   * Posts to the place host like the home and room calls, and its CallsBean reply type is also
   * used by shareHom and updateShareHome.
   */
  @POST("https://place.backend.example:51500/")
    fun getCall(@Body body: RequestBody): Observable<Response<CallsBean>>

    /**
     * This is the only endpoint on the region host, and its reply decodes into a single Province
     * bean.
     */
    @POST("https://region.backend.example:55200/")
    fun getProvince(@Body account: RequestBody): Observable<Response<Province>>

    /**选择网关*/
    @POST("/")
    fun selectGateway(@Body account: RequestBody):Observable<Response<SelectGatewayBean>>

    //房间模块

    @POST("https://place.backend.example:51500/")
    fun newHome(@Body body: RequestBody): Observable<Response<HomeBean>>

    /**修改*/
    @POST("https://place.backend.example:51500/")
    fun updateHome(@Body body: RequestBody): Observable<Response<HomeBean>>

    /**查询家庭*/
    @POST("https://place.backend.example:51500/")
    fun selectHome(@Body body: RequestBody): Observable<Response<MBean>>

    //新建自定义房间
    @POST("https://place.backend.example:51500/")
    fun addCustomRoom(@Body body: RequestBody): Observable<Response<RoomBean>>

    //修改自定义房间
    @POST("https://place.backend.example:51500/")
    fun updateCustomRoom(@Body body: RequestBody): Observable<Response<RoomBean>>

    //修改房间
    @POST("https://place.backend.example:51500/")
    fun updateRoom(@Body body: RequestBody): Observable<Response<NoValueBean>>

    //查询所有房间
    @POST("https://place.backend.example:51500/")
    fun getHomeALLRoom(@Body body: RequestBody): Observable<Response<MBean>>

    //删除自定义房间
    @POST("https://place.backend.example:51500/")
    fun deleteCustomRoom(@Body account: RequestBody):Observable<Response<NoValueBean>>

    /**家庭详情*/
    @POST("/")
    fun getHomeDetails(@Body body: RequestBody): Observable<Response<HomeBean>>
    /**
     *
     * 修改网关密码
     */
    @POST("/")
    fun updatepass(@Body body: RequestBody):Observable<Response<MyMessageBean>>

    /**创建分享家*/
    @POST("https://place.backend.example:51500/")
    fun shareHom(@Body body: RequestBody): Observable<Response<CallsBean>>

    /**
     * Posts to the place host, and its reply is the only one decoded as SlectShareHomeBean.
     */
    @POST("https://place.backend.example:51500/")
    fun slectShareHome(@Body body: RequestBody): Observable<Response<SlectShareHomeBean>>

    /**
     * Uses the same place-host URL and CallsBean reply type as shareHom, so the two calls differ
     * only in the body the caller sends.
     */
    @POST("https://place.backend.example:51500/")
    fun updateShareHome(@Body body: RequestBody): Observable<Response<CallsBean>>

    /**删除分享家*/
    @POST("https://place.backend.example:51500/")
    fun deletesharehome(@Body body: RequestBody): Observable<Response<HomeBean>>

    /**删除家*/
    @POST("https://place.backend.example:51500/")
    fun deleteHome(@Body account: RequestBody): Observable<Response<HomeBean>>

}
