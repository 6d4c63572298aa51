/*
 * Declares the Retrofit interface for the linkage endpoints; each method POSTs one RequestBody as
 * its raw body and yields an Observable<Response<T>> that LinkageInteractor unwraps. All six
 * methods carry the static header urlTag:linkage. Each path begins with a slash, so Retrofit
 * resolves it against the host of the base URL and drops any path the base URL has.
 */
package com.example.lib_common.netservice.linkage

import com.example.lib_common.entity.LinkageResultBean
import com.example.lib_common.entity.RelationBean
import com.example.lib_common.http.response.Response
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface LinkageService {

    /**
     * 添加联动节点（即联动详情）
     */
    @Headers("urlTag:linkage")
    @POST("/smart-app-family/linkage/addLinkage")
    fun addLinkage(@Body account: RequestBody): Observable<Response<String>>

    /**
     * 获取联动关系（列表）
     */
    @POST("/smart-app-family/linkage/selectLinkage")
    @Headers("urlTag:linkage")
    fun selectLinkage(@Body account: RequestBody): Observable<Response<List<RelationBean>>>

    /**
     * 获取联动关系（设备）
     */
    @Headers("urlTag:linkage")
    @POST("/smart-app-family/linkage/selectLinkageDevice")
    fun selectLinkageDevice(@Body account: RequestBody): Observable<Response<List<RelationBean>>>

    /**
     * 更新联动节点详情 updateLinkage
     */
    @Headers("urlTag:linkage")
    @POST("/smart-app-family/linkage/updateLinkage")
    fun updateLinkage(@Body account: RequestBody): Observable<Response<String>>


    /**
     * 设置联动
     */
    @Headers("urlTag:linkage")
    @POST("/smart-app-family/linkage/setLinkage200")
    fun setLinkage(@Body account: RequestBody): Observable<Response<LinkageResultBean>>

    /**
     * 删除联动节点
     */
    @Headers("urlTag:linkage")
    @POST("/smart-app-family/linkage/deleteLinkageByIndex")
    fun deleteLinkageByIndex(@Body account: RequestBody): Observable<Response<String>>
}
