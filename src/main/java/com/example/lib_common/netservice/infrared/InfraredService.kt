/*
 * Declares the Retrofit POST endpoints for infrared remotes, each taking one prebuilt RequestBody
 * as its whole body and returning an Observable of the server's Response wrapper.
 * InfraredInteractor builds those bodies and unwraps the Response.
 */
package com.example.lib_common.netservice.infrared

import com.example.lib_common.entity.InfAirStateBean
import com.example.lib_common.entity.InfraRedImg
import com.example.lib_common.entity.InfraredControlActionsBean
import com.example.lib_common.entity.InfraredLoopBean
import com.example.lib_common.entity.MaxHardIndexBean
import com.example.lib_common.entity.NoValueBean
import com.example.lib_common.http.response.Response
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface InfraredService {

    /**
     * Every endpoint carries the header urlTag: infrared and a path beginning with a slash, which
     * Retrofit resolves against the host of the base URL, replacing any path the base URL has.
     */
    @Headers("urlTag:infrared")
    @POST("/smart-app-family/infrared/addInfraredCode")
    fun addInfraredCode(@Body account: RequestBody): Observable<Response<NoValueBean>>

    @Headers("urlTag:infrared")
    @POST("/smart-app-family/infrared/addInfraredRemote")
    fun addInfraredRemote(@Body account: RequestBody): Observable<Response<InfraredLoopBean>>

    @Headers("urlTag:infrared")
    @POST("/smart-app-family/infrared/addRemoteMsg")
    fun addRemoteMsg(@Body account: RequestBody):Observable<Response<NoValueBean>>

    @Headers("urlTag:infrared")
    @POST("/smart-app-family/infrared/deleteInfraredRemote")
    fun deleteInfraredRemote(@Body account: RequestBody): Observable<Response<String>>

    @Headers("urlTag:infrared")
    @POST("/smart-app-family/infrared/getInfAirState")
    fun getInfAirState(@Body account: RequestBody): Observable<Response<InfAirStateBean>>

    /**
     * The method name differs from its path, which ends in getInfraredActionList.
     */
    @Headers("urlTag:infrared")
    @POST("/smart-app-family/infrared/getInfraredActionList")
    fun getInfraredActions(@Body account: RequestBody): Observable<Response<InfraredControlActionsBean>>

    @Headers("urlTag:infrared")
    @POST("/smart-app-family/infrared/saveInfAirState")
    fun saveInfAirState(@Body account: RequestBody): Observable<Response<NoValueBean>>

    @Headers("urlTag:infrared")
    @POST("/smart-app-family/infrared/updateInfraredRemote")
    fun updateInfraredRemote(@Body account: RequestBody): Observable<Response<NoValueBean>>

    /**
     * Declared with a plain RequestBody like the others; the multipart body built in
     * InfraredInteractor is what carries the image.
     */
    @Headers("urlTag:infrared")
    @POST("/smart-app-family/infrared/uploadRemoteImage")
    fun uploadRemoteImage(@Body account: RequestBody): Observable<Response<InfraRedImg>>

    @Headers("urlTag:infrared")
    @POST("/smart-app-family/infrared/getInfraredMaxHardIndex")
    fun getInfraredMaxHardIndex(@Body account: RequestBody): Observable<Response<MaxHardIndexBean>>
}
