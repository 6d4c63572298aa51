/*
 * Wraps BasicsService calls for addresses, control and error logs, region, app version, privacy
 * policy and weather as Rx Observables. Each method fills a HashMap, leaving it empty for
 * getAddress, region and getPrivacyPolicy, and converts it with
 * IBaseHttpService.mapToFormRequestBody before calling service. It then composes
 * ResponseTransformer.handleResult(), which turns the Observable<Response<T>> declared in
 * BasicsService into an Observable<T>, and attaches NotApiThrowableConsumer through doOnError.
 * Unlike YingShiInteractor, callers here receive the unwrapped payload.
 */
package com.example.lib_common.netservice2.basics

import com.example.lib_common.base.NotApiThrowableConsumer
import com.example.lib_common.entity.Address
import com.example.lib_common.entity.AppVersionEntity
import com.example.lib_common.entity.Device
import com.example.lib_common.entity2.WeatherBean
import com.example.lib_common.http.NetWorkManager
import com.example.lib_common.http.response.ResponseTransformer
import com.lib_common.base.IBaseHttpService

import io.reactivex.Observable

object BasicsInteractor2 {
    /**
     * Because this is a var it can be reassigned. Each method reads it when called, so a
     * replacement affects only later calls, and Observables already returned stay bound to the old
     * instance.
     */
    var service = NetWorkManager.getInstance()
        .getService(BasicsService::class.java)


    fun getAddress(): Observable<List<Address>> {
        val map = java.util.HashMap<String, Any>()
        return service.getAddress(IBaseHttpService.mapToFormRequestBody(map)).compose(
            ResponseTransformer.handleResult()
        )
            .doOnError(NotApiThrowableConsumer())
    }

    /**
     * 日志
     */
    fun uploadControlLog(
        userId: String,
        isSend: Int,
        device: Device? = null,
        action: String = ""
    ): Observable<String> {
        val map = java.util.HashMap<String, Any>()
        map["action"] = action
        // The timestamp is taken when this method runs, not when the Observable is subscribed. It
        // is sent as epoch milliseconds in string form.
        map["controlTime"] = System.currentTimeMillis().toString()
        map["isSend"] = isSend
        map["userId"] = userId
        // Each device field is added only when it is non-null, and barGate goes out under the key
        // gatewayId. With device = null, only action, controlTime, isSend and userId are sent. A
        // device with only deviceId set adds just deviceId.
        device?.let {
            it.deviceId?.let { deviceId -> map["deviceId"] = deviceId }
            it.homeId?.let { homeId -> map["homeId"] = homeId }
            it.barGate?.let { gatewayId -> map["gatewayId"] = gatewayId }
        }
        return service.uploadControlLog(IBaseHttpService.mapToFormRequestBody(map)).compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }

    fun uploadErrorLog(data: String, userId: String, version: Int): Observable<String> {
        val map = java.util.HashMap<String, Any>()
        // appType is fixed at 0 for every call, while data, userId and version come straight from
        // the caller.
        map["appType"] = 0
        map["data"] = data
        map["userId"] = userId
        map["version"] = version
        return service.uploadErrorLog(IBaseHttpService.mapToFormRequestBody(map)).compose(
            ResponseTransformer.handleResult()
        )
            .doOnError(NotApiThrowableConsumer())
    }

    fun region(): Observable<String> {
        val map = java.util.HashMap<String, Any>()
        return service.region(IBaseHttpService.mapToFormRequestBody(map)).compose(
            ResponseTransformer.handleResult()
        )
            .doOnError(NotApiThrowableConsumer())
    }

    fun getVersion(type: String): Observable<AppVersionEntity> {
        val map = java.util.HashMap<String, Any>()
        // The caller's type string is passed through unchanged, and the reply is parsed into
        // AppVersionEntity.
        map["type"] = type
        return service.getVersion(IBaseHttpService.mapToFormRequestBody(map)).compose(
            ResponseTransformer.handleResult()
        )
            .doOnError(NotApiThrowableConsumer())
    }

    fun getPrivacyPolicy(): Observable<String> {
        val map = java.util.HashMap<String, Any>()
        return service.getPrivacyPolicy(IBaseHttpService.mapToFormRequestBody(map)).compose(
            ResponseTransformer.handleResult()
        )
            .doOnError(NotApiThrowableConsumer())
    }

    fun getWeather(city: String): Observable<WeatherBean> {
        val map = java.util.HashMap<String, Any>()
        // The caller's city is sent under the key cityName.
        map["cityName"] = city
        return service.getWeather(IBaseHttpService.mapToFormRequestBody(map)).compose(
            ResponseTransformer.handleResult()
        )
            .doOnError(NotApiThrowableConsumer())
    }

}
