/*
 * Wraps the linkage endpoints of LinkageService in calls that take typed arguments, put them into
 * a HashMap under fixed key names, turn that map into a RequestBody and return an Observable of
 * the unwrapped payload. Every request method uses the same chain:
 * IBaseHttpService.mapToFormRequestBody, then compose with ResponseTransformer.handleResult, which
 * turns Observable<Response<T>> into Observable<T>, then doOnError with a NotApiThrowableConsumer.
 * Add and delete each come in two forms: one sends directly, the other is split into a ...Params
 * builder plus an overload that takes the finished map. That split lets a caller build the map,
 * adjust it and then send it. No request goes out until the returned Observable is subscribed.
 */
package com.example.lib_common.netservice.linkage

import com.example.lib_common.base.NotApiThrowableConsumer
import com.example.lib_common.entity.LinkageResultBean
import com.example.lib_common.entity.RelationBean
import com.example.lib_common.http.NetWorkManager
import com.example.lib_common.http.response.ResponseTransformer
import com.lib_common.base.IBaseHttpService
import io.reactivex.Observable

/**
 * Holds the one LinkageService proxy shared by all methods below; it is created through
 * NetWorkManager the first time the object is accessed.
 */
object LinkageInteractor {
    /**
     * Declared var, so the proxy can be replaced; each method reads mService when it is invoked,
     * so later calls use the new value.
     */
    var mService: LinkageService =
        NetWorkManager.getInstance().getService(LinkageService::class.java)

    /**
     * 添加联动
     */
    fun addLinkage(
        deviceDefaultIndex: Long,
        gatewayIndex: Int, homeId: Long, loopDatas: String,
        loopType: String, loopNumber: Int
    ): Observable<String> {
        // A fresh map is built per call, so calls share no state. The six keys are the field names
        // sent, and no key or value is checked here.
        val map = HashMap<String, Any>()
        map["deviceDefaultIndex"] = deviceDefaultIndex
        map["gatewayIndex"] = gatewayIndex
        map["homeId"] = homeId
        map["loopDatas"] = loopDatas
        map["loopType"] = loopType
        map["loopNumber"] = loopNumber
        // The compose step changes the element type from Response<String> to String; doOnError
        // only observes a failure, so the error still reaches the subscriber.
        return mService.addLinkage(IBaseHttpService.mapToFormRequestBody(map))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }


    /**
     * Builds the same six fields as the direct addLinkage without sending anything; pass the
     * result to addLinkage(paramsMap). Here deviceDefaultIndex is stored as an Int, while the
     * direct addLinkage stores a Long.
     */
    fun addLinkageParams(
        deviceDefaultIndex: Int,
        gatewayIndex: Int, homeId: Long, loopDatas: String,
        loopType: String, loopNumber: Int
    ): HashMap<String, Any> {
        val map = HashMap<String, Any>()
        map["deviceDefaultIndex"] = deviceDefaultIndex
        map["gatewayIndex"] = gatewayIndex
        map["homeId"] = homeId
        map["loopDatas"] = loopDatas
        map["loopType"] = loopType
        map["loopNumber"] = loopNumber
        return map
    }

    /**
     * 添加联动节点（即联动详情）
     */
    fun addLinkage(paramsMap: HashMap<String, Any>): Observable<String> {
        // Sends whatever keys the map holds, so a map from addLinkageParams can be extended before
        // this call; nothing here checks which keys are present.
        return mService.addLinkage(IBaseHttpService.mapToFormRequestBody(paramsMap))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }


    /**
     * Builder for deleteLinkageByIndex(paramsMap), holding the four fields the delete sends: home,
     * device index, loop number and implIndex.
     */
    fun deleteLinkageByIndexParams(
        homeId: Long, deviceDefaultIndex: Int, loopNumber: Int,
        implIndex: Int
    ): HashMap<String, Any> {
        val map = HashMap<String, Any>()
        map["homeId"] = homeId
        map["deviceDefaultIndex"] = deviceDefaultIndex
        map["loopNumber"] = loopNumber
        map["implIndex"] = implIndex
        return map
    }

    /**
     * 删除联动节点
     */
    fun deleteLinkageByIndex(paramsMap: HashMap<String, Any>): Observable<String> {
        return mService.deleteLinkageByIndex(IBaseHttpService.mapToFormRequestBody(paramsMap))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }

    /**
     * Same request as calling deleteLinkageByIndexParams and then the map overload, done in one
     * step.
     */
    fun deleteLinkageByIndex(
        homeId: Long, deviceDefaultIndex: Int, loopNumber: Int,
        implIndex: Int
    ): Observable<String> {
        val map = HashMap<String, Any>()
        map["homeId"] = homeId
        map["deviceDefaultIndex"] = deviceDefaultIndex
        map["loopNumber"] = loopNumber
        map["implIndex"] = implIndex
        return mService.deleteLinkageByIndex(IBaseHttpService.mapToFormRequestBody(map))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }

    /**
     * Queries relations for one loop of one device in a home; after handleResult unwraps it, the
     * payload arrives as a List<RelationBean>.
     */
    fun selectLinkage(
        homeId: Long, deviceDefaultIndex: Int,
        loopNumber: Int
    ): Observable<List<RelationBean>> {
        val map = HashMap<String, Any>()
        map["homeId"] = homeId
        map["deviceDefaultIndex"] = deviceDefaultIndex
        map["loopNumber"] = loopNumber
        return mService.selectLinkage(IBaseHttpService.mapToFormRequestBody(map))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }

    /**
     * Looks up by deviceType, loopType and gateway instead of by a device index, and returns the
     * same RelationBean list type as selectLinkage.
     */
    fun selectLinkageDevice(
        homeId: Long, deviceType: String,
        loopType: String, gatewayIndex: Int
    ): Observable<List<RelationBean>> {
        val map = HashMap<String, Any>()
        map["homeId"] = homeId
        map["deviceType"] = deviceType
        map["loopType"] = loopType
        map["gatewayIndex"] = gatewayIndex
        return mService.selectLinkageDevice(IBaseHttpService.mapToFormRequestBody(map))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }

    fun updateLinkage(
        gateway_index: Int, homeId: Long, impDatas: String,
        touchIndex: Int, touchLoopType: String, toucheLoopNumber: Int
    ): Observable<String> {
        // Keys are sent exactly as spelled here, including gateway_index with an underscore and
        // toucheLoopNumber, which differ from the key names used by the other methods.
        val map = HashMap<String, Any>()
        map["gateway_index"] = gateway_index
        map["homeId"] = homeId
        map["impDatas"] = impDatas
        map["touchIndex"] = touchIndex
        map["touchLoopType"] = touchLoopType
        map["toucheLoopNumber"] = toucheLoopNumber
        return mService.updateLinkage(IBaseHttpService.mapToFormRequestBody(map))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }

    /**
     * 设置联动（新增列表与删除列表）
     */
    fun setLinkage(
        addLinkageList: String,
        deleteLinkageList: String
    ): Observable<LinkageResultBean> {
        // Both lists travel as strings in one request, so additions and deletions are sent
        // together; the result is a LinkageResultBean, not a plain String.
        val map = HashMap<String, Any>()
        map["addLinkageList"] = addLinkageList
        map["deleteLinkageList"] = deleteLinkageList
        return mService.setLinkage(IBaseHttpService.mapToFormRequestBody(map))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }
}
