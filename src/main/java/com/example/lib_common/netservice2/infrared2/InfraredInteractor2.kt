/*
 * Sends form-encoded requests for infrared remote setup and control, with typed models or raw
 * values as results. Every method follows the same pipeline: build a string-keyed map from its
 * arguments, encode it with mapToFormRequestBody, call the matching InfraredService2 method, and
 * compose ResponseTransformer.handleResult() so subscribers receive the unwrapped payload type.
 * Errors are passed to NotApiThrowableConsumer through doOnError, which observes them without
 * swallowing them. The single service instance, created when the object is first used, is the only
 * state the methods share, and nothing in this object forces an order between calls.
 */
package com.example.lib_common.netservice2.infrared2

import com.example.lib_common.base.NotApiThrowableConsumer
import com.example.lib_common.entity.InfraListBean
import com.example.lib_common.entity.InfraredControlActionsBean
import com.example.lib_common.entity.NoValueBean
import com.example.lib_common.entity2.InfraredAddBrandBean
import com.example.lib_common.entity2.InfraredAddFormalBean
import com.example.lib_common.entity2.InfraredAddIptvBean
import com.example.lib_common.entity2.InfraredAddIptvSpBean
import com.example.lib_common.entity2.InfraredAddRedCodeBean
import com.example.lib_common.entity2.InfraredAddSaveResultBean
import com.example.lib_common.entity2.InfraredAddTestBean
import com.example.lib_common.entity2.InfraredAddTypeBean
import com.example.lib_common.entity2.InfraredMaxIndexBean
import com.example.lib_common.http.NetWorkManager
import com.example.lib_common.http.response.ResponseTransformer
import com.lib_common.base.IBaseHttpService
import io.reactivex.Observable

object InfraredInteractor2 {
    /**
     * Initialised once, when the object is first accessed, with the service NetWorkManager
     * returns; no cast is applied here, unlike the init block in HouseInteractor.
     */
    private val mService: InfraredService2 = NetWorkManager.getInstance().getService(InfraredService2::class.java)

    fun getInfraredTypeList(): Observable<InfraredAddTypeBean> {
        // The map stays empty, so the request carries no parameters.
        val map = HashMap<String, Any>()
        return mService.getInfraredTypeList(IBaseHttpService.mapToFormRequestBody(map))
                .compose(ResponseTransformer.handleResult())
                .doOnError(NotApiThrowableConsumer())
    }

    fun getBrandList(deviceType: String): Observable<InfraredAddBrandBean> {
        // hashMapOf with only string values infers HashMap<String, String>, unlike the
        // HashMap<String, Any> built by hand further down.
        val map = hashMapOf("deviceType" to deviceType)
        return mService.getBrandList(IBaseHttpService.mapToFormRequestBody(map))
                .compose(ResponseTransformer.handleResult())
                .doOnError(NotApiThrowableConsumer())
    }

    fun getBrandRedCodeList(deviceType: String, brandId: String): Observable<InfraredAddRedCodeBean> {
        // Combines the deviceType that getBrandList takes with a brandId, so the caller needs both
        // before making this request.
        val map = hashMapOf("deviceType" to deviceType, "brandId" to brandId)
        return mService.getBrandRedCodeList(IBaseHttpService.mapToFormRequestBody(map))
                .compose(ResponseTransformer.handleResult())
                .doOnError(NotApiThrowableConsumer())
    }

    fun sendTestCode(deviceType: String, barCode: String, remoteIds: String): Observable<InfraredAddTestBean> {
        val map = hashMapOf("deviceType" to deviceType, "barCode" to barCode, "remoteIds" to remoteIds)
        return mService.sendTestCode(IBaseHttpService.mapToFormRequestBody(map))
                .compose(ResponseTransformer.handleResult())
                .doOnError(NotApiThrowableConsumer())
    }

