/*
 * Wraps the ControlService endpoints in one singleton so callers pass plain values instead of
 * request bodies. Each method copies its arguments into a HashMap under fixed keys and turns the
 * map into a RequestBody through IBaseHttpService. It then calls the matching service method,
 * unwraps the Response envelope with ResponseTransformer.handleResult and attaches a
 * NotApiThrowableConsumer as an error side effect. Device-status, link-log and timer calls go
 * through mapToRequestBody, while all the music-player calls go through mapToFormRequestBody. The
 * shared service is created once, when the object is first touched, and with Retrofit's RxJava
 * adapter a returned Observable sends nothing until it is subscribed.
 */
package com.example.lib_common.netservice2.control

import com.example.lib_common.base.NotApiThrowableConsumer
import com.example.lib_common.entity.XiangTypeBean
import com.example.lib_common.entity.XiangWBean
import com.example.lib_common.entity2.ControlResult
import com.example.lib_common.http.NetWorkManager
import com.example.lib_common.http.response.ResponseTransformer
import com.lib_common.base.IBaseHttpService
import io.reactivex.Observable
import okhttp3.RequestBody

/*
 * 控制类相关接口
 * */
object ControlInteractor {

    /**
     * Shared by every method below; because it is a var, assigning a different ControlService here
     * changes where all later calls go.
     */
    var service: ControlService

    /**
     * Runs once, on the first access to ControlInteractor, so the service is fetched from
     * NetWorkManager before any method can use it.
     */
    init {
        service = NetWorkManager.getInstance().getService(ControlService::class.java)
    }

