/*
 * Builds request bodies for the support endpoints and passes them to SupportService, returning
 * RxJava streams of the unwrapped payload. Each method fills a fresh map and encodes it as a form,
 * multipart or plain body. It then calls the matching service method, strips the Response envelope
 * with ResponseTransformer.handleResult, and attaches NotApiThrowableConsumer as an error side
 * effect. The shared service instance is the only state, and nothing is sent until a caller
 * subscribes.
 */
package com.example.lib_common.netservice2.support

import android.annotation.SuppressLint
import com.example.lib_common.base.NotApiThrowableConsumer
import com.example.lib_common.entity.NoValueBean
import com.example.lib_common.entity.OffLine
import com.example.lib_common.entity.VoiceDeviceInfo
import com.example.lib_common.entity2.WeatherBean
import com.example.lib_common.entity2.support.UpLoadBean
import com.example.lib_common.http.NetWorkManager
import com.example.lib_common.http.response.ResponseTransformer
import com.lib_common.base.IBaseHttpService

import io.reactivex.Observable

import java.io.File
import java.util.HashMap

/**
 * The service field is created once, when this object is first used; being a var it can be
 * swapped, and every method reads it at call time.
 */
object SupportInteractor {

    //支持服务
    var service: SupportService = NetWorkManager.getInstance().getService(SupportService::class.java)

    //轮播动态展示
    @SuppressLint("CheckResult")
    fun getLoopVoice(
            gatewayIndex: Int,
            homeId: Long,
            version: String): Observable<MutableList<VoiceDeviceInfo>> {
        val map: MutableMap<String, Any> = HashMap()
        map["gatewayIndex"] = gatewayIndex
        map["homeId"] = homeId
        map["version"] = version
        // The compose step turns Observable<Response<MutableList>> into Observable<MutableList>;
        // doOnError only observes a failure, so the error still reaches the subscriber.
        return service.getLoopVoice(IBaseHttpService.mapToFormRequestBody(map))
                .compose(ResponseTransformer.handleResult())
                .doOnError(NotApiThrowableConsumer())
    }

    //设备指令同步
    @SuppressLint("CheckResult")
    fun getOffLine(
            devices: String,
            gatewayIndex: String,
            homeId: String,
            voiceVersion: String): Observable<OffLine> {
        val map: MutableMap<String, Any> = HashMap()
        // devices is passed through as one string under deviceDatas; this method does no
        // serialization of its own.
        map["deviceDatas"] = devices
        map["gatewayIndex"] = gatewayIndex
        map["homeId"] = homeId
        // voiceVersion goes under the same version key that getLoopVoice uses.
        map["version"] = voiceVersion
        return service.getOffLine(IBaseHttpService.mapToFormRequestBody(map))
                .compose(ResponseTransformer.handleResult())
                .doOnError(NotApiThrowableConsumer())
    }

    //查询天气
    @SuppressLint("CheckResult")
    fun getWeather(city: String): Observable<WeatherBean> {
        val map: MutableMap<String, Any> = HashMap()
        map["cityName"] = city
        return service.getWeather(IBaseHttpService.mapToFormRequestBody(map))
                .compose(ResponseTransformer.handleResult())
                .doOnError(NotApiThrowableConsumer())
    }

    //文件上传
    @SuppressLint("CheckResult")
    fun upload(userId: Long, file: File, fileKey: String): Observable<UpLoadBean> {
        val map: MutableMap<String, Any> = HashMap()
        map["userId"] = userId
        // The file travels as a multipart part named by fileKey, beside the userId field, so
        // fileKey decides the part name the server sees.
        return service.upload(IBaseHttpService.mapToMulipartRequestBody(map, file, fileKey))
                .compose(ResponseTransformer.handleResult())
                .doOnError(NotApiThrowableConsumer())
    }

    //日志文件上传
    @SuppressLint("CheckResult")
    fun uploadFile(type: Int, file: File, fileKey: String): Observable<UpLoadBean> {
        val map: MutableMap<String, Any> = HashMap()
        map["type"] = type
        return service.uploadFile(IBaseHttpService.mapToMulipartRequestBody(map, file, fileKey))
                .compose(ResponseTransformer.handleResult())
                .doOnError(NotApiThrowableConsumer())
    }

    /**
     * Unlike the other calls, this one uses mapToRequestBody rather than a form or multipart
     * encoder, and only method, spendTime and userId carry caller data.
     */
    @SuppressLint("CheckResult")
    fun appLog(method: String, spendTime: String, userId: String): Observable<NoValueBean> {
        val map: MutableMap<String, Any> = HashMap()
        // The other keys are still sent, as empty strings and a zero executionTime, so the body
        // always holds all nine fields.
        map["baseUrl"] = ""
        map["executionTime"] = 0
        map["method"] = method
        map["methodDescribe"] = ""
        map["modelName"] = ""
        map["param"] = ""
        map["resultData"] = ""
        map["spendTime"] = spendTime
        map["userId"] = userId
        return service.appLog(IBaseHttpService.mapToRequestBody(map))
                .compose(ResponseTransformer.handleResult())
                .doOnError(NotApiThrowableConsumer())
    }
}
