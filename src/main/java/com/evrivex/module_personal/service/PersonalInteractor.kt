/*
 * Builds and sends the personal-module server requests, one method per server operation, each
 * returning an RxJava Observable of a response bean. Most methods fill a fresh HashMap with an
 * "apiName" entry naming the server operation plus their own fields. The map goes through
 * BaseParams.params and IBaseHttpService.mapToRequestBody and then to the matching PersonalService
 * call. shareHome and updateShareHome instead pass a caller-built JSON string straight to
 * mapToRequestBody. Each result then gets the same two steps: ResponseTransformer.handleResult()
 * and a NotApiThrowableConsumer error hook. The object keeps no per-request state, so calls need
 * no set order and share only mService.
 */
package com.evrivex.module_personal.service

import com.example.lib_common.base.NotApiThrowableConsumer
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
import com.example.lib_common.http.NetWorkManager
import com.example.lib_common.http.params.BaseParams
import com.example.lib_common.http.response.ResponseTransformer
import com.example.lib_common.utils.MD5Utils
import com.lib_common.base.IBaseHttpService

import io.reactivex.Observable

object PersonalInteractor {

    /**
     * Fetched once, when the object is first used, from NetWorkManager's singleton. Because it is
     * a var, assigning a new PersonalService changes the target of every later call made through
     * this object, since each method reads the field at call time.
     */
    var mService: PersonalService =
        NetWorkManager.getInstance().getService(PersonalService::class.java)

    /**
     * Sends only the operation name and homeId; the rooms come back as the generic MBean.
     */
    fun getHomeALLRoom(homeId: String): Observable<MBean> {
        val params = HashMap<String, Any>();
        params["apiName"] = "server_GetHomeALLRoom"
        params["homeId"] = homeId

        // Order matters here: doOnError sits after compose, so errors raised by the handleResult
        // transformer reach NotApiThrowableConsumer as well as upstream errors. doOnError only
        // observes, so the error still reaches the subscriber. Every other method repeats this
        // same tail.
        return mService.getHomeALLRoom(IBaseHttpService.mapToRequestBody(BaseParams.params(params)))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }

    /**
     * For addRoom("h1", "Kitchen") the map holds apiName=server_AddCustomRoom, homeId=h1,
     * roomName=Kitchen before BaseParams.params wraps it.
     */
    fun addRoom(homeId: String, roomName: String): Observable<RoomBean> {
        val params = HashMap<String, Any>();
        params["apiName"] = "server_AddCustomRoom"
        params["homeId"] = homeId
        params["roomName"] = roomName

        return mService.addCustomRoom(IBaseHttpService.mapToRequestBody(BaseParams.params(params)))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }


    fun updateCustomRoom(homeId: String, room: RoomBean): Observable<RoomBean> {
        val params = HashMap<String, Any>();
        params["apiName"] = "server_UpdateCustomRoom"

        // Both !! reads throw NullPointerException when the RoomBean lacks a name or id. This
        // happens while the map is being built, so no request is made and no Observable is
        // returned.
        params["roomName"] = room.roomName!!
        params["roomId"] = room.id!!
        params["homeId"] = homeId

        return mService.updateCustomRoom(IBaseHttpService.mapToRequestBody(BaseParams.params(params)))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }

    //创建新家
    fun newHome(homeName: String, icon: String, position: String): Observable<HomeBean> {
        val params = HashMap<String, Any>();
        params["apiName"] = "server_NewHome"
        params["homeName"] = homeName
        // The icon argument travels under the key "wallpaperIcon", the same key updateHome uses.
        params["wallpaperIcon"] = icon
        params["position"] = position




        return mService.newHome(IBaseHttpService.mapToRequestBody(BaseParams.params(params)))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }

    //获取网关列表接口
    fun getGatewayIdList(homeid: String): Observable<MBean> {
        val params = HashMap<String, Any>();
        params["apiName"] = "server_GetGatewayidList"
        // The lower-case homeid parameter is still sent under the key "homeId".
        params["homeId"] = homeid
        return mService.getGatewayidList(IBaseHttpService.mapToRequestBody(BaseParams.params(params)))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }

