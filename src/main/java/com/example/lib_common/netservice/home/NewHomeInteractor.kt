/*
 * Wraps each home-management endpoint of NewHomeService in a typed call. Each method copies its
 * arguments into a String-to-Any map, passes the map to IBaseHttpService.mapToFormRequestBody to
 * get the request body, posts it, then composes ResponseTransformer.handleResult so the caller
 * receives the payload T rather than Response<T>. doOnError runs NotApiThrowableConsumer as a side
 * effect only, so the error still reaches the subscriber, which must handle it. All methods share
 * the one service proxy held by the object, and none of them subscribes, so nothing is sent until
 * the returned Observable is subscribed.
 */
package com.example.lib_common.netservice.home

import com.blankj.utilcode.util.RegexUtils
import com.example.lib_common.base.NotApiThrowableConsumer
import com.example.lib_common.entity.AllHomeBean
import com.example.lib_common.entity.HomeBean
import com.example.lib_common.entity.HouseTypeBean
import com.example.lib_common.entity.RoomBean
import com.example.lib_common.entity.RoomTypeBean
import com.example.lib_common.entity.ShareInfoBean
import com.example.lib_common.entity.TransferHomeTime
import com.example.lib_common.http.NetWorkManager
import com.example.lib_common.http.response.ResponseTransformer
import com.lib_common.base.IBaseHttpService
import io.reactivex.Observable

object NewHomeInteractor {

    /**
     * Obtained once, when the object is first accessed. Because it is a var, assigning a new
     * instance redirects every method below to it.
     */
    var service = NetWorkManager.getInstance().getService(NewHomeService::class.java)

    /** 新增整屋户型 */
    fun addHouseTypeHome(
        floor: Int, homeName: String, houseTypeId: Long, position: String, userId: String, wallpapericon: String
    ): Observable<HomeBean> {
        // Keys must match the server's form field names exactly, including the lowercase
        // wallpapericon. The values are handed to mapToFormRequestBody as they are, with no
        // conversion here.
        val map = hashMapOf<String, Any>()
        map["floor"] = floor
        map["homeName"] = homeName
        map["houseTypeId"] = houseTypeId
        map["position"] = position
        map["userId"] = userId
        map["wallpapericon"] = wallpapericon
        return service.addHouseTypeHome(IBaseHttpService.mapToFormRequestBody(map))
            .compose<HomeBean>(ResponseTransformer.handleResult<HomeBean>())
            .doOnError(NotApiThrowableConsumer())
    }

    /** 新增房间 */
    fun addRoom(
        homeId: Long,  roomName: String,  roomTypeId: Int,  userId: String
    ): Observable<RoomBean> {
        val map = hashMapOf<String, Any>()
        map["homeId"] = homeId
        map["roomName"] = roomName
        map["roomTypeId"] = roomTypeId
        map["userId"] = userId
        return service.addRoom(IBaseHttpService.mapToFormRequestBody(map))
            .compose<RoomBean>(ResponseTransformer.handleResult<RoomBean>())
            .doOnError(NotApiThrowableConsumer())
    }

    /**
     * Posts a share request for homeId covering startTime to endTime. The contact held in
     * otherMobile is routed to one of two form fields by its format.
     */
    fun addShare(homeId: Long, startTime: String, endTime: String, userId: String, otherMobile: String): Observable<String> {
        val map = hashMapOf<String, Any>()
        map["homeId"] = homeId
        map["startTime"] = startTime
        map["endTime"] = endTime
        map["userId"] = userId
        // The mobile check runs first, so a string that passes both tests is sent as otherMobile.
        // A string that passes neither adds no contact field, and the request goes out with only
        // homeId, the two times and userId.
        if (RegexUtils.isMobileExact(otherMobile)){
            map["otherMobile"] = otherMobile
        }else if (RegexUtils.isEmail(otherMobile)){
            map["otherEmail"] = otherMobile
        }
        return service.addShare(IBaseHttpService.mapToFormRequestBody(map))
            .compose<String>(ResponseTransformer.handleResult<String>())
            .doOnError(NotApiThrowableConsumer())
    }

    fun deleteHome(homeId: Long): Observable<String> {
        val map = hashMapOf<String, Any>()
        map["homeId"] = homeId
        return service.deleteHome(IBaseHttpService.mapToFormRequestBody(map))
            .compose<String>(ResponseTransformer.handleResult<String>())
            .doOnError(NotApiThrowableConsumer())
    }

