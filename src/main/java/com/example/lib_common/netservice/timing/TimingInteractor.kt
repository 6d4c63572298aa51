/*
 * Wraps the timing endpoints of TimingService in methods that take plain arguments and return
 * RxJava streams. Each method packs its arguments into a HashMap under fixed keys and converts it
 * with IBaseHttpService.mapToFormRequestBody. It then calls the matching service method and
 * unwraps the Response envelope with ResponseTransformer.handleResult, so subscribers get only the
 * payload. NotApiThrowableConsumer is attached through doOnError, which sees failures without
 * stopping them from reaching the subscriber.
 */
package com.example.lib_common.netservice.timing

import com.example.lib_common.base.NotApiThrowableConsumer
import com.example.lib_common.entity.TimingBean
import com.example.lib_common.http.NetWorkManager
import com.example.lib_common.http.response.ResponseTransformer
import com.example.lib_common.utils.GsonUtils
import com.lib_common.base.IBaseHttpService

import io.reactivex.Observable

object TimingInteractor {

    /**
     * Built once from NetWorkManager's singleton when the object is first accessed; because it is
     * a public var, reassigning it changes the service used by every later call here.
     */
    var service = NetWorkManager.getInstance().getService(TimingService::class.java)


    /**
     * params.actionTime  执行时间
     * params.cycle 循环
     * params.deviceIndex 设备下标
     * params.effective 定时生效/失效
     * params.homeId
     * params.loopDatas 定时动作（json字符串）
     */
    fun setTiming(
        actionTime: String,
        cycle: String, deviceIndex: Int, effective: String,
        homeId: Long, loopDatas: String
    ): Observable<String> {
        // Keys must match the server's field names exactly; loopDatas arrives here already
        // serialized as JSON text.
        val params = HashMap<String, Any>()
        params["actionTime"] = actionTime
        params["cycle"] = cycle
        params["deviceIndex"] = deviceIndex
        params["effective"] = effective
        params["homeId"] = homeId
        params["loopDatas"] = loopDatas
        // compose turns Observable<Response<String>> into Observable<String>, so callers see the
        // payload and not the envelope.
        return service.setTiming(
            IBaseHttpService.mapToFormRequestBody(
                params
            )
        ).compose(ResponseTransformer.handleResult()).doOnError(NotApiThrowableConsumer())
    }


    /**
     *  params.deviceIndex 设备下标
     * params.homeId
     */
    fun getTiming(deviceIndex: Int,homeId: Long): Observable<List<TimingBean>> {
        val params = HashMap<String, Any>()
        params["deviceIndex"] = deviceIndex
        params["homeId"] = homeId
        return service.getTiming(
            IBaseHttpService.mapToFormRequestBody(
                params
            )
        ).compose(ResponseTransformer.handleResult()).doOnError(NotApiThrowableConsumer())
    }


    /**
     *
     * params.actionTime  执行时间
     * params.cycle 循环
     * params.deviceIndex 设备下标
     * params.effective 定时生效/失效
     * params.homeId
     * params.loopDatas 定时动作（json字符串）
     * params.timeId
     */
    fun updateTiming(t: TimingBean): Observable<String> {
        val params = HashMap<String, Any>()
        params["actionTime"] = t.actionTime
        params["cycle"] = t.cycle
        params["deviceIndex"] = t.deviceIndex
        params["effective"] = t.effective
        params["homeId"] = t.homeId
        // Unlike the other fields, loopDatas is run through Gson to become JSON text, matching the
        // string form that setTiming and the other overload receive from callers.
        params["loopDatas"] = GsonUtils.getGson().toJson(t.loopDatas)
        params["timeId"] = t.timeId
        return service.updateTiming(
            IBaseHttpService.mapToFormRequestBody(
                params
            )
        ).compose(ResponseTransformer.handleResult()).doOnError(NotApiThrowableConsumer())
    }

    /**
     * Sends the same request as the TimingBean overload, for callers that hold the fields
     * separately and have serialized loopDatas themselves; timeId selects the timing to change.
     */
    fun updateTiming(
        actionTime: String,
        cycle: String,
        deviceIndex: Int,
        effective: String,
        homeId: Long,
        loopDatas: String,
        timeId:String
    ): Observable<String> {
        val params = HashMap<String, Any>()
        params["actionTime"] = actionTime
        params["cycle"] = cycle
        params["deviceIndex"] = deviceIndex
        params["effective"] = effective
        params["homeId"] = homeId
        params["loopDatas"] = loopDatas
        params["timeId"] = timeId
        return service.updateTiming(
            IBaseHttpService.mapToFormRequestBody(
                params
            )
        ).compose(ResponseTransformer.handleResult()).doOnError(NotApiThrowableConsumer())
    }

    /**
     *  params.timeId
     */
    fun deleteTiming(
        timeId:String
    ): Observable<String> {
        // Only timeId is sent, so it alone identifies the timing to delete.
        val params = HashMap<String, Any>()
        params["timeId"] = timeId
        return service.deleteTiming(
            IBaseHttpService.mapToFormRequestBody(
                params
            )
        ).compose(ResponseTransformer.handleResult()).doOnError(NotApiThrowableConsumer())
    }


    /**
     *  查询循环动作
     * params.deviceId
     */
    fun getLoopAction(
        deviceId:Long
    ): Observable<TimingBean> {
        // Keyed by deviceId rather than by deviceIndex and homeId as the other calls are, and
        // yields a single TimingBean instead of a list.
        val params = HashMap<String, Any>()
        params["deviceId"] = deviceId
        return service.getLoopAction(
            IBaseHttpService.mapToFormRequestBody(
                params
            )
        ).compose(ResponseTransformer.handleResult()).doOnError(NotApiThrowableConsumer())
    }

}
