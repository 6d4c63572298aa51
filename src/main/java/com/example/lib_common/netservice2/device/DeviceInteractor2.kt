/*
 * Wraps each device endpoint of DeviceService in a call that takes plain arguments and returns an
 * Observable of the unwrapped payload. Every method follows the same steps. It builds a
 * string-keyed map of form fields and turns it into a RequestBody with
 * IBaseHttpService.mapToFormRequestBody. It then calls the matching service method, composes
 * ResponseTransformer.handleResult() to turn Observable<Response<T>> into Observable<T>, and
 * attaches NotApiThrowableConsumer through doOnError. The service field is the only shared state,
 * and the methods need no call order; as Retrofit RxJava calls, nothing is sent until the result
 * is subscribed.
 */
package com.example.lib_common.netservice2.device

import com.example.lib_common.base.NotApiThrowableConsumer
import com.example.lib_common.entity.Device
import com.example.lib_common.entity.OffLine
import com.example.lib_common.entity.VoiceDeviceInfo
import com.example.lib_common.entity2.AddDeviceTypeBean
import com.example.lib_common.http.NetWorkManager
import com.example.lib_common.http.response.ResponseTransformer
import com.example.lib_common.utils.MapUtils
import com.lib_common.base.IBaseHttpService

import io.reactivex.Observable

object DeviceInteractor2 {
    /**
     * Resolved from NetWorkManager when the object is first used; being a var, each method reads
     * whichever instance is assigned at the moment it is called.
     */
    var service: DeviceService = NetWorkManager.getInstance().getService(DeviceService::class.java)

    fun activateSingleDevice(d: Device): Observable<Device> {
        // Only these five device properties are sent, and commonly is always sent as 0 whatever
        // the device holds.
        val map = hashMapOf<String, Any>(
            Pair("barCode", d.barCode),
            Pair("commonly", 0),
            Pair("homeId", d.homeId),
            Pair("id", d.id),
            Pair("gatewayIndex",d.gatewayIndex)
        )
        // doOnError only observes the failure: NotApiThrowableConsumer runs first, and the same
        // error still reaches the subscriber.
        return service.activateSingleDevice(IBaseHttpService.mapToFormRequestBody(map))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }

    /**
     * The caller's param string goes out unchanged as the single form field param; addSingleDevice
     * builds an identical body for a different endpoint.
     */
    fun addQuick(param: String): Observable<Device> {
        val map = hashMapOf<String, Any>(
            Pair("param", param)
        )
        return service.addQuick(IBaseHttpService.mapToFormRequestBody(map))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }

    fun addSingleDevice(param: String): Observable<Device> {
        val map = hashMapOf<String, Any>(
            Pair("param", param)
        )
        return service.addSingleDevice(IBaseHttpService.mapToFormRequestBody(map))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }

    fun deleteQuick(quickId: String): Observable<Device> {
        val map = hashMapOf<String, Any>(
            Pair("quickId", quickId)
        )
        return service.deleteQuick(IBaseHttpService.mapToFormRequestBody(map))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }

    fun getQuick(homeId: String): Observable<Device> {
        val map = hashMapOf<String, Any>(
            Pair("homeId", homeId)
        )
        return service.getQuick(IBaseHttpService.mapToFormRequestBody(map))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }

    fun getButtonNames(loopType: String): Observable<Device> {
        val map = hashMapOf<String, Any>(
            Pair("loopType", loopType)
        )
        return service.getButtonNames(IBaseHttpService.mapToFormRequestBody(map))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }


    fun getDevices(roomId: String): Observable<List<Device>> {
        val map = hashMapOf<String, Any>(
            Pair("roomId", roomId)
        )
        return service.getDevices(IBaseHttpService.mapToFormRequestBody(map))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }

    /**
     * Argument names differ from the keys sent: devices goes out as deviceDatas and voiceVersion
     * as version, so renaming either side must keep these keys.
     */
    fun getOffLine(
        devices: String,
        gatewayIndex: String,
        homeId: String,
        voiceVersion: String
    ): Observable<OffLine> {
        val map = hashMapOf<String, Any>(
            Pair("deviceDatas", devices),
            Pair("gatewayIndex", gatewayIndex),
            Pair("homeId", homeId),
            Pair("version", voiceVersion)
        )
        return service.getOffLine(IBaseHttpService.mapToFormRequestBody(map))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }


    fun getLoopVoice(
        gatewayIndex: Int,
        homeId: Long
    ): Observable<List<VoiceDeviceInfo>> {
        // Unlike the other methods, these values are an Int and a Long rather than strings, so
        // mapToFormRequestBody receives non-string values here.
        val map = hashMapOf<String, Any>(
            Pair("gatewayIndex", gatewayIndex),
            Pair("homeId", homeId)
        )
        return service.getLoopVoice(IBaseHttpService.mapToFormRequestBody(map))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }


    fun getUseDevices(homeId: String): Observable<List<Device>> {
        val map = hashMapOf<String, Any>(
            Pair("homeId", homeId)
        )
        return service.getUseDevices(IBaseHttpService.mapToFormRequestBody(map))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }

    fun scanCode(code: String): Observable<AddDeviceTypeBean> {
        val map = hashMapOf<String, Any>(
            Pair("code", code)
        )
        return service.scanCode(IBaseHttpService.mapToFormRequestBody(map))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }

    /**
     * Sends every entry MapUtils.objToMap produces from the device rather than a hand-picked set
     * of keys, and the reply payload is a plain String instead of an entity.
     */
    fun updateDevice(device: Device): Observable<String> {
        val map = MapUtils.objToMap(device)
        return service.updateDevice(IBaseHttpService.mapToFormRequestBody(map as HashMap<String, Any>))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }
}