    fun deleteRoom(roomId: String): Observable<String> {
        val map = hashMapOf<String, Any>()
        map["roomId"] = roomId
        return service.deleteRoom(IBaseHttpService.mapToFormRequestBody(map))
            .compose<String>(ResponseTransformer.handleResult<String>())
            .doOnError(NotApiThrowableConsumer())
    }

    fun deleteShare(shareId: Long): Observable<String> {
        val map = hashMapOf<String, Any>()
        map["shareId"] = shareId
        return service.deleteShare(IBaseHttpService.mapToFormRequestBody(map))
            .compose<String>(ResponseTransformer.handleResult<String>())
            .doOnError(NotApiThrowableConsumer())
    }

    fun getHomeDetails(homeId: Long): Observable<HomeBean> {
        val map = hashMapOf<String, Any>()
        map["homeId"] = homeId
        return service.getHomeDetails(IBaseHttpService.mapToFormRequestBody(map))
            .compose<HomeBean>(ResponseTransformer.handleResult<HomeBean>())
            .doOnError(NotApiThrowableConsumer())
    }

    /**
     * Sends the same single homeId field as getHomeDetails. The two methods differ only in the
     * endpoint they post to.
     */
    fun getHomeDetailsNew(homeId: Long): Observable<HomeBean> {
        val map = hashMapOf<String, Any>()
        map["homeId"] = homeId
        return service.getHomeDetailsNew(IBaseHttpService.mapToFormRequestBody(map))
            .compose<HomeBean>(ResponseTransformer.handleResult<HomeBean>())
            .doOnError(NotApiThrowableConsumer())
    }

    fun getHouseTypeList(): Observable<List<HouseTypeBean>> {
        // The map stays empty, but a body is still built because Retrofit rejects a null @Body
        // argument.
        val map = hashMapOf<String, Any>()
        return service.getHouseTypeList(IBaseHttpService.mapToFormRequestBody(map))
            .compose<List<HouseTypeBean>>(ResponseTransformer.handleResult<List<HouseTypeBean>>())
            .doOnError(NotApiThrowableConsumer())
    }

    fun selectHome(homeId: Int): Observable<HomeBean> {
        val map = hashMapOf<String, Any>()
        map["homeId"] = homeId
        return service.selectHome(IBaseHttpService.mapToFormRequestBody(map))
            .compose<HomeBean>(ResponseTransformer.handleResult<HomeBean>())
            .doOnError(NotApiThrowableConsumer())
    }

    /**
     * The only field sent is shareId, and the reply is unwrapped as a HomeBean.
     */
    fun selectRoom(shareId: Int): Observable<HomeBean> {
        val map = hashMapOf<String, Any>()
        map["shareId"] = shareId
        return service.selectRoom(IBaseHttpService.mapToFormRequestBody(map))
            .compose<HomeBean>(ResponseTransformer.handleResult<HomeBean>())
            .doOnError(NotApiThrowableConsumer())
    }

    fun setHouseType(houseTypeId: Int, userId: Long): Observable<HomeBean> {
        val map = hashMapOf<String, Any>()
        map["houseTypeId"] = houseTypeId
        map["userId"] = userId
        return service.setHouseType(IBaseHttpService.mapToFormRequestBody(map))
            .compose<HomeBean>(ResponseTransformer.handleResult<HomeBean>())
            .doOnError(NotApiThrowableConsumer())
    }

    /**
     * Field values are read from the HomeBean, with home.id sent under the key id. userId comes
     * from the separate argument, not from home.
     */
    fun updateHome(home: HomeBean, userId: String): Observable<String> {
        val map = hashMapOf<String, Any>()
        map["floor"] = home.floor
        map["homeName"] = home.homeName
        map["id"] = home.id
        map["position"] = home.position
        map["userId"] = userId
        map["wallpapericon"] = home.wallpapericon
        return service.updateHome(IBaseHttpService.mapToFormRequestBody(map))
            .compose<String>(ResponseTransformer.handleResult<String>())
            .doOnError(NotApiThrowableConsumer())
    }

