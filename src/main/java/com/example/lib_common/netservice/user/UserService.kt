/*
 * Declares the Retrofit endpoints that UserInteractor calls. Each method is a POST whose whole
 * body is a single RequestBody built by the caller, and each reply is parsed into Response<T>
 * before UserInteractor unwraps it. Every method carries the same urlTag:user header. Field names
 * and values are set entirely in UserInteractor, so this interface fixes only the path and the
 * reply type.
 */
package com.example.lib_common.netservice.user

import com.example.lib_common.entity.AgreementBean
import com.example.lib_common.entity.LoginResult
import com.example.lib_common.entity.NoValueBean
import com.example.lib_common.entity.UserInfoBean
import com.example.lib_common.http.response.Response
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * UserInteractor gets its instance from NetWorkManager.getInstance().getService. Most paths begin
 * with "/", and Retrofit resolves those from the host root, dropping any path in the base URL. The
 * paths for agreement and mobileBindRid have no leading slash, so they resolve relative to the
 * base URL's path. accountCancellation posts to deleteUser.
 */
interface UserService {
    /**
     * 校验验证码
     */
    @Headers(value = ["urlTag:user"])
    @POST("/smart-app-family/app/verifyCode")
    fun verifyCode(@Body account: RequestBody): Observable<Response<String>>

    /**
     * 注册
     */
    @Headers(value = ["urlTag:user"])
    @POST("/smart-app-family/user/register")
    fun register(@Body account: RequestBody): Observable<Response<NoValueBean>>

    /**
     * 重置密码
     */
    @Headers(value = ["urlTag:user"])
    @POST("/smart-app-family/user/resetPwd")
    fun resetPwd(@Body account: RequestBody): Observable<Response<NoValueBean>>

    /**
     * 登录
     */
    @Headers(value = ["urlTag:user"])
    @POST("/smart-app-family/user/login")
    fun login(@Body account: RequestBody): Observable<Response<LoginResult>>

    /**
     * 验证码登录
     */
    @Headers(value = ["urlTag:user"])
    @POST("/smart-app-family/user/codeLogin")
    fun codeLogin(@Body account: RequestBody): Observable<Response<LoginResult>>

    /**
     * 登出
     */
    @Headers(value = ["urlTag:user"])
    @POST("/smart-app-family/user/logout")
    fun logout(@Body account: RequestBody): Observable<Response<String>>

    /**
     * 注销账号
     */
    @Headers(value = ["urlTag:user"])
    @POST("/smart-app-family/user/deleteUser")
    fun accountCancellation(@Body account: RequestBody): Observable<Response<String>>

    /**
     * 获取用户协议
     */
    @Headers(value = ["urlTag:user"])
    @POST("user/agreement")
    fun agreement(@Body account: RequestBody): Observable<Response<AgreementBean>>


    /**
     * 绑定推送RegistrationId
     */
    @Headers(value = ["urlTag:user"])
    @POST("user/mobileBindRid")
    fun mobileBindRid(@Body account: RequestBody): Observable<Response<NoValueBean>>

    /**
     * 修改密码
     */
    @Headers(value = ["urlTag:user"])
    @POST("/smart-app-family/user/changePwd")
    fun changePwd(@Body account: RequestBody): Observable<Response<NoValueBean>>

    /**
     * 忘记密码
     */
    @Headers(value = ["urlTag:user"])
    @POST("/smart-app-family/user/forgotPassword")
    fun forgotPassword(@Body account: RequestBody): Observable<Response<NoValueBean>>

    /**
     * 获取个人信息
     */
    @Headers(value = ["urlTag:user"])
    @POST("/smart-app-family/user/getUserDetails")
    fun getUserDetails(@Body account: RequestBody): Observable<Response<UserInfoBean>>

    /**
     * 修改用户昵称
     */
    @Headers(value = ["urlTag:user"])
    @POST("/smart-app-family/user/resetNickName")
    fun resetNickName(@Body account: RequestBody): Observable<Response<NoValueBean>>

    /**
     * 变更电话号码
     */
    @Headers(value = ["urlTag:user"])
    @POST("/smart-app-family/user/resetMobile")
    fun resetMobile(@Body account: RequestBody): Observable<Response<UserInfoBean>>

    /**
     * 更新头像
     */
    @Headers(value = ["urlTag:user"])
    @POST("/smart-app-family/user/updateIcon")
    fun updateIcon(@Body account: RequestBody): Observable<Response<UserInfoBean>>
}
