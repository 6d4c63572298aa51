/*
 * Turns plain method arguments into request bodies for the infrared endpoints of InfraredService
 * and returns the unwrapped results as RxJava Observables. Every method takes the same path. It
 * puts its arguments into a HashMap under the server's field names. It has IBaseHttpService build
 * a form body from that map, or a multipart body for the image upload. It calls the matching
 * mService method, unwraps the Response with ResponseTransformer.handleResult and attaches
 * NotApiThrowableConsumer to errors. The only shared state is the single mService instance.
 */
package com.example.lib_common.netservice.infrared

import com.example.lib_common.base.NotApiThrowableConsumer
import com.example.lib_common.entity.InfAirStateBean
import com.example.lib_common.entity.InfraRedImg
import com.example.lib_common.entity.InfraredControlActionsBean
import com.example.lib_common.entity.InfraredLoopBean
import com.example.lib_common.entity.MaxHardIndexBean
import com.example.lib_common.entity.NoValueBean
import com.example.lib_common.http.NetWorkManager
import com.example.lib_common.http.response.ResponseTransformer
import com.lib_common.base.IBaseHttpService
import io.reactivex.Observable
import java.io.File

object InfraredInteractor {

    /**
     * Obtained once from NetWorkManager when the object is first used, and shared by every method
     * below; because it is a var, assigning another InfraredService here redirects all of them.
     */
    var mService: InfraredService = NetWorkManager.getInstance().getService(InfraredService::class.java)

    fun addInfraredCode(hard_index: Int,infraredCode:String,keyId:String,infraredName:String
                          ,loopDataId:Long,remoteId:String): Observable<NoValueBean> {
        // The keys are the form field names the server reads, so renaming one silently drops that
        // field from the request; HashMap keeps no insertion order, so the order of these puts
        // sets no field order.
        val map = HashMap<String, Any>().apply {
            put("hard_index",hard_index)
            put("infraredCode",infraredCode)
            put("infraredName",infraredName)
            put("keyId",keyId)
            put("loopDataId",loopDataId)
            put("remoteId",remoteId)
        }
        // handleResult turns the service's Observable<Response<NoValueBean>> into the
        // Observable<NoValueBean> this method returns, and doOnError only runs
        // NotApiThrowableConsumer as a side effect, so the error still reaches the subscriber.
        return mService.addInfraredCode(IBaseHttpService.mapToFormRequestBody(map))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }

    fun addInfraredRemote(deviceIndex:Int,homeId:Long,loopName: String
                     ,loopType:String,remoteId:String,remoteType:Short): Observable<InfraredLoopBean> {
        val map = HashMap<String, Any>().apply {
            put("deviceIndex",deviceIndex)
            put("homeId",homeId)
            put("loopName",loopName)
            put("loopType",loopType)
            put("remoteId",remoteId)
            // remoteType arrives as a Short but is stored as an Int, so for example remoteType 2
            // goes into the map as the Int 2.
            put("remoteType",remoteType.toInt())
        }
        return mService.addInfraredRemote(IBaseHttpService.mapToFormRequestBody(map))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }

    fun addRemoteMsg(brandId:String,brandName:String,remoteId:Int):Observable<NoValueBean>{
        val map = HashMap<String, Any>().apply {
            put("brandId",brandId)
            put("brandName",brandName)
            put("remoteId",remoteId)
        }
        return mService.addRemoteMsg(IBaseHttpService.mapToFormRequestBody(map))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())

    }


    /**
     * Unlike the other write calls, the payload here is a String, matching the Response<String>
     * that deleteInfraredRemote declares in the service.
     */
    fun deleteInfraredRemote(deviceIndex:Int,homeId:String,loopNumber:String): Observable<String> {
        val map = HashMap<String, Any>().apply {
            put("deviceIndex",deviceIndex)
            put("homeId",homeId)
            put("loopNumber",loopNumber)
        }
        return mService.deleteInfraredRemote(IBaseHttpService.mapToFormRequestBody(map))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }

    fun getInfAirState( deviceId:Long): Observable<InfAirStateBean> {
        val map = HashMap<String, Any>().apply {
            put("deviceId", deviceId)
        }
        return mService.getInfAirState(IBaseHttpService.mapToFormRequestBody(map))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }

    fun getInfraredActions(loopDataId: String): Observable<InfraredControlActionsBean> {
        val map = HashMap<String, Any>().apply {
            put("loopDataId", loopDataId)
        }
        return mService.getInfraredActions(IBaseHttpService.mapToFormRequestBody(map))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }

    /**
     * Only id is numeric; model, power, speed and temperature are passed through as the caller's
     * strings with no range check, so any formatting must happen before the call.
     */
    fun saveInfAirState(deviceId:String,id:Long,model:String,power:String,speed:String,temperature:String): Observable<NoValueBean> {
        val map = HashMap<String, Any>().apply {
            put("deviceId", deviceId)
            put("id",id)
            put("model",model)
            put("power",power)
            put("speed",speed)
            put("temperature",temperature)
        }
        return mService.saveInfAirState(
            IBaseHttpService.mapToFormRequestBody(map)
        )
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }


    fun updateInfraredRemote(deviceIndex:Int,homeId:Long,loopName:String,loopNumber:Int,remoteId:String): Observable<NoValueBean> {
        val map = HashMap<String, Any>().apply {
            put("deviceIndex", deviceIndex)
            put("homeId",homeId)
            put("loopName",loopName)
            put("loopNumber",loopNumber)
            put("remoteId",remoteId)
        }
        return mService.updateInfraredRemote(IBaseHttpService.mapToFormRequestBody(map))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())

    }

    /**
     * The map holds only remoteId; the file goes to mapToMulipartRequestBody as a separate
     * argument together with the name pic, not through the map as in the form calls.
     */
    fun uploadRemoteImage( file:File,remoteId:String): Observable<InfraRedImg> {
        val map = HashMap<String, Any>().apply {
            put("remoteId", remoteId)
        }
        return mService.uploadRemoteImage(
            IBaseHttpService.mapToMulipartRequestBody(map,file,"pic")
        ).compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())

    }

    /**
     * Sends only barCode and emits the MaxHardIndexBean taken from the unwrapped Response.
     */
    fun getInfraredMaxHardIndex( barCode: String): Observable<MaxHardIndexBean> {
        val map = HashMap<String, Any>().apply {
            put("barCode", barCode)
        }
        return mService.getInfraredMaxHardIndex(IBaseHttpService.mapToFormRequestBody(map))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }
}
