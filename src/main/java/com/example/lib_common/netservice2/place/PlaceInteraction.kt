/*
 * Wraps the backend's place, region, room, home, gateway and account endpoints as RxJava
 * Observables over one shared service instance. Most methods copy their arguments into a key-value
 * map, turn it into a request body with an IBaseHttpService helper, and call the matching
 * PlaceService method. A few send a JSON string or a list instead, and one sends nothing. Every
 * method then applies ResponseTransformer.handleResult() and passes errors to a
 * NotApiThrowableConsumer through doOnError. The place and region calls post the bare map, while
 * most home, room, gateway and account calls add an apiName key and pass the map through
 * BaseParams.params before encoding.
 */
package com.example.lib_common.netservice2.place

import com.example.lib_common.base.NotApiThrowableConsumer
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
import com.example.lib_common.http.NetWorkManager
import com.example.lib_common.http.params.BaseParams
import com.example.lib_common.http.response.ResponseTransformer
import com.example.lib_common.utils.MD5Utils
import com.example.lib_common.utils.toInt
import com.lib_common.base.IBaseHttpService

import io.reactivex.Observable

import okhttp3.RequestBody

/**
 * As a Kotlin object there is a single instance. Its initializer runs on first access to any
 * member, so the service lookup below happens then rather than at class load of the callers.
 */
object PlaceInteraction {

    /**
     * Looked up once and reused by every method. Each request goes through this one service
     * instance, so changing the interface type here affects every endpoint below.
     */
    private val mService = NetWorkManager.getInstance().getService(PlaceService::class.java)


    /**
     * The id is sent as a string under key userId. doOnError only observes a failure, so the error
     * still reaches the subscriber after NotApiThrowableConsumer has seen it.
     */
    fun getAllPlace(userId: String): Observable<List<PlaceListBean>> {
        val map = hashMapOf<String, Any>()
        map["userId"] = userId
        return mService.getAllPlace(IBaseHttpService.mapToRequestBody(map))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }

    /**
     * Creates a place from the given fields.
     */
    fun savePlace(
        placeName: String,
        houseTypeId: String,
        floor: Int,
        position: String,
        address: String?,
        defaultAdd: Boolean
    ): Observable<Any> {
        // Typed Any? so that a null address can be stored as a null value, unlike most maps here.
        // How that null ends up in the body is decided by mapToRequestBody.
        val map = hashMapOf<String, Any?>()
        map["placeName"] = placeName
        // Parsed when the method is called, before any Observable exists. "12" becomes 12L, while
        // "" or "abc" throws NumberFormatException straight to the caller instead of through
        // onError.
        map["houseTypeId"] = houseTypeId.toLong()
        map["floor"] = floor
        map["position"] = position
        map["address"] = address
        // Converted with the project's toInt extension, whereas the share flag in deletePlace and
        // getRegionList is sent as a Boolean.
        map["defaultAdd"] = defaultAdd.toInt()
        return mService.savePlace(IBaseHttpService.mapToRequestBody(map))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }

    /**
     * Partial update: every field but placeId defaults to null and is left out of the body when
     * null. For example, updatePlace(5, floor = 3) sends only {placeId=5, floor=3}.
     */
    fun updatePlace(
        placeId: Long,
        placeName: String? = null,
        houseTypeId: String? = null,
        floor: Int? = null,
        position: String? = null,
        address: String? = null,
    ): Observable<Any> {
        val map = hashMapOf<String, Any>()
        map["placeId"] = placeId
        // Each null check keeps an absent field out of the map entirely rather than storing a
        // null, which the non-null Any value type would not allow anyway.
        if (placeName != null) {
            map["placeName"] = placeName
        }
        if (houseTypeId != null) {
            // Same eager parse as in savePlace: a non-numeric id throws here, synchronously,
            // before the request is built.
            map["houseTypeId"] = houseTypeId.toLong()
        }
        if (floor != null) {
            map["floor"] = floor
        }
        if (position != null) {
            map["position"] = position
        }
        if (address != null) {
            map["address"] = address
        }
        // Posts through the same service method that savePlace uses, with placeId always present
        // in the body.
        return mService.savePlace(IBaseHttpService.mapToRequestBody(map))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }
    /**
     * Sends placeId, userId and the share flag, with share kept as a Boolean.
     */
    fun deletePlace(
        placeId: Long,
        userId: String,
        share: Boolean
    ): Observable<Any> {
        val map = hashMapOf<String, Any>()
        map["placeId"] = placeId
        map["userId"] = userId
        map["share"] = share
        return mService.deletePlace(IBaseHttpService.mapToRequestBody(map))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }

