/*
 * Wraps GatewayService in a singleton so that callers pass plain values and get back unwrapped
 * payloads. Each function copies its arguments into a HashMap and turns it into a form body with
 * IBaseHttpService.mapToFormRequestBody. It then calls the matching endpoint and composes
 * ResponseTransformer.handleResult to turn Response<T> into T. doOnError attaches
 * NotApiThrowableConsumer only as a side effect, so the error still reaches the subscriber. The
 * only state the functions share is the service field, and nothing is sent until the returned
 * Observable is subscribed.
 */
package com.example.lib_common.netservice.gateway

import com.example.lib_common.base.NotApiThrowableConsumer
import com.example.lib_common.entity.GatewayBean
import com.example.lib_common.entity2.AddDeviceTypeBean
import com.example.lib_common.http.NetWorkManager
import com.example.lib_common.http.response.ResponseTransformer
import com.lib_common.base.IBaseHttpService
import io.reactivex.Observable

/**
 * 网关调用方法
 */
object GatewayInteractor {

    /**
     * Created once, when the object is first accessed. Because it is a var, reassigning it
     * redirects every later call, since each function reads it at call time.
     */
    var service = NetWorkManager.getInstance().getService(
        GatewayService::class.java
    )


    /**
     * type 为网关类型
     */
    fun addGateway(gatewayCode: String, homeId: String, type: String, gateIndex: Int? = null): Observable<GatewayBean> {
        val map: MutableMap<String, Any> = HashMap()
        // The name is fixed, so a new gateway always starts with this default and the caller
        // cannot choose another.
        map["gatewayName"] = "网关"
        map["gatewayCode"] = gatewayCode
        map["homeId"] = homeId
        map["type"] = type
        // A null gateIndex leaves the key out of the body altogether rather than sending an empty
        // value. For example, addGateway(code, home, type) sends four fields, while passing
        // gateIndex = 2 sends five.
        gateIndex?.let {
            map["gateIndex"] = it
        }
        return service.addGateway(IBaseHttpService.mapToFormRequestBody(map))
            .compose(ResponseTransformer.handleResult<GatewayBean>())
            .doOnError(NotApiThrowableConsumer())
    }



    fun scanDevice(barCode: String, homeId: String): Observable<AddDeviceTypeBean> {
        val map = HashMap<String, Any>()
        map["barCode"] = barCode
        map["homeId"] = homeId
        return service.scanDevice(IBaseHttpService.mapToFormRequestBody(map))
            .compose(ResponseTransformer.handleResult<AddDeviceTypeBean>())
            .doOnError(NotApiThrowableConsumer())
    }

    /**
     * 扫描绑定采集器
     */
    fun scanDevice2(barCode: String, homeId: String): Observable<AddDeviceTypeBean> {
        val map = HashMap<String, Any>()
        map["barCode"] = barCode
        map["homeId"] = homeId
        // The body is identical to the one scanDevice builds, and GatewayService maps both methods
        // to the same path, so the two calls send the same request.
        return service.scanDevice2(IBaseHttpService.mapToFormRequestBody(map))
            .compose(ResponseTransformer.handleResult<AddDeviceTypeBean>())
            .doOnError(NotApiThrowableConsumer())
    }

    fun deleteGateway(gatewayId: Long): Observable<String> {
        val map: MutableMap<String, Any> = HashMap()
        // The ID is a Long here, but upgradeGateway takes its gatewayId as a String.
        map["gatewayId"] = gatewayId
        return service.deleteGateway(IBaseHttpService.mapToFormRequestBody(map))
            .compose(ResponseTransformer.handleResult<String>())
            .doOnError(NotApiThrowableConsumer())
    }

    /**
     * 网关升级(服务器-->网关)
     */
    fun upgradeGateway(gatewayId: String, type: String): Observable<String> {
        val map: MutableMap<String, Any> = HashMap()
        map["gatewayId"] = gatewayId
        map["type"] = type
        return service.upgradeGateway(IBaseHttpService.mapToFormRequestBody(map))
            .compose(ResponseTransformer.handleResult<String>())
            .doOnError(NotApiThrowableConsumer())
    }

    fun getHomeGateway(homeId: Long): Observable<List<GatewayBean>> {
        val map: MutableMap<String, Any> = HashMap()
        map["homeId"] = homeId
        return service.getHomeGateway(IBaseHttpService.mapToFormRequestBody(map))
            .compose(ResponseTransformer.handleResult<List<GatewayBean>>())
            .doOnError(NotApiThrowableConsumer())
    }

    /**
     * All six fields of the bean are sent, including id, so a partly filled GatewayBean sends
     * whatever defaults those fields hold.
     */
    fun updateGateway(gate: GatewayBean): Observable<String> {
        val map: MutableMap<String, Any> = HashMap()
        map["gateIndex"] = gate.gateIndex
        map["gatewayCode"] = gate.gatewayCode
        map["gatewayName"] = gate.gatewayName
        // The conversion runs when the map is built, so if toLong throws, the exception comes out
        // of this call directly and not through the Observable's error path.
        map["homeId"] = gate.homeId.toLong()
        map["id"] = gate.id
        map["type"] = gate.type
        return service.updateGateway(IBaseHttpService.mapToFormRequestBody(map))
            .compose(ResponseTransformer.handleResult<String>())
            .doOnError(NotApiThrowableConsumer())
    }

    /**
     * 更换网关
     */
    fun replaceGateway(gatewayCode: String, newGatewayCode: String): Observable<String> {
        val map: MutableMap<String, Any> = HashMap()
        map["gatewayCode"] = gatewayCode
        // The current gateway is identified by gatewayCode and its replacement by newGatewayCode.
        map["newGatewayCode"] = newGatewayCode
        return service.replaceGateway(IBaseHttpService.mapToFormRequestBody(map))
            .compose(ResponseTransformer.handleResult<String>())
            .doOnError(NotApiThrowableConsumer())
    }
}
