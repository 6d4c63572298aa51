/*
 * Wraps LinkageService so callers get plain result Observables. Each method packs its arguments
 * into a request body with IBaseHttpService.mapToFormRequestBody, calls one endpoint, unwraps
 * Response<T> with ResponseTransformer.handleResult(), and attaches NotApiThrowableConsumer as an
 * error side effect. The object holds one shared service instance, and the three methods do not
 * depend on each other.
 */
package com.example.lib_common.netservice2.linkage

import com.example.lib_common.base.NotApiThrowableConsumer
import com.example.lib_common.entity.LinkageResultBean
import com.example.lib_common.entity.RelationBean
import com.example.lib_common.http.NetWorkManager
import com.example.lib_common.http.response.ResponseTransformer
import com.lib_common.base.IBaseHttpService

import io.reactivex.Observable

object LinkageInteractor {
    /**
     * This is a public var created when the object is first accessed, so any code may replace it,
     * and each method uses whichever instance is current at the moment it is called.
     */
    var mService = NetWorkManager.getInstance().getService(LinkageService::class.java)

    /**
     *     查询联动列表
     *     @param homeId
     *     @param deviceDefaultIndex
     *     @param loopNumber
     */
    fun selectLinkage(
        homeId: Long,
        deviceDefaultIndex: Int,
        loopNumber: Int,
    ): Observable<MutableList<RelationBean>> {
        // The caller's homeId goes out under the key placeId. hashMapOf builds a HashMap, so the
        // fields are not kept in the order written. Because doOnError follows compose, it also
        // sees errors raised inside handleResult. It only observes, so the error still reaches the
        // subscriber, which must handle onError itself.
        return mService.selectLinkage(
            IBaseHttpService.mapToFormRequestBody(
                hashMapOf(
                    "placeId" to homeId,
                    "deviceDefaultIndex" to deviceDefaultIndex,
                    "loopNumber" to loopNumber,
                )
            )
        ).compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }

    /**
     *     查询联动设备
     *     @param homeId
     *     @param deviceType
     *     @param loopType
     *     @param gatewayIndex
     */
    fun selectLinkageDevice(
        homeId: Long,
        deviceType: String,
        loopType: String,
        gatewayIndex: Int,
    ): Observable<MutableList<RelationBean>> {
        // This follows the same pipeline as selectLinkage, and deviceType, loopType and
        // gatewayIndex are forwarded unchanged with no checks here.
        return mService.selectLinkageDevice(
            IBaseHttpService.mapToFormRequestBody(
                hashMapOf(
                    "placeId" to homeId,
                    "deviceType" to deviceType,
                    "loopType" to loopType,
                    "gatewayIndex" to gatewayIndex,
                )
            )
        ).compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }

    /**
     *     设置联动设备
     *     @param addLinkageList
     *     @param deleteLinkageList
     */
    fun setLinkage(
        addLinkageList: String,
        deleteLinkageList: String,
    ): Observable<LinkageResultBean> {
        // Both lists arrive already serialized as strings and pass through untouched. Both keys
        // are always sent, so a call that only adds still has to supply a deleteLinkageList value.
        return mService.setLinkage(
            IBaseHttpService.mapToFormRequestBody(
                hashMapOf(
                    "addLinkageList" to addLinkageList,
                    "deleteLinkageList" to deleteLinkageList,
                )
            )
        ).compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }

}
