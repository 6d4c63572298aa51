/*
 * Wraps HouseService calls for house types and product devices in methods that take plain
 * arguments and return RxJava streams of the payload. Most methods fill a HashMap with companyId
 * and related filters and turn it into a body with IBaseHttpService.mapToRequestBody, not the form
 * variant that TimingInteractor uses. saveHouseType instead passes a JSON string built by the
 * caller. Every call unwraps the Response envelope through ResponseTransformer.handleResult and
 * hooks NotApiThrowableConsumer into doOnError, which sees errors without consuming them.
 */
package com.example.lib_common.netservice.user

import com.example.lib_common.base.NotApiThrowableConsumer
import com.example.lib_common.entity.house.HouseDetailsBean
import com.example.lib_common.entity.house.HouseDeviceBean
import com.example.lib_common.entity.house.HouseDeviceTypeBean
import com.example.lib_common.entity.house.HouseHomeBean
import com.example.lib_common.http.NetWorkManager
import com.example.lib_common.http.response.ResponseTransformer
import com.lib_common.base.IBaseHttpService

import io.reactivex.Observable

object HouseInteractor {

    /**
     * Private and fetched once from NetWorkManager on first access to the object, so all methods
     * share one service instance.
     */
    private var mService: HouseService = NetWorkManager.getInstance().getService(HouseService::class.java)

    /**
     * Requests the house types for the company given by the pair companyId and companyType; both
     * keys are always sent together.
     */
    fun getAllHouseTypeInfo(companyId: Int,companyType:Int): Observable<List<HouseHomeBean>> {
        val params = HashMap<String, Any>()
        params["companyId"] = companyId
        params["companyType"] = companyType
        return mService.getAllHouseTypeInfo(IBaseHttpService.mapToRequestBody( params)).compose(
            ResponseTransformer.handleResult()
        ).doOnError(
            NotApiThrowableConsumer()
        )
    }


    /**
     *
     * params.companyId
     * params.companyType
     * params.houseTypeId
     */
    fun getHouseTypeInfo(
        companyId: Int,
        companyType: Int,
        houseTypeId:Long
    ): Observable<HouseDetailsBean> {
        val params = HashMap<String, Any>()
        params["companyId"] = companyId
        params["companyType"] = companyType
        params["houseTypeId"] = houseTypeId
        return mService.getHouseTypeInfo(IBaseHttpService.mapToRequestBody( params)).compose(
            ResponseTransformer.handleResult()
        ).doOnError(
            NotApiThrowableConsumer()
        )
    }


    /**
     * The body is the json string exactly as given, passed to the string overload of
     * mapToRequestBody, so the caller must supply the whole payload; the saved details come back
     * as HouseDetailsBean.
     */
    fun saveHouseType(
        json:String
    ): Observable<HouseDetailsBean> {
        return mService.saveHouseType(IBaseHttpService.mapToRequestBody(json)).compose(
            ResponseTransformer.handleResult()
        ).doOnError(
            NotApiThrowableConsumer()
        )
    }

    /**
     *
     * params.companyId
     * params.productId
     */
    fun getDeviceInfoById(
        companyId: Int,
        productId:String
    ): Observable<HouseDeviceBean> {
        val params = HashMap<String, Any>()
        params["companyId"] = companyId
        params["productId"] = productId
        return mService.getDeviceInfoById(IBaseHttpService.mapToRequestBody( params)).compose(
            ResponseTransformer.handleResult()
        ).doOnError(
            NotApiThrowableConsumer()
        )
    }


    /**
     *
     * params.companyId
     * params.deviceTypeMax
     */
    fun getProdList(
        companyId: Int,
        deviceTypeMax:String
    ): Observable<List<HouseDeviceBean>> {
        // deviceTypeMax selects the product category whose devices are returned; the categories
        // themselves are listed by getProdTypeList.
        val params = HashMap<String, Any>()
        params["companyId"] = companyId
        params["deviceTypeMax"] = deviceTypeMax
        return mService.getProdList(IBaseHttpService.mapToRequestBody( params)).compose(
            ResponseTransformer.handleResult()
        ).doOnError(
            NotApiThrowableConsumer()
        )
    }



    /**
     *
     * params.companyId
     */
    fun getProdTypeList(
        companyId: Int
    ): Observable<List<HouseDeviceTypeBean>> {
        // Only companyId is sent, so the category list depends on the company alone.
        val params = HashMap<String, Any>()
        params["companyId"] = companyId
        return mService.getProdTypeList(IBaseHttpService.mapToRequestBody( params)).compose(
            ResponseTransformer.handleResult()
        ).doOnError(
            NotApiThrowableConsumer()
        )
    }
}
