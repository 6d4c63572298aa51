/*
 * Singleton wrapper over BasicsService. Each method puts its arguments into a HashMap and turns
 * the map into a form body with IBaseHttpService.mapToFormRequestBody. It then calls the matching
 * endpoint and composes ResponseTransformer.handleResult() to unwrap the Response into its payload
 * type. NotApiThrowableConsumer is attached through doOnError, which only observes a failure, so
 * the error still reaches the subscriber. The map is built when the method is called, not when the
 * Observable is subscribed.
 */
package com.example.lib_common.netservice.basics

import com.example.lib_common.base.NotApiThrowableConsumer
import com.example.lib_common.entity.Address
import com.example.lib_common.entity.AppVersionEntity
import com.example.lib_common.entity.Device
import com.example.lib_common.entity2.WeatherBean
import com.example.lib_common.http.NetWorkManager
import com.example.lib_common.http.response.ResponseTransformer
import com.lib_common.base.IBaseHttpService
import io.reactivex.Observable

/**
 *  描述：基础类，天气
 */
object BasicsInteractor {

    /**
     * Fetched once, when the object is first accessed. Because it is a var, assigning another
     * BasicsService changes every later call.
     */
    var service: BasicsService =
        NetWorkManager.getInstance().getService(BasicsService::class.java)


    /**
     * 获取天气
     */

    fun getWeather(city: String): Observable<WeatherBean> {

        val params = HashMap<String, Any>()
        params["cityName"] =city

        // handleResult() turns the Observable<Response<WeatherBean>> into an
        // Observable<WeatherBean>.
        return service.getWeather(IBaseHttpService.mapToFormRequestBody(params)).compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())

    }

    /**
     * 隐私条款
     */

    fun getPrivacyPolicy(): Observable<String> {

        // The endpoint takes no parameters, but a body built from this empty map is still sent.
        val params = HashMap<String, Any>()

        return service.getPrivacyPolicy(IBaseHttpService.mapToFormRequestBody(params)).compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())

    }

    /**
     * 获取版本信息
     */

    fun getVersion(type: String): Observable<AppVersionEntity> {

        val params = HashMap<String, Any>()
        params["type"] = type
        return service.getVersion(IBaseHttpService.mapToFormRequestBody(params)).compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())

    }

    /**
     * 地区
     */

    fun region(): Observable<String> {

        val params = HashMap<String, Any>()

        return service.region(IBaseHttpService.mapToFormRequestBody(params)).compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())

    }

    /**
     * 上传错误日志
     */

    fun uploadErrorLog(data: String, userId: String, version: Int): Observable<String> {

        val params = HashMap<String, Any>()
        // appType is always 0 and callers cannot change it; the other three keys come from the
        // arguments.
        params["appType"] = 0
        params["data"] = data
        params["userId"] = userId
        params["version"] = version

        return service.uploadErrorLog(IBaseHttpService.mapToFormRequestBody(params)).compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())

    }

    /**
     * 上传控制操作日志
     * @param action  上传的运行记录
     */
    fun uploadControlLog(userId: String, isSend: Int, device: Device? = null, action: String = ""): Observable<String> {

        val params = HashMap<String, Any>()
        params["action"] = action
        // Read when this method runs, not at subscription, as epoch milliseconds in string form. A
        // delayed subscribe still reports the earlier time.
        params["controlTime"] = System.currentTimeMillis().toString()
        params["isSend"] = isSend
        params["userId"] = userId
        // Device keys are added only for non-null values. For example, a device whose homeId is
        // null sends deviceId and gatewayId but no homeId key, and a null device adds none of the
        // three.
        if (device != null) {
            if (device.deviceId != null) params["deviceId"] = device.deviceId
            if (device.homeId != null) params["homeId"] = device.homeId
            // barGate goes out under the key gatewayId.
            if (device.barGate != null) params["gatewayId"] = device.barGate
        }
        return service.uploadControlLog(IBaseHttpService.mapToFormRequestBody(params)).compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())

    }

    /**
     *   获取地址
     */
    fun getAddress(): Observable<List<Address>> {

        val params = HashMap<String, Any>()
        return service.getAddress(IBaseHttpService.mapToFormRequestBody(params)).compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())

    }

}