    /*
     * 获取设备状态
     * */
    fun getDeviceStatus(
        barCode: String,
        gatewayId: String,
        gatewayVersion: String,
        deviceId: String,
        type: String,
        deviceType: String,
        mqttHost: String,
        readTopic: String,
        mqttPort: String,//网关MQTT端口
        adcKey: String,
        indoorAddress: String,
        outdoorAddress: String,
        machineStatus: String? = null//状态机, the wall-furnace query number "1".."6"
    ): Observable<ControlResult> {
        // Values are stored as non-null Any, so every key except machineStatus is always present
        // in the body, even when its string is empty.
        val map1 = HashMap<String, Any>()
        map1.put("barcode", barCode)
        map1.put("gatewayId", gatewayId)
        map1.put("gatewayVersion", gatewayVersion)
        map1.put("deviceId", deviceId)
        map1.put("type", type)
        map1.put("deviceType", deviceType)
        map1.put("mqttHost", mqttHost)
        map1.put("readTopic", readTopic)
        map1.put("mqttPort", mqttPort)
        map1.put("adcKey", adcKey)
        map1.put("indoorAddress", indoorAddress)
        map1.put("outdoorAddress", outdoorAddress)
        // A null machineStatus leaves the key out entirely rather than sending null; passing "3",
        // for example, adds machineStatus=3 to the body.
        if (machineStatus != null) map1.put("machineStatus", machineStatus)


        // The service yields Observable<Response<ControlResult>>, and handleResult is what turns
        // it into the Observable<ControlResult> this method returns; doOnError only observes a
        // failure, so the error still reaches the subscriber.
        return service.getDeviceStatus(IBaseHttpService.mapToRequestBody(map1)).compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())

    }

    //获取分类列表
    fun musicTypeList(
        deviceId: String
    ): Observable<XiangTypeBean> {
        val map1 = HashMap<String, Any>()
        map1.put("deviceId", deviceId)
        // The cast narrows what mapToFormRequestBody returns to the RequestBody the service
        // parameter requires; the same pattern repeats in each player call below.
        return service.musicTypeList(IBaseHttpService.mapToFormRequestBody(map1) as RequestBody).compose(ResponseTransformer.handleResult())
            .doOnError(
                NotApiThrowableConsumer()
            )
    }

    //根据分类获取歌曲列表	
    fun musicListByType(
        deviceId: String,
        sheetId: String,
        index: Int
    ): Observable<XiangWBean> {
        val map1 = HashMap<String, Any>()
        map1.put("deviceId", deviceId)
        map1.put("sheetId", sheetId)
        // index is put as an Int rather than a String, so the converter receives the number
        // itself.
        map1.put("index", index)
        return service.musicListByType(IBaseHttpService.mapToFormRequestBody(map1) as RequestBody).compose(ResponseTransformer.handleResult())
            .doOnError(
                NotApiThrowableConsumer()
            )
    }

    //获取音乐总数
    fun playerList(
        deviceId: String,
        index: Int
    ): Observable<XiangWBean> {
        val map1 = HashMap<String, Any>()
        map1.put("deviceId", deviceId)
        map1.put("index", index)
        return service.playerList(IBaseHttpService.mapToFormRequestBody(map1) as RequestBody).compose(ResponseTransformer.handleResult())
            .doOnError(
            NotApiThrowableConsumer()
        )
    }

    //获取播放器状态	
    fun playerState(
        deviceId: String
    ): Observable<XiangWBean> {
        val map1 = HashMap<String, Any>()
        map1.put("deviceId", deviceId)
        return service.playerState(IBaseHttpService.mapToFormRequestBody(map1) as RequestBody).compose(ResponseTransformer.handleResult())
            .doOnError(
                NotApiThrowableConsumer()
            )
    }

    //播放模式切换	
    fun playerModel(
        deviceId: String,
        model: Int
    ): Observable<XiangWBean> {
        val map1 = HashMap<String, Any>()
        map1.put("deviceId", deviceId)
        map1.put("model", model)
        return service.playerModel(IBaseHttpService.mapToFormRequestBody(map1) as RequestBody).compose(ResponseTransformer.handleResult())
            .doOnError(
                NotApiThrowableConsumer()
            )
    }

    //播放控制	
    fun playerMusic(
        deviceId: String,
        control: String
    ): Observable<XiangWBean> {
        val map1 = HashMap<String, Any>()
        map1.put("deviceId", deviceId)
        map1.put("control", control)
        return service.playerMusic(IBaseHttpService.mapToFormRequestBody(map1) as RequestBody).compose(ResponseTransformer.handleResult())
            .doOnError(
                NotApiThrowableConsumer()
            )
    }

    //设置音量大小	
    fun playerVolume(
        deviceId: String,
        vol: String,
        mute: Boolean
    ): Observable<XiangWBean> {
        val map1 = HashMap<String, Any>()
        map1.put("deviceId", deviceId)
        // The body key is setvol, not vol, so renaming the parameter leaves the request unchanged,
        // but changing this key does not.
        map1.put("setvol", vol)
        // mute is sent as a Boolean beside the volume, so one request carries both.
        map1.put("mute", mute)
        return service.playerVolume(IBaseHttpService.mapToFormRequestBody(map1) as RequestBody).compose(ResponseTransformer.handleResult())
            .doOnError(
                NotApiThrowableConsumer()
            )
    }

    //切换播放源	
    fun actionSource(
        deviceId: String,
        source: Int
    ): Observable<XiangWBean> {
        val map1 = HashMap<String, Any>()
        map1.put("deviceId", deviceId)
        map1.put("source", source)
        return service.actionSource(IBaseHttpService.mapToFormRequestBody(map1) as RequestBody).compose(ResponseTransformer.handleResult())
            .doOnError(
                NotApiThrowableConsumer()
            )
    }

    //播放列表控制	
    fun playerStatus(
        deviceId: String,
        status: Int
    ): Observable<XiangWBean> {
        val map1 = HashMap<String, Any>()
        map1.put("deviceId", deviceId)
        map1.put("status", status)
        return service.playerStatus(IBaseHttpService.mapToFormRequestBody(map1) as RequestBody).compose(ResponseTransformer.handleResult())
            .doOnError(
                NotApiThrowableConsumer()
            )
    }

    //播放指定音乐	
    fun actionMusicId(
        deviceId: String,
        musicId: String
    ): Observable<XiangWBean> {
        val map1 = HashMap<String, Any>()
        map1.put("deviceId", deviceId)
        map1.put("musicId", musicId)
        return service.actionMusicId(IBaseHttpService.mapToFormRequestBody(map1) as RequestBody).compose(ResponseTransformer.handleResult())
            .doOnError(
                NotApiThrowableConsumer()
            )
    }

    //播放分类列表	
    fun playMusicSheet(
        deviceId: String,
        musicId: String,
        sheetId: String
    ): Observable<XiangWBean> {
        val map1 = HashMap<String, Any>()
        map1.put("deviceId", deviceId)
        map1.put("musicId", musicId)
        // The sheet id travels under the key sheet here, whereas musicListByType sends it as
        // sheetId; the two methods name it differently.
        map1.put("sheet", sheetId)
        return service.playMusicSheet(IBaseHttpService.mapToFormRequestBody(map1) as RequestBody).compose(ResponseTransformer.handleResult())
            .doOnError(
                NotApiThrowableConsumer()
            )
    }


    //添加歌曲	
    fun actionAddMusic(
        deviceId: String,
        musicId: String
    ): Observable<XiangWBean> {
        val map1 = HashMap<String, Any>()
        map1.put("deviceId", deviceId)
        map1.put("musicId", musicId)
        return service.actionAddMusic(IBaseHttpService.mapToFormRequestBody(map1) as RequestBody).compose(ResponseTransformer.handleResult())
            .doOnError(
                NotApiThrowableConsumer()
            )
    }



    /*
    *
    * deviceId: String,设备ID
    *
    * */
    fun linkLog(
        deviceId: String,
        deviceType: String,
        homeId: Long,
        paramJson: String,
        requestType: Int,
        resultJson: String
    ): Observable<String> {
        // Every argument is always included; homeId stays a Long and requestType an Int in the map
        // handed to mapToRequestBody.
        val hashMap = HashMap<String, Any>()
        hashMap["deviceId"] = deviceId
        hashMap["deviceType"] = deviceType
        hashMap["homeId"] = homeId
        hashMap["paramJson"] = paramJson
        hashMap["requestType"] = requestType
        hashMap["resultJson"] = resultJson
        // Unlike the other calls, the unwrapped result here is a plain String.
        return service.linkLog(IBaseHttpService.mapToRequestBody(hashMap)).compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }

    /*
   * 定时
   *
   *
   * */
    fun controlTime(
        temp: Long,
        model: String,
        power: String,
        speed: String,
        hour: Int,
        minute: Int,
        loopKeyNumber: Int,
        adcKey: String,
        deviceId: String,
        deviceType: String,
        gatewayId: String,
        gatewayVersion: String,
        mqttHost: String,
        mqttPort: String,
        readTopic: String
    ): Observable<ControlResult> {
        // Holds the timer action itself; each call builds exactly one such action.
        val actionJsonActionJsonMap1 = HashMap<String, Any>()
        actionJsonActionJsonMap1.put("temp", temp)
        actionJsonActionJsonMap1.put("model", model)
        actionJsonActionJsonMap1.put("power", power)
        actionJsonActionJsonMap1.put("speed", speed)
        actionJsonActionJsonMap1.put("hour", hour)
        actionJsonActionJsonMap1.put("minute", minute)
        actionJsonActionJsonMap1.put("loopKeyNumber", loopKeyNumber)
        // actionJson is a list even though it gets a single entry here, so hour=7 and minute=30
        // give actionJson=[{temp, model, power, speed, hour=7, minute=30, loopKeyNumber}].
        val actionJsonMap = ArrayList<Any>()
        actionJsonMap.add(actionJsonActionJsonMap1)
        // The device and gateway routing fields sit beside actionJson at the top level of the
        // body, not inside the action entry.
        val map1 = HashMap<String, Any>()
        map1.put("actionJson", actionJsonMap)
        map1.put("adcKey", adcKey)
        map1.put("deviceId", deviceId)
        map1.put("deviceType", deviceType)
        map1.put("gatewayId", gatewayId)
        map1.put("gatewayVersion", gatewayVersion)
        map1.put("mqttHost", mqttHost)
        map1.put("mqttPort", mqttPort)
        map1.put("readTopic", readTopic)
        // Posts to /control/device, the endpoint ControlService labels as setting the mode, and
        // yields the same ControlResult type as getDeviceStatus.
        return service.controlTime(IBaseHttpService.mapToRequestBody(map1)).compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }


}
