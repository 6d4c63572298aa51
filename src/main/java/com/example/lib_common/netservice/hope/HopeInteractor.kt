/*
 * Wraps a set of POST endpoints for a device identified by deviceId: listing song sheets and
 * songs, reading player state, and sending playback, mode, volume and source commands. Each public
 * method of HopeInteractor packs its arguments into a HashMap and turns it into a RequestBody with
 * IBaseHttpService.mapToFormRequestBody. It then calls the matching HopeService method, unwraps
 * the Response envelope with ResponseTransformer.handleResult and attaches NotApiThrowableConsumer
 * as an error side effect. The methods keep no state of their own beyond the one shared service
 * instance, so they can be called in any order.
 */
package com.example.lib_common.netservice.hope

import com.example.lib_common.base.NotApiThrowableConsumer
import com.example.lib_common.entity.XiangTypeBean
import com.example.lib_common.entity.XiangWBean
import com.example.lib_common.http.NetWorkManager
import com.example.lib_common.http.response.ResponseTransformer
import com.lib_common.base.IBaseHttpService
import io.reactivex.Observable

/**
 * A Kotlin object, so there is a single instance, and mService is created when the object is first
 * used rather than at app start.
 */
object HopeInteractor {
    /**
     * Retrofit proxy for HopeService, obtained from the shared NetWorkManager. It is a var, so
     * assigning another HopeService here changes the endpoint used by every method below from then
     * on.
     */
    var mService: HopeService = NetWorkManager.getInstance().getService(HopeService::class.java)

    /**
     * 获取歌单列表
     */
    fun musicTypeList(deviceId:String): Observable<XiangTypeBean> {
        // A fresh map is built on each call. deviceId is always put, plus the fields specific to
        // the method. Values are typed Any, so Int and Boolean arguments are left for
        // mapToFormRequestBody to render.
        val map = HashMap<String, Any>()
        map["deviceId"] = deviceId
        // handleResult turns Observable<Response<XiangTypeBean>> into Observable<XiangTypeBean>.
        // doOnError only runs NotApiThrowableConsumer as a side effect: the error still reaches
        // the subscriber, so callers must still handle onError. Nothing is subscribed here; the
        // returned Observable is handed to the caller as is.
        return mService.musicTypeList(
            IBaseHttpService.mapToFormRequestBody(
                map
            )
        )
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }

    /**
     * 根据歌单id获取歌单列表
     */
    fun musicListByType(deviceId:String,sheetId: String,index: Int): Observable<XiangWBean> {
        val map = HashMap<String, Any>()
        map["deviceId"] = deviceId
        map["sheetId"] = sheetId
        // index is put as an Int, under the same key that playerList uses for its own index
        // argument.
        map["index"] = index
        return mService.musicListByType(
            IBaseHttpService.mapToFormRequestBody(
                map
            )
        )
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }

    /**
     * 播放列表
     */
    fun playerList(deviceId:String,index: Int): Observable<XiangWBean> {
        val map = HashMap<String, Any>()
        map["deviceId"] = deviceId
        map["index"] = index
        return mService.playerList(
            IBaseHttpService.mapToFormRequestBody(
                map
            )
        )
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }
    /**
     * 播放状态
     */
    fun playerState(deviceId:String): Observable<XiangWBean> {
        val map = HashMap<String, Any>()
        map["deviceId"] = deviceId
        return mService.playerState(
            IBaseHttpService.mapToFormRequestBody(
                map
            )
        )
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }
    /**
     * 播放模式
     */
    fun playerModel(deviceId:String,model: Int): Observable<XiangWBean> {
        val map = HashMap<String, Any>()
        map["deviceId"] = deviceId
        map["model"] = model
        return mService.playerModel(
            IBaseHttpService.mapToFormRequestBody(
                map
            )
        )
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }
    /**
     * 切换上下首
     */
    fun playerMusic(deviceId:String,control: String): Observable<XiangWBean> {
        val map = HashMap<String, Any>()
        map["deviceId"] = deviceId
        map["control"] = control
        return mService.playerMusic(
            IBaseHttpService.mapToFormRequestBody(
                map
            )
        )
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }
    /**
     * 切换音量
     */
    fun playerVolume(deviceId:String,vol: String,mute:Boolean): Observable<XiangWBean> {
        val map = HashMap<String, Any>()
        map["deviceId"] = deviceId
        // vol is passed through as the String the caller gave, and mute as a Boolean. Both travel
        // in the same body as deviceId.
        map["vol"]=vol
        map["mute"]=mute
        return mService.playerVolume(
            IBaseHttpService.mapToFormRequestBody(
                map
            )
        )
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }
    /**
     * 指定播放来源
     */
    fun actionSource(deviceId:String,source:Int): Observable<XiangWBean> {
        val map = HashMap<String, Any>()
        map["deviceId"] = deviceId
        map["source"]=source
        return mService.actionSource(
            IBaseHttpService.mapToFormRequestBody(
                map
            )
        )
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }
    /**
     * 播放暂停控制
     */
    fun playerStatus(deviceId:String,status:Int): Observable<XiangWBean> {
        val map = HashMap<String, Any>()
        map["deviceId"] = deviceId
        map["status"]=status
        return mService.playerStatus(
            IBaseHttpService.mapToFormRequestBody(
                map
            )
        )
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }
    /**
     * 播放自定义歌单
     */
    fun actionMusicId(deviceId:String,musicId:String): Observable<XiangWBean> {
        val map = HashMap<String, Any>()
        map["deviceId"] = deviceId
        map["musicId"]=musicId
        return mService.actionMusicId(
            IBaseHttpService.mapToFormRequestBody(
                map
            )
        )
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }
    /**
     * 播放指定列表
     */
    fun playMusicSheet(deviceId:String,musicId:String,sheetId:String): Observable<XiangWBean> {
        val map = HashMap<String, Any>()
        map["deviceId"] = deviceId
        map["musicId"]=musicId
        // The sheetId argument is sent under the form key sheet, whereas musicListByType sends its
        // sheet id under the key sheetId.
        map["sheet"]=sheetId
        return mService.playMusicSheet(
            IBaseHttpService.mapToFormRequestBody(
                map
            )
        )
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }
    /**
     * 加入播放列表
     */
    fun actionAddMusic(deviceId:String,musicId:String): Observable<XiangWBean> {
        val map = HashMap<String, Any>()
        // The body is the same as in actionMusicId (deviceId and musicId). The two requests differ
        // only in the endpoint path they are sent to.
        map["deviceId"] = deviceId
        map["musicId"]=musicId
        return mService.actionAddMusic(
            IBaseHttpService.mapToFormRequestBody(
                map
            )
        )
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }
}
