/*
 * Declares the Retrofit endpoints for the infrared remote feature. These cover brand and
 * device-type lookup, operator and IPTV channel lists, querying, testing, writing and saving
 * codes, backup as a loop, opening Bluetooth transfer, control actions, and the list of added
 * remotes. Each method is a POST whose only argument is a caller-built RequestBody, so the caller
 * alone decides the body encoding and field names. Every response comes back wrapped in
 * Response<T>, and the caller unwraps it, as the linkage and member interactors here do with
 * ResponseTransformer.handleResult(). Nothing here holds state, so any order the server expects
 * between these calls is kept by the caller.
 */
package com.example.lib_common.netservice2.infrared2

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
import com.example.lib_common.http.response.Response

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface InfraredService2 {
    /**
     * 获取品牌列表
     */
    @Headers("urlTag:infrared")
    @POST("/infrared/infrared/getBrandListFromNet")
    fun getBrandList(@Body body: RequestBody): Observable<Response<InfraredAddBrandBean>>

    /**
     * 根据品牌查询红码
     */
    @Headers("urlTag:infrared")
    @POST("/infrared/infrared/getAllRemoteIds")
    fun getBrandRedCodeList(@Body body: RequestBody): Observable<Response<InfraredAddRedCodeBean>>

    /**
     * 获取支持的IPTV服务商
     */
    @Headers("urlTag:infrared")
    @POST("/infrared/infrared/getOperators")
    fun getInfraredIptvSp(@Body body: RequestBody): Observable<Response<InfraredAddIptvSpBean>>

    /**
     * 切换运营商查询iptv频道
     */
    @Headers("urlTag:infrared")
    @POST("/infrared/infrared/getIPTV")
    fun getInfraredIptv(@Body body: RequestBody): Observable<Response<InfraredAddIptvBean>>

    /**
     * 保存自定义红外的控制code
     */
    @Headers("urlTag:infrared")
    @POST("/infrared/infrared/saveInfraredCode")
    fun saveInfraredCode(@Body account: RequestBody): Observable<Response<NoValueBean>>

    /**
     * 开启红外蓝牙数据传输
     */
    @Headers("urlTag:infrared")
    @POST("/infrared/infrared/openInfraredBluetooth")
    fun openInfraredBluetooth(@Body account: RequestBody): Observable<Response<String>>

    /**
     * 获取可用下标
     */
    @Headers("urlTag:infrared")
    @POST("/infrared/infrared/getInfraredMaxIndex")
    fun getInfraredMaxIndex(@Body account: RequestBody): Observable<Response<InfraredMaxIndexBean>>

    /**
     * 保存数据，获取红码
     */
    @Headers("urlTag:infrared")
    @POST("/infrared/infrared/queryData")
    fun queryData(@Body account: RequestBody): Observable<Response<String>>

    /**
     * 保存数据，获取红码
     */
    @Headers("urlTag:infrared")
    @POST("/infrared/infrared/saveData")
    fun saveData(@Body account: RequestBody): Observable<Response<NoValueBean>>

    /**
     * 写入红码
     */
    @Headers("urlTag:infrared")
    @POST("/infrared/infrared/setInfraredCode")
    fun writeRedCode(
        @Body body: RequestBody,
    ): Observable<Response<Any>>

    /**
     * 备份数据保存
     */
    @Headers("urlTag:infrared")
    @POST("/infrared/infrared/addInfraredLoop")
    fun saveAsLoop(
        @Body body: RequestBody,
    ): Observable<Response<InfraredAddSaveResultBean>>

    /**
     * 获取设备类型列表
     */
    @Headers("urlTag:infrared")
    @POST("/infrared/infrared/getInfraredDeviceType")
    fun getInfraredTypeList(@Body body: RequestBody): Observable<Response<InfraredAddTypeBean>>

    /**
     * 查询正式获取的品牌红码
     */
    @Headers("urlTag:infrared")
    @POST("/infrared/infrared/getInfraredCode01")
    fun getInfraredCode01(@Body account: RequestBody): Observable<Response<InfraredAddFormalBean>>

    /**
     * 保存数据，获取红码
     */
    @Headers("urlTag:infrared")
    @POST("/infrared/infrared/getTestInfraredCode")
    fun sendTestBleCode(
        @Body body: RequestBody,
    ): Observable<Response<InfraredAddTestBean>>

    /**
     * 红外测试code命令下发
     */
    @Headers("urlTag:infrared")
    @POST("/infrared/infrared/controlInfrared")
    fun sendControlCode(
        @Body body: RequestBody,
    ): Observable<Response<Any>>

    /**
     * 红外测试code命令下发
     */
    @Headers("urlTag:infrared")
    @POST("/infrared/infrared/setTestInfraredCode")
    fun sendTestCode(
        @Body body: RequestBody,
    ): Observable<Response<InfraredAddTestBean>>

    /**
     * 删除软搠红外遥控
     */
    @Headers("urlTag:infrared")
    @POST("/infrared/infrared/deleteInfraredRemote201")
    fun deleteInfraredRemote201(@Body account: RequestBody): Observable<Response<String>>

    /**
     * 查询可控制的红码列表
     */
    @Headers("urlTag:infrared")
    @POST("/infrared/infrared/getInfraredActionList")
    fun getInfraredActions(@Body account: RequestBody): Observable<Response<InfraredControlActionsBean>>

    /**
     * 查询已经添加的红外遥控
     */
    @Headers("urlTag:infrared")
    @POST("/infrared/infrared/getInfraredList")
    fun getMyInfraredList(@Body body: RequestBody): Observable<Response<InfraListBean>>
}