    /**
     * Builds the body with mapToFormRequestBody instead of the mapToRequestBody used by the other
     * calls.
     */
    fun getHouseTypeList(userId: String): Observable<List<HouseTypeBean>> {
        val map = hashMapOf<String, Any>()
        map["userId"] = userId
        // The cast is checked at run time. If mapToFormRequestBody returns something that is not a
        // RequestBody, a ClassCastException is thrown here before any request is made.
        return mService.getHouseTypeList(IBaseHttpService.mapToFormRequestBody(map) as RequestBody)
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }

    /**
     * Unlike the other place calls, placeId is a String here and goes into the map as text.
     */
    fun getPlaceInfo(placeId: String): Observable<PlaceDetailBean> {
        val map = hashMapOf<String, Any>()
        map["placeId"] = placeId
        return mService.getPlaceInfo(IBaseHttpService.mapToRequestBody(map))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }

    /**
     * Region list for one place; share is passed through as a Boolean next to the numeric placeId.
     */
    fun getRegionList(placeId: Long,share:Boolean): Observable<List<RegionListBean>> {
        val map = hashMapOf<String, Any>()
        map["placeId"] = placeId
        map["share"] = share
        return mService.getRegionList(IBaseHttpService.mapToRequestBody(map))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }

    /**
     * Sends the caller-built list of maps as the whole body. This method adds no keys and checks
     * no entries.
     */
    fun updateRegionIndex(newIndex: List<Map<String, Any>>):Observable<Any> {
        // listToRequestBody encodes the list as it stands, so the entry order the caller chose is
        // the order sent.
        return mService.updateRegionIndex(IBaseHttpService.listToRequestBody(newIndex))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }

    /**
     * 单个房间更名
     */
    fun updateRegionName(regionId: Long, newName: String):Observable<Any> {
        val map = hashMapOf<String, Any>()
        map["regionId"] = regionId
        map["regionName"] = newName
        return mService.updateRegionName(IBaseHttpService.mapToRequestBody(map))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }

    /**
     * Both the place and the region id are sent, so the region is named within its place.
     */
    fun deleteRegion(placeId: Long, regionId: Long):Observable<Any> {
        val map = hashMapOf<String, Any>()
        map["placeId"] = placeId
        map["regionId"] = regionId
        return mService.deleteRegion(IBaseHttpService.mapToRequestBody(map))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }

    /**
     * The only call here with no request body; the service method takes no arguments.
     */
    fun getRegionTypeList(): Observable<List<RegionTypeBean>> {
        return mService.getRegionTypeList()
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }

    /**
     * Only the place id and the name are sent; the result is typed Any.
     */
    fun addRegion(placeId: Long, regionName: String):Observable<Any> {
        val map = hashMapOf<String, Any>()
        map["placeId"] = placeId
        map["regionName"] = regionName
        return mService.addRegion(IBaseHttpService.mapToRequestBody(map))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }

    /**
     * Timing entries for one place, keyed by the numeric placeId.
     */
    fun getPlaceTimingList(placeId: Long): Observable<List<PlaceTimingListBean>> {
        val map = hashMapOf<String, Any>()
        map["placeId"] = placeId
        return mService.getPlaceTimingList(IBaseHttpService.mapToRequestBody(map))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }

    /**
     * Same request shape as getPlaceTimingList, sent to the linkage list endpoint.
     */
    fun getPlaceLinkageList(placeId: Long): Observable<List<PlaceLinkageListBean>> {
        val map = hashMapOf<String, Any>()
        map["placeId"] = placeId
        return mService.getPlaceLinkageList(IBaseHttpService.mapToRequestBody(map))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }

    /**
     * Hands a place over to the account identified by a mobile number.
     */
    fun transferPlace(
        homeId: Long,
        mobile: String
    ): Observable<NoValueBean> {
        val map=HashMap<String,Any?>()
        // The homeId parameter is sent under the key placeId.
        map["placeId"]=homeId
        map["mobile"]=mobile
        return mService.transferPlace(IBaseHttpService.mapToRequestBody(map))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }


    /**
     * First of the apiName-style calls. The apiName value names the server operation, and
     * BaseParams.params(map) processes the map before it is encoded; whatever fields it adds are
     * defined there.
     */
    fun getHomeALLRoom(homeId: String): Observable<MBean> {
        val map = HashMap<String, Any>();
        map["apiName"] = "server_GetHomeALLRoom";
        map["homeId"] = homeId
        return mService.getHomeALLRoom(IBaseHttpService.mapToRequestBody(BaseParams.params(map)))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }

    /**
     * Creates a named custom room in the given home.
     */
    fun addRoom(
        homeId: String,
        roomName: String
    ): Observable<RoomBean> {
        val map = HashMap<String, Any>();
        map["apiName"] = "server_AddCustomRoom";
        map["homeId"] = homeId;
        map["roomName"] = roomName;
        return mService.addCustomRoom(IBaseHttpService.mapToRequestBody(BaseParams.params(map)))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }

    /**
     * Updates one custom room of a home.
     */
    fun updateCustomRoom(
        homeId: String,
        room: RoomBean
    ): Observable<RoomBean> {
        val map = HashMap<String, Any>();
        map["apiName"] = "server_UpdateCustomRoom";
        // The room name and id come from the RoomBean, while the home id comes from the separate
        // parameter.
        map["roomName"] = room.roomName;
        map["roomId"] = room.id;
        map["homeId"] = homeId
        return mService.updateCustomRoom(IBaseHttpService.mapToRequestBody(BaseParams.params(map)))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }

    /**
     * 获取网关列表
     */
    fun getGatewayIdList(homeid: String): Observable<MBean> {
        val map = HashMap<String, Any>()
        map["apiName"] = "server_GetGatewayidList";
        map["homeId"] = homeid
        return mService.getGatewayidList(IBaseHttpService.mapToRequestBody(BaseParams.params(map)))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }

    /**
     * 添加网关
     */
    fun addGatewayid(barGate: String, homeid: String): Observable<GatewayBean> {
        // Two-argument overload of addGatewayid.
        val map = HashMap<String, Any>()
        map["apiName"] = "server_InsertGate";
        map["barGate"] = barGate
        map["homeId"] = homeid
        // This overload always gives a new gateway this fixed label. The three-argument overload
        // further down sends the same apiName with a caller-chosen name.
        map["gatewayName"] = "网关"
        return mService.addGatewayid(IBaseHttpService.mapToRequestBody(BaseParams.params(map)))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }

    /**
     * 删除网关
     */
    fun delGatewayid(barGate: String, homeId: String): Observable<GatewayBean> {
        // The gateway is identified by barGate together with homeId.
        val map = HashMap<String, Any>()
        map["apiName"] = "server_DeleteGateway";
        map["barGate"] = barGate
        map["homeId"] = homeId
        return mService.delGatewayid(IBaseHttpService.mapToRequestBody(BaseParams.params(map)))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }

    /**
     * Sends nothing but the apiName through BaseParams.
     */
    fun getCall(): Observable<CallsBean> {
        val map = HashMap<String, Any>()
        map["apiName"] = "server_GetCall";
        return mService.getCall(IBaseHttpService.mapToRequestBody(BaseParams.params(map)))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }

    /**
     * Takes a ready-made JSON string instead of individual fields.
     */
    fun shareHome(
        json: String
    ): Observable<CallsBean> {

        // The string goes through a String overload of mapToRequestBody and is sent as given, with
        // no apiName key and no BaseParams pass, unlike the neighbouring calls.
        return mService.shareHom(IBaseHttpService.mapToRequestBody(json))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }

    /**
     * Same pattern as shareHome, sent to the updateShareHome service method.
     */
    fun updateShareHome(
        json: String
    ): Observable<CallsBean> {

        return mService.updateShareHome(IBaseHttpService.mapToRequestBody(json))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }

    /**
     * Looks up sharing for one home by homeId.
     */
    fun slectShareHome(homeId: String):Observable<SlectShareHomeBean> {
        val map = HashMap<String, Any>()
        map["apiName"] = "server_SlectShareHome"
        map["homeId"] = homeId
        return mService.slectShareHome(IBaseHttpService.mapToRequestBody(BaseParams.params(map)))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }

    /**
     * Fetches message data for one home by homeId.
     */
    fun mymessage(homeId: String):Observable<MyMessageBean> {
        val map = HashMap<String, Any>()
        map["apiName"] = "server_MyMessage"
        map["homeId"] = homeId
        return mService.mymessage(IBaseHttpService.mapToRequestBody(BaseParams.params(map)))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }

     /**
      * Sends a password change.
      */
     fun updatepass(pwd: String, oldpass: String):Observable<MyMessageBean> {
        val map = HashMap<String, Any>()
        map["apiName"] = "server_UpdatePass"
        // Both the new and the old password are replaced by MD5Utils.parseStrToMd5U32 output
        // before they go into the map. Only the hashed forms reach BaseParams and the service.
        map["pass"] = MD5Utils.parseStrToMd5U32(pwd)
        map["oldpass"] = MD5Utils.parseStrToMd5U32(oldpass)
        return mService.updatepass(IBaseHttpService.mapToRequestBody(BaseParams.params(map)))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }

    /**
     * The mobile number is sent under the key mobi.
     */
    fun getReginStart(mobi: String): Observable<LoginBean> {

        val map = HashMap<String, Any>()
        map["apiName"] = "server_ReginStart"
        map["mobi"] = mobi
        return mService.reginStart(IBaseHttpService.mapToRequestBody(BaseParams.params(map)))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }

    /**
     * Sends phone, type and data unchanged as strings; no value is hashed or converted here.
     */
    fun security(phone: String, type: String,data:String):Observable<LoginBean> {
        val map = HashMap<String, Any>()
        map["apiName"] = "server_Security"
        map["phone"] = phone
        map["type"] = type
        map["data"] = data
        return mService.security(IBaseHttpService.mapToRequestBody(BaseParams.params(map)))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }

    //--------------------------绑定新手机号--------------
    fun updateMobi(newmobi: String):Observable<MyMessageBean> {
        // Only the new number is sent; the request has no field for the old one.
        val map = HashMap<String, Any>()
        map["apiName"] = "server_UpdateMobi"
        map["newmobi"] = newmobi
        return mService.updateMobi(IBaseHttpService.mapToRequestBody(BaseParams.params(map)))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }

    //----------------更新昵称-------------------------------
    fun nickName(nickName: String):Observable<MyMessageBean> {
        // The new nickname is sent as given, with no trimming or length check here.
        val map = HashMap<String, Any>()
        map["apiName"] = "server_nickName"
        map["nickName"] = nickName
        return mService.nickName(IBaseHttpService.mapToRequestBody(BaseParams.params(map)))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }

    /**
     * 添加网关
     */
    fun addGatewayid(barGate: String, homeid: String, gatewayName: String): Observable<GatewayBean> {

        // Overload chosen by argument count. The request is the same as in the two-argument
        // addGatewayid, except that the gateway name comes from the caller.
        val map = HashMap<String, Any>()
        map["apiName"] = "server_InsertGate";
        map["barGate"] = barGate
        map["homeId"] = homeid
        map["gatewayName"] = gatewayName
        return mService.addGatewayid(IBaseHttpService.mapToRequestBody(BaseParams.params(map)))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())

    }

    /**
     * Deletes a home identified by homeId.
     */
    fun deleteHome(homeId: String):Observable<HomeBean> {
        val map = HashMap<String, Any>()
        map["apiName"] = "server_DeleteHome"
        map["homeId"] = homeId
        return mService.deleteHome(IBaseHttpService.mapToRequestBody(BaseParams.params(map)))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }

    /**
     * No parameters besides the apiName.
     */
    fun getsysroom():Observable<SysHomeInfo> {
        val map = HashMap<String, Any>()
        map["apiName"] = "server_GetSysRoom"
        return mService.getsysroom(IBaseHttpService.mapToRequestBody(BaseParams.params(map)))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }

    //----------------删除自定义房间-------------------------------
    fun deleteCustomRoom(homeId: String, roomId: String):Observable<NoValueBean> {
        // roomId is a String here, whereas updateCustomRoom reads the id from a RoomBean.
        val map = HashMap<String, Any>();
        map["apiName"] = "server_DeleteCustomRoom";
        map["homeId"] = homeId
        map["roomId"] = roomId
        return mService.deleteCustomRoom(IBaseHttpService.mapToRequestBody(BaseParams.params(map)))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }

    //----------更新房间-----------------------------------
    fun updateRoom(
        homeId: String,
        rooms: List<RoomBean>
    ): Observable<NoValueBean> {
        // Updates all rooms of one home in a single request.
        val map = HashMap<String, Any>();
        map["apiName"] = "server_UpdateRoom";
        map["homeId"] = homeId
        // The RoomBean objects go into the map as they are, so how each room is serialized is left
        // to BaseParams.params and mapToRequestBody. An empty list is still put in the map.
        map["rooms"] = rooms
        return mService.updateRoom(IBaseHttpService.mapToRequestBody(BaseParams.params(map)))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }

    //--------------更新家庭------------------------------
    fun updateHome(
        homeName: String,
        homeId: String,
        wallpaperIcon: String,
        position: String
    ): Observable<HomeBean> {
        // All four fields are required and non-null. Unlike updatePlace there is no partial form,
        // so every field is sent on each call.
        val map = HashMap<String, Any>()
        map["apiName"] = "server_UpdateHome"
        map["homeName"] = homeName
        map["homeId"] = homeId
        map["wallpaperIcon"] = wallpaperIcon
        map["position"] = position
        return mService.updateHome(IBaseHttpService.mapToRequestBody(BaseParams.params(map)))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }

    //--------------xiao除共享------------------------------
    fun deletesharehome(shareId: String):Observable<HomeBean> {
        // Keyed by shareId rather than homeId.
        val map = HashMap<String, Any>()
        map["apiName"] = "server_DeleteShareHome"
        map["shareId"] = shareId
        return mService.deletesharehome(IBaseHttpService.mapToRequestBody(BaseParams.params(map)))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }


    /**
     * Sends only the apiName through BaseParams.
     */
    fun getProvince():Observable<Province> {
        val map = HashMap<String, Any>()
        map["apiName"] = "server_GetProvince"
        return mService.getProvince(IBaseHttpService.mapToRequestBody(BaseParams.params(map)))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }

    /**
     * Home details for one homeId.
     */
    fun getHomeDetails(homeId: String):Observable<HomeBean> {
        val map = HashMap<String, Any>()
        map["apiName"] = "server_GetHomeDetails"
        map["homeId"] = homeId
        return mService.getHomeDetails(IBaseHttpService.mapToRequestBody(BaseParams.params(map)))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }

    /**
     * Looks up gateway data from a scanned or typed code.
     */
    fun selectgateline(code: String):Observable<SelectGateLineBean> {
        val map = HashMap<String, Any>()
        map["apiName"] = "server_SelectGateLine"
        // The code parameter is sent under the key barCode.
        map["barCode"]=code
        return mService.selectgateline(IBaseHttpService.mapToRequestBody(BaseParams.params(map)))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }

    /**
     * The rename is keyed by barGate alone, with no homeId, unlike delGatewayid.
     */
    fun udpategatewayname(barGate: String, gatewayName: String):Observable<SelectGateLineBean> {
        val map = HashMap<String, Any>()
        map["apiName"] = "server_UdpateGatewayName"
        map["barGate"] = barGate
        map["gatewayName"] = gatewayName
        return mService.udpategatewayname(IBaseHttpService.mapToRequestBody(BaseParams.params(map)))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }

     /**
      * indexSize is taken as a String and sent as text, not converted to a number.
      */
     fun getSystemMsg(indexSize: String): Observable<HistoryMsgBean> {
        val map = HashMap<String, Any>()
        map["apiName"] = "server_getSystemMsg"
        map["indexSize"] = indexSize
        return mService.getSystemMsg(IBaseHttpService.mapToRequestBody(BaseParams.params(map)))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }

    /**
     * Gateway selection data for one home.
     */
    fun selectGateway(homeId: String): Observable<SelectGatewayBean> {
        val map = HashMap<String, Any>()
        map["apiName"] = "server_SelectGateway"
        map["homeId"] = homeId
        return mService.selectGateway(IBaseHttpService.mapToRequestBody(BaseParams.params(map)))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }

    /**
     * Carries both the new and the old gateway codes in one request.
     */
    fun updateGatewayDevice(barGate: String, oldBarGate: String): Observable<SelectGatewayBean>  {
        val map = HashMap<String, Any>()
        map["apiName"] = "server_updateGatewayDevice"
        map["barGate"] = barGate
        map["oldBarGate"] = oldBarGate
        return mService.updateGatewayDevice(IBaseHttpService.mapToRequestBody(BaseParams.params(map)))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }

    /**
     * Sends barGate and type as strings.
     */
    fun isNewGatewayidV(barGate: String, type: String):Observable<IsNewGatewayidVBean> {
        val map = HashMap<String, Any>()
        map["apiName"] = "server_IsNewGatewayidV"
        map["barGate"] = barGate
        map["type"] = type
        return mService.isNewGatewayidV(IBaseHttpService.mapToRequestBody(BaseParams.params(map)))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }

    /**
     * Same body as isNewGatewayidV (barGate and type) but with apiName server_notification and its
     * own service method.
     */
    fun serverNotification(barGate: String, type: String):Observable<IsNewGatewayidVBean> {
        val map = HashMap<String, Any>()
        map["apiName"] = "server_notification"
        map["barGate"] = barGate
        map["type"] = type
        return mService.serverNotification(IBaseHttpService.mapToRequestBody(BaseParams.params(map)))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }

    /**
     * Like getCall and getProvince, sends only the apiName through BaseParams.
     */
    fun selectHome() :Observable<MBean> {
        val map = HashMap<String, Any>()
        map["apiName"] = "server_SelectHome"
        return mService.selectHome(IBaseHttpService.mapToRequestBody(BaseParams.params(map)))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }



}
