/*
 * Declares two Retrofit POST calls to one endpoint, each sending a prebuilt body and returning a
 * wrapped LoginBean; the apiName inside the body selects the operation.
 */
package com.evrivex.module_login.service

import com.example.lib_common.entity.LoginBean
import com.example.lib_common.http.response.Response

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.POST

interface LoginService {
    @POST("https://api-user.service.example:51100/")
    fun reginStart(@Body account: RequestBody): Observable<Response<LoginBean>>

    @POST("https://api-user.service.example:51100/")
    fun reginLogin(@Body account: RequestBody): Observable<Response<LoginBean>>
}