    fun selectAllHome(userId: String): Observable<AllHomeBean> {
        val map = hashMapOf<String, Any>()
        map["userId"] = userId
        return service.selectAllHome(IBaseHttpService.mapToFormRequestBody(map))
            .compose<AllHomeBean>(ResponseTransformer.handleResult<AllHomeBean>())
            .doOnError(NotApiThrowableConsumer())
    }

    fun getRoomTypeList(): Observable<List<RoomTypeBean>> {
        val map = hashMapOf<String, Any>()
        return service.getRoomTypeList(IBaseHttpService.mapToFormRequestBody(map))
            .compose<List<RoomTypeBean>>(ResponseTransformer.handleResult<List<RoomTypeBean>>())
            .doOnError(NotApiThrowableConsumer())
    }

    /**
     * roomId goes out under the key id, as in updateHome, and homeId and userId are sent alongside
     * it.
     */
    fun updateRoom(homeId: Long, userId: String, roomId: String, roomName: String): Observable<RoomBean> {
        val map = hashMapOf<String, Any>()
        map["homeId"] = homeId
        map["userId"] = userId
        map["id"] = roomId
        map["roomName"] = roomName
        return service.updateRoom(IBaseHttpService.mapToFormRequestBody(map))
            .compose<RoomBean>(ResponseTransformer.handleResult<RoomBean>())
            .doOnError(NotApiThrowableConsumer())
    }

    /**
     * The room list travels as one pre-serialized string in the jsonRoomDtoList field, so the
     * caller must build that text before calling. This method passes it on without inspecting it.
     */
    fun updateRoomList(jsonRoomDtoList: String): Observable<List<RoomBean>> {
        val map = hashMapOf<String, Any>()
        map["jsonRoomDtoList"] = jsonRoomDtoList
        return service.updateRoomList(IBaseHttpService.mapToFormRequestBody(map))
            .compose<List<RoomBean>>(ResponseTransformer.handleResult<List<RoomBean>>())
            .doOnError(NotApiThrowableConsumer())
    }

    /**
     * Sends only homeId and unwraps the reply to a list of ShareInfoBean. These are the same
     * objects updateShare later takes back.
     */
    fun selectAllShare(homeId: Long): Observable<List<ShareInfoBean>> {
        val map = hashMapOf<String, Any>()
        map["homeId"] = homeId
        return service.selectAllShare(IBaseHttpService.mapToFormRequestBody(map))
            .compose<List<ShareInfoBean>>(ResponseTransformer.handleResult<List<ShareInfoBean>>())
            .doOnError(NotApiThrowableConsumer())
    }

    /**
     * Unlike addShare, this sends share.otherMobile under the otherMobile key whatever its format,
     * and sends share.shareId as id. homeId comes from the argument, not from share.
     */
    fun updateShare(homeId: Long, share: ShareInfoBean): Observable<String> {
        val map = hashMapOf<String, Any>()
        map["homeId"] = homeId
        map["endTime"] = share.endTime
        map["startTime"] = share.startTime
        map["otherMobile"] = share.otherMobile
        map["userId"] = share.userId
        map["id"] = share.shareId
        return service.updateShare(IBaseHttpService.mapToFormRequestBody(map))
            .compose<String>(ResponseTransformer.handleResult<String>())
            .doOnError(NotApiThrowableConsumer())
    }

    /**
     * Another empty-form request, like getHouseTypeList. The unwrapped list of TransferHomeTime is
     * passed straight to the subscriber.
     */
    fun getShareTime(): Observable<List<TransferHomeTime>> {
        val map = hashMapOf<String, Any>()
        return service.getShareTime(IBaseHttpService.mapToFormRequestBody(map))
            .compose<List<TransferHomeTime>>(ResponseTransformer.handleResult<List<TransferHomeTime>>())
            .doOnError(NotApiThrowableConsumer())
    }

    /**
     * The recipient is sent as mobile with no format check, unlike the phone-or-email branch in
     * addShare. time is forwarded exactly as given.
     */
    fun transferHome(homeId: Long, mobile: String, time: String): Observable<String> {
        val map = hashMapOf<String, Any>()
        map["homeId"] = homeId
        map["mobile"] = mobile
        map["time"] = time
        return service.transferHome(IBaseHttpService.mapToFormRequestBody(map))
            .compose<String>(ResponseTransformer.handleResult<String>())
            .doOnError(NotApiThrowableConsumer())
    }
}