    /**
     * Sends the same three fields as sendTestCode and has the same result type, but goes through
     * the service's sendTestBleCode method.
     */
    fun sendTestBleCode(deviceType: String, barCode: String, remoteIds: String): Observable<InfraredAddTestBean> {
        val map = hashMapOf("deviceType" to deviceType, "barCode" to barCode, "remoteIds" to remoteIds)
        return mService.sendTestBleCode(IBaseHttpService.mapToFormRequestBody(map))
                .compose(ResponseTransformer.handleResult())
                .doOnError(NotApiThrowableConsumer())
    }

    /**
     * All six fields go as strings, including deviceIndex, which deleteInfraredRemote201 takes as
     * an Int.
     */
    fun saveAsLoop(remoteType: String, remoteId: String, loopType: String, loopName: String, homeId: String, deviceIndex: String): Observable<InfraredAddSaveResultBean> {
        val map = hashMapOf("remoteType" to remoteType, "remoteId" to remoteId, "loopType" to loopType, "loopName" to loopName, "homeId" to homeId, "deviceIndex" to deviceIndex)
        return mService.saveAsLoop(IBaseHttpService.mapToFormRequestBody(map))
                .compose(ResponseTransformer.handleResult())
                .doOnError(NotApiThrowableConsumer())
    }

    /**
     * The result type is Any, so callers get the unwrapped payload without a typed model.
     */
    fun writeRedCode(deviceType: String, barCode: String, brandId: String, remoteIds: String, loopNumber: String): Observable<Any> {
        val map = hashMapOf("deviceType" to deviceType, "barCode" to barCode, "brandId" to brandId, "remoteIds" to remoteIds, "loopNumber" to loopNumber)
        return mService.writeRedCode(IBaseHttpService.mapToFormRequestBody(map))
                .compose(ResponseTransformer.handleResult())
                .doOnError(NotApiThrowableConsumer())
    }

    /**
     * Province, city and region are sent as given; no check for blank values happens here.
     */
    fun getInfraredIptvSp(province: String, city: String, region: String): Observable<InfraredAddIptvSpBean> {
        val map = hashMapOf("province" to province, "city" to city, "region" to region)
        return mService.getInfraredIptvSp(IBaseHttpService.mapToFormRequestBody(map))
                .compose(ResponseTransformer.handleResult())
                .doOnError(NotApiThrowableConsumer())
    }

    /**
     * spId is passed straight through, and this object does not look it up from the result of
     * getInfraredIptvSp.
     */
    fun getInfraredIptv(spId: String): Observable<InfraredAddIptvBean> {
        val map = hashMapOf("spId" to spId)
        return mService.getInfraredIptv(IBaseHttpService.mapToFormRequestBody(map))
                .compose(ResponseTransformer.handleResult())
                .doOnError(NotApiThrowableConsumer())
    }

    fun getMyInfraredList(deviceId: String): Observable<InfraListBean> {
        // Keyed by deviceId, while sendControlCode takes an infDeviceId; the two ids go under
        // different field names.
        val map = hashMapOf("deviceId" to deviceId)
        return mService.getMyInfraredList(IBaseHttpService.mapToFormRequestBody(map))
                .compose(ResponseTransformer.handleResult())
                .doOnError(NotApiThrowableConsumer())
    }

    fun sendControlCode(infDeviceId: String): Observable<Any> {
        val map = hashMapOf("infDeviceId" to infDeviceId)
        return mService.sendControlCode(IBaseHttpService.mapToFormRequestBody(map))
                .compose(ResponseTransformer.handleResult())
                .doOnError(NotApiThrowableConsumer())
    }

    /**
     * 删除遥控器
     */
    fun deleteInfraredRemote201(deviceIndex: Int, homeId: String, loopNumber: String): Observable<String> {
        // Built as HashMap<String, Any> so the Int deviceIndex can sit beside the string fields.
        val map = HashMap<String, Any>()
        map["deviceIndex"] = deviceIndex
        map["homeId"] = homeId
        map["loopNumber"] = loopNumber
        return mService.deleteInfraredRemote201(IBaseHttpService.mapToFormRequestBody(map))
                .compose(ResponseTransformer.handleResult())
                .doOnError(NotApiThrowableConsumer())
    }

