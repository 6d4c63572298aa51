/*
 * Turns plain gateway arguments into request bodies for GatewayService and unwraps the Response
 * wrapper, so callers receive Observables of the payload alone; nothing is sent until they
 * subscribe.
 */
package com.example.lib_common.netservice2.gateway

import com.example.lib_common.base.NotApiThrowableConsumer
import com.example.lib_common.entity.GatewayBean
import com.example.lib_common.http.NetWorkManager
import com.example.lib_common.http.response.ResponseTransformer
import com.lib_common.base.IBaseHttpService
import io.reactivex.Observable

object GatewayInteractor2 {

    /**
     * Because this is a var, any code can replace the service, and every later call uses the
     * replacement.
     */
    var service: GatewayService =
        NetWorkManager.getInstance().getService(GatewayService::class.java)

    /**
     * 网关列表查询
     */
    fun getHomeGateway(homeId: String): Observable<List<GatewayBean>> {
        val map = hashMapOf<String, Any>("homeId" to homeId)
        return service.getHomeGateway(IBaseHttpService.mapToFormRequestBody(map))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }

    /**
     * 扩展器开启关闭
     */
    fun setGatewayPassive(barCode: String, isOpen: Int): Observable<Any> {
        val map = hashMapOf<String, Any>("barCode" to barCode, "isOpen" to isOpen)
        // doOnError only runs the consumer as a side effect; the error still reaches the
        // subscriber.
        return service.setGatewayPassive(IBaseHttpService.mapToFormRequestBody(map))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }


}