    //添加网关接口
    fun addGatewayid(barGate: String, homeid: String): Observable<GatewayBean> {
        val params = HashMap<String, Any>();
        params["apiName"] = "server_InsertGate"
        params["barGate"] = barGate
        params["homeId"] = homeid
        // This overload always names the new gateway with this fixed literal. The three-argument
        // overload below sends the same server_InsertGate request with a caller-chosen name.
        params["gatewayName"] = "网关"
        return mService.addGatewayid(IBaseHttpService.mapToRequestBody(BaseParams.params(params)))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }

    //删除网关接口
    fun delGatewayid(barGate: String, homeId: String): Observable<GatewayBean> {
        // Identifies the gateway by both its barGate code and its home.
        val params = HashMap<String, Any>();
        params["apiName"] = "server_DeleteGateway"
        params["barGate"] = barGate
        params["homeId"] = homeId

        return mService.delGatewayid(IBaseHttpService.mapToRequestBody(BaseParams.params(params)))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }

    //呼叫中心 server_GetCall
    fun getCall(): Observable<CallsBean> {
        val params = HashMap<String, Any>();
        // Carries no data fields, only the operation name.
        params["apiName"] = "server_GetCall"
        return mService.getCall(IBaseHttpService.mapToRequestBody(BaseParams.params(params)))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }

    //家庭成员共享
    fun shareHome(json:String): Observable<CallsBean> {
        // Skips the map and BaseParams.params step entirely, so no "apiName" is added here. The
        // caller's JSON string must already hold every field the server needs.
        return mService.shareHom(IBaseHttpService.mapToRequestBody(json))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }
    //修改成员共享power
    fun updateShareHome(json: String): Observable<CallsBean>{
        // Like shareHome, this forwards the caller's JSON string unchanged and adds nothing to it.
        return  mService.updateShareHome(IBaseHttpService.mapToRequestBody(json))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }

    //查询已共享成员server_SlectShareHome
    fun slectShareHome(homeId: String): Observable<SlectShareHomeBean> {
        val params = HashMap<String, Any>();
        params["apiName"] = "server_SlectShareHome"
        // Lists members for one home; entries are removed later through deletesharehome by
        // shareId.
        params["homeId"] = homeId
        return mService.slectShareHome(IBaseHttpService.mapToRequestBody(BaseParams.params(params)))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }

    //我的消息 server_MyMessage
    fun mymessage(homeId: String): Observable<MyMessageBean>{
        val params = HashMap<String, Any>();
        params["apiName"] = "server_MyMessage"
        // Messages are fetched per home, so the caller must pass the current homeId.
        params["homeId"] = homeId
        return mService.mymessage(IBaseHttpService.mapToRequestBody(BaseParams.params(params)))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }

    //设置修改密码 server_UpdatePass
    fun updatepass(pwd: String, oldpass: String): Observable<MyMessageBean>{
        val params = HashMap<String, Any>();
        params["apiName"] = "server_UpdatePass"
        // Both the new and the old password are replaced by MD5Utils.parseStrToMd5U32 output
        // before they enter the map, so the plain text never goes into the request map.
        params["pass"] = MD5Utils.parseStrToMd5U32(pwd)
        params["oldpass"] = MD5Utils.parseStrToMd5U32(oldpass)
        return mService.updatepass(IBaseHttpService.mapToRequestBody(BaseParams.params(params)))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }

    //忘记密码 server_ReginStart
    fun getReginStart(mobi: String): Observable<LoginBean>{
        val params = HashMap<String, Any>();
        params["apiName"] = "server_ReginStart"
        // Starts the flow with only the mobile number; the reply is parsed as a LoginBean.
        params["mobi"] = mobi
        return mService.reginStart(IBaseHttpService.mapToRequestBody(BaseParams.params(params)))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }

    //判断用户server_Security
    fun security(phone: String, type: String, data: String): Observable<LoginBean>{
        val params = HashMap<String, Any>();
        // phone, type and data are forwarded as given, with no checks or conversion here.
        params["apiName"] = "server_Security"
        params["phone"] = phone
        params["type"] = type
        params["data"] = data
        return mService.security(IBaseHttpService.mapToRequestBody(BaseParams.params(params)))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }

    //更新手机号server_UpdateMobi
    fun updateMobi(newmobi: String): Observable<MyMessageBean>{
        val params = HashMap<String, Any>();
        params["apiName"] = "server_UpdateMobi"
        // Only the new number is sent; no old number or code is added by this method.
        params["newmobi"] = newmobi
        return mService.updateMobi(IBaseHttpService.mapToRequestBody(BaseParams.params(params)))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }

    //更新昵称 server_nickName
    fun nickName(nickName: String): Observable<MyMessageBean>{
        val params = HashMap<String, Any>();
        params["apiName"] = "server_nickName"
        // The key matches the parameter name and the apiName suffix, both "nickName".
        params["nickName"] = nickName
        return mService.nickName(IBaseHttpService.mapToRequestBody(BaseParams.params(params)))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }

    //添加网关接口
    fun addGatewayid(barGate: String, homeid: String, gatewayName: String): Observable<GatewayBean> {
        // Same operation as the two-argument addGatewayid, except the gateway name comes from the
        // caller instead of the fixed literal.
        val params = HashMap<String, Any>();
        params["apiName"] = "server_InsertGate"
        params["barGate"] = barGate
        params["homeId"] = homeid
        params["gatewayName"] = gatewayName
        return mService.addGatewayid(IBaseHttpService.mapToRequestBody(BaseParams.params(params)))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }

    //server_DeleteHome
    fun deleteHome(homeId: String): Observable<HomeBean>{
        val json = HashMap<String, Any>()
        json["apiName"] = "server_DeleteHome"
        // Deletes by homeId alone, and the reply is parsed as a HomeBean.
        json["homeId"] = homeId

        return mService.deleteHome(IBaseHttpService.mapToRequestBody(BaseParams.params(json)))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }

    fun getsysroom(): Observable<SysHomeInfo> {
        val json = HashMap<String, Any>()
        // Like getCall, this has no input beyond the operation name.
        json["apiName"] = "server_GetSysRoom"

        return mService.getsysroom(IBaseHttpService.mapToRequestBody(BaseParams.params(json)))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }

    //server_DeleteCustomRoom
    fun deleteCustomRoom(homeId: String, roomId: String): Observable<NoValueBean>{
        val json = HashMap<String, Any>()
        // Needs both ids: roomId picks the room and homeId the home it belongs to. The NoValueBean
        // result type means only success or failure matters to the caller.
        json["apiName"] = "server_DeleteCustomRoom"
        json["homeId"] = homeId
        json["roomId"] = roomId
        return mService.deleteCustomRoom(IBaseHttpService.mapToRequestBody(BaseParams.params(json)))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }


    //更新家庭信息server_UpdateHome

    fun updateHome(
        homeName: String,
        homeId: String,
        wallpaperIcon: String,
        position: String
    ): Observable<HomeBean> {
        val json = HashMap<String, Any>()
        // All four fields are sent on every call, so a caller that changes only one of them must
        // still pass the current values of the other three.
        json["apiName"] = "server_UpdateHome"
        json["homeName"] = homeName
        json["homeId"] = homeId
        json["wallpaperIcon"] = wallpaperIcon
        json["position"] = position
        return mService.updateHome(IBaseHttpService.mapToRequestBody(BaseParams.params(json)))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }

    //取消共享（删除）server_DeleteShareHome
    fun deletesharehome(shareId: String): Observable<HomeBean>{
        val json = HashMap<String, Any>()
        json["apiName"] = "server_DeleteShareHome"
        // Keyed by shareId, not homeId; the id comes from the records that slectShareHome returns.
        json["shareId"] = shareId
        return mService.deletesharehome(IBaseHttpService.mapToRequestBody(BaseParams.params(json)))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())

    }

    //查询省server_GetProvince
    fun getProvince(): Observable<Province>{
        val json = HashMap<String, Any>()
        // Takes no arguments and returns the Province bean.
        json["apiName"] = "server_GetProvince"
        return mService.getProvince(IBaseHttpService.mapToRequestBody(BaseParams.params(json)))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }

    //查询家详情server_GetHomeDetails
    fun getHomeDetails(homeId: String): Observable<HomeBean>{
        val json = HashMap<String, Any>()
        json["apiName"] = "server_GetHomeDetails"
        // Same homeId-only request shape as deleteHome, but with a read operation name.
        json["homeId"] = homeId
        return mService.getHomeDetails(IBaseHttpService.mapToRequestBody(BaseParams.params(json)))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }

    //查询网关码and线路server_SelectGateLine

   fun selectgateline(code: String): Observable<SelectGateLineBean>{
       val json = HashMap<String, Any>()
       json["apiName"] = "server_SelectGateLine"
       // The code argument is sent under the key "barCode", not "barGate" as in the other gateway
       // calls.
       json["barCode"] = code
       return mService.selectgateline(IBaseHttpService.mapToRequestBody(BaseParams.params(json)))
           .compose(ResponseTransformer.handleResult())
           .doOnError(NotApiThrowableConsumer())
   }