    fun getInfraredActions(loopDataId: String): Observable<InfraredControlActionsBean> {
        val map = HashMap<String, Any>()
        map["loopDataId"] = loopDataId
        return mService.getInfraredActions(IBaseHttpService.mapToFormRequestBody(map))
                .compose(ResponseTransformer.handleResult())
                .doOnError(NotApiThrowableConsumer())
    }

    /**
     * 开启红外的蓝牙
     */
    fun openInfraredBluetooth(barCode: String): Observable<String> {
        // Sends only barCode; the String result is whatever payload handleResult unwraps from the
        // response.
        val map = HashMap<String, Any>()
        map["barCode"] = barCode
        return mService.openInfraredBluetooth(IBaseHttpService.mapToFormRequestBody(map))
                .compose(ResponseTransformer.handleResult())
                .doOnError(NotApiThrowableConsumer())
    }

    /**
     * Takes the same five fields as writeRedCode, but returns an InfraredAddFormalBean instead of
     * Any.
     */
    fun getInfraredCode01(barCode: String, brandId: String, deviceType: String,
                          loopNumber: String, remoteIds: String): Observable<InfraredAddFormalBean> {
        val map = HashMap<String, Any>()
        map["barCode"] = barCode
        map["brandId"] = brandId
        map["deviceType"] = deviceType
        map["loopNumber"] = loopNumber
        map["remoteIds"] = remoteIds
        return mService.getInfraredCode01(IBaseHttpService.mapToFormRequestBody(map))
                .compose(ResponseTransformer.handleResult())
                .doOnError(NotApiThrowableConsumer())
    }

    /**
     * 保存红外码
     */
    fun saveInfraredCode(barCode: String, brandId: String, hardIndex: Int, infCode: String,
                         keyName: String, loopNumber: Int, remoteId: Int): Observable<NoValueBean> {
        // hardIndex, loopNumber and remoteId go in as Int while the rest are strings, and these
        // differ from the string loopNumber and remoteIds that writeRedCode and getInfraredCode01
        // take. Keep these types when calling.
        val map = HashMap<String, Any>()
        map["barCode"] = barCode
        map["brandId"] = brandId
        map["hardIndex"] = hardIndex
        map["infCode"] = infCode
        map["keyName"] = keyName
        map["loopNumber"] = loopNumber
        map["remoteId"] = remoteId
        return mService.saveInfraredCode(IBaseHttpService.mapToFormRequestBody(map))
                .compose(ResponseTransformer.handleResult())
                .doOnError(NotApiThrowableConsumer())
    }

    /**
     * 查询最大红码编号
     */
    fun getInfraredMaxIndex(barCode: String): Observable<InfraredMaxIndexBean> {
        val map = HashMap<String, Any>()
        map["barCode"] = barCode
        return mService.getInfraredMaxIndex(IBaseHttpService.mapToFormRequestBody(map))
                .compose(ResponseTransformer.handleResult())
                .doOnError(NotApiThrowableConsumer())
    }

    //查询指定key的数据
    fun queryData(key: String): Observable<String> {
        // queryData and saveData send the key under the same field name.
        val map = HashMap<String, Any>()
        map["key"] = key
        return mService.queryData(IBaseHttpService.mapToFormRequestBody(map))
                .compose(ResponseTransformer.handleResult())
                .doOnError(NotApiThrowableConsumer())
    }

    //保存指定数据
    fun saveData(key: String, data: String): Observable<NoValueBean> {
        // Both fields are strings, so any structured data must be serialized by the caller before
        // it is passed in.
        val map = HashMap<String, Any>()
        map["key"] = key
        map["data"] = data
        return mService.saveData(IBaseHttpService.mapToFormRequestBody(map))
                .compose(ResponseTransformer.handleResult())
                .doOnError(NotApiThrowableConsumer())
    }
}
