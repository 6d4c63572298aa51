/*
 * Wraps a Retrofit service for house-type and product requests behind Kotlin calls that take typed
 * arguments and return unwrapped Observables. Each method packs its arguments into a string-keyed
 * map and turns that map into a request body. It then calls the matching HouseService method and
 * composes ResponseTransformer.handleResult(), so the Response<T> stream becomes a T stream, and
 * attaches NotApiThrowableConsumer as an error side effect. The only state the methods share is
 * the single service instance fetched when the object is first used.
 */
package com.example.lib_common.netservice2.house

import com.example.lib_common.base.NotApiThrowableConsumer
import com.example.lib_common.entity.house.HouseHomeBean
import com.example.lib_common.http.NetWorkManager
import com.example.lib_common.http.response.ResponseTransformer
import com.lib_common.base.IBaseHttpService
import io.reactivex.Observable

object HouseInteractor {
    /**
     * Fetched once in init from NetWorkManager and then used by every method in this object; the
     * explicit cast throws at first access if getService returns something else.
     */
    private val mService: HouseService

    init {
        mService = NetWorkManager.getInstance().getService(HouseService::class.java) as HouseService
    }

    /**
     * doOnError only observes a failure, so the error still reaches the subscriber after
     * NotApiThrowableConsumer has seen it.
     */
    fun getAllHouseTypeInfo(companyId: Int, companyType: Int): Observable<List<HouseHomeBean>> {
        val map = HashMap<String, Any>()
        map["companyId"] = companyId
        map["companyType"] = companyType
        return mService.getAllHouseTypeInfo(IBaseHttpService.mapToFormRequestBody(map))
                .compose(ResponseTransformer.handleResult())
                .doOnError(NotApiThrowableConsumer())
    }

    fun getHouseTypeInfo(companyId: Int, companyType: Int, houseTypeId: Int): Observable<Any> {
        val map = HashMap<String, Any>()
        map["companyId"] = companyId
        map["companyType"] = companyType
        map["houseTypeId"] = houseTypeId
        // Unlike the other calls in this object, this body is built with mapToRequestBody rather
        // than mapToFormRequestBody, so its encoding can differ from the rest.
        return mService.getHouseTypeInfo(IBaseHttpService.mapToRequestBody(map))
                .compose(ResponseTransformer.handleResult())
                .doOnError(NotApiThrowableConsumer())
    }

    /**
     * Takes the ids as String, while the other methods here take companyId as Int; the map holds
     * whichever type is passed.
     */
    fun saveHouseType(companyId: String, companyType: String): Observable<String>{
        val map = HashMap<String, Any>()
        map["companyId"] = companyId
        map["companyType"] = companyType
        return mService.saveHouseType(IBaseHttpService.mapToFormRequestBody(map))
                .compose(ResponseTransformer.handleResult())
                .doOnError(NotApiThrowableConsumer())
    }

    fun getDeviceInfoById(companyId:Int, deviceId:Int): Observable<String>{
        val map = HashMap<String, Any>()
        map["companyId"] = companyId
        map["deviceId"] = deviceId
        return mService.getDeviceInfoById(IBaseHttpService.mapToFormRequestBody(map))
                .compose(ResponseTransformer.handleResult())
                .doOnError(NotApiThrowableConsumer())
    }

    //查询产品列表
    fun getProdList(companyId:Int, deviceTypeMax:String): Observable<String>{
        val map = HashMap<String, Any>()
        map["companyId"] = companyId
        map["deviceTypeMax"] = deviceTypeMax
        return mService.getProdList(IBaseHttpService.mapToFormRequestBody(map))
                .compose(ResponseTransformer.handleResult())
                .doOnError(NotApiThrowableConsumer())
    }

    //查询产品类型列表
    fun getProdTypeList(companyId:String):Observable<String>{
        val map = HashMap<String, Any>()
        map["companyId"] = companyId
        return mService.getProdTypeList(IBaseHttpService.mapToFormRequestBody(map))
                .compose(ResponseTransformer.handleResult())
                .doOnError(NotApiThrowableConsumer())
    }

}