//更新网关昵称server_UdpateGatewayName
    fun udpategatewayname(barGate: String, gatewayName: String): Observable<SelectGateLineBean>{
        val json = HashMap<String, Any>()
        // The apiName string is passed with its spelling exactly as written; it must match the
        // server's operation name.
        json["apiName"] = "server_UdpateGatewayName"
        json["barGate"] = barGate
        json["gatewayName"] = gatewayName
        return mService.udpategatewayname(IBaseHttpService.mapToRequestBody(BaseParams.params(json)))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }

    //历史消息 server_getSystemMsg
    fun getSystemMsg(indexSize: String): Observable<HistoryMsgBean>{
        val json = HashMap<String, Any>()
        json["apiName"] = "server_getSystemMsg"
        // indexSize is sent as a string, exactly as the caller formats it.
        json["indexSize"] = indexSize
        return mService.getSystemMsg(IBaseHttpService.mapToRequestBody(BaseParams.params(json)))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }

    //查询家下网关 server_SelectGateway
    fun selectGateway(homeId: String): Observable<SelectGatewayBean>{
        val json = HashMap<String, Any>()
        json["apiName"] = "server_SelectGateway"
        // Unlike getGatewayIdList, which returns MBean, this home-scoped gateway query returns a
        // SelectGatewayBean.
        json["homeId"] = homeId
        return mService.selectGateway(IBaseHttpService.mapToRequestBody(BaseParams.params(json)))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }

    //更新网关code server_updateGatewayDevice 替换网关
    fun updateGatewayDevice(barGate: String, oldBarGate: String): Observable<SelectGatewayBean>{
        val json = HashMap<String, Any>()
        // Both codes are sent: barGate is the new gateway and oldBarGate the one it replaces in
        // the server record.
        json["apiName"] = "server_updateGatewayDevice"
        json["barGate"] = barGate
        json["oldBarGate"] = oldBarGate
        return mService.updateGatewayDevice(IBaseHttpService.mapToRequestBody(BaseParams.params(json)))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }

    //判断网关倒计时server_IsNewGatewayidV
    fun isNewGatewayidV(barGate: String, type: String): Observable<IsNewGatewayidVBean>{
        val json = HashMap<String, Any>()
        // Sends the gateway code and a caller-supplied type string.
        json["apiName"] = "server_IsNewGatewayidV"
        json["barGate"] = barGate
        json["type"] = type
        return mService.isNewGatewayidV(IBaseHttpService.mapToRequestBody(BaseParams.params(json)))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }

    //server_notification
    fun serverNotification(barGate: String, type: String): Observable<IsNewGatewayidVBean>{
        val json = HashMap<String, Any>()
        // Uses the same barGate and type keys and the same IsNewGatewayidVBean reply as
        // isNewGatewayidV; only the apiName differs.
        json["apiName"] = "server_notification"
        json["barGate"] = barGate
        json["type"] = type
        return mService.serverNotification(IBaseHttpService.mapToRequestBody(BaseParams.params(json)))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }

    fun selectHome(): Observable<MBean>{
        val json = HashMap<String, Any>()
        // Takes no arguments, so the server picks the homes with no homeId from this method.
        json["apiName"] = "server_SelectHome"

        return mService.selectHome(IBaseHttpService.mapToRequestBody(BaseParams.params(json)))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }

   //更新房间顺序

    fun updateRoom(homeId: String, rooms: List<RoomBean>): Observable<NoValueBean>{
        val params = HashMap<String, Any>();
        params["apiName"] = "server_UpdateRoom"
        params["homeId"] = homeId
        // The whole RoomBean list goes into the map as one value. Turning it into the request body
        // is left to BaseParams.params and mapToRequestBody. The list order is what the caller
        // supplies for the new room sequence.
        params["rooms"] = rooms

        return mService.updateRoom(IBaseHttpService.mapToRequestBody(BaseParams.params(params)))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }
}
