/*
 * Declares the account HTTP calls for Retrofit: registration, code and password login, logout,
 * verification codes, password changes, agreement, RID binding, version check and profile edits.
 * Each method posts a RequestBody that the caller builds and returns an RxJava Observable wrapping
 * a Response. The Response payload is the method's result bean, and NoValueBean marks calls that
 * return no data. Nothing is sent until the Observable is subscribed, so callers choose the
 * threading and the error handling.
 */
package com.example.lib_common.netservice2.user

import com.example.lib_common.entity.AgreementBean
import com.example.lib_common.entity.AppVersionEntity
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
 * Every method carries the header urlTag:user, so any client logic keyed on that header treats all
 * of these calls alike. Paths that begin with a slash replace the base URL's path. agreement and
 * mobileBindRid use relative paths, which Retrofit resolves against the base URL's path, so
 * changing the base URL affects those two differently from the rest.
 */
interface UserService {
    //用户注册
    @Headers("urlTag:user")
    @POST("/smart-app-user/user/register")
    fun register(@Body account: RequestBody): Observable<Response<NoValueBean>>

    //验证码登录
    @Headers("urlTag:user")
    @POST("/smart-app-user/user/loginByCode")
    fun codeLogin(@Body account: RequestBody): Observable<Response<LoginResult>>

    //验证短信动态码
    @Headers("urlTag:user")
    @POST("/smart-app-user/user/checkVerificationCode")
    fun verifyCode(@Body account: RequestBody): Observable<Response<String>>

    //获取手机验证码
    @Headers("urlTag:user")
    @POST("/smart-app-user/user/getMobileVerificationOfOem")
    fun getMobileVerification(@Body account: RequestBody): Observable<Response<NoValueBean>>

    //用户登录
    @Headers("urlTag:user")
    @POST("/smart-app-user/user/login")
    fun login(@Body account: RequestBody): Observable<Response<LoginResult>>

    //用户退出
    @Headers("urlTag:user")
    @POST("/smart-app-user/user/logout")
    fun logout(@Body account: RequestBody): Observable<Response<NoValueBean>>

    //忘记密码-手机号修改密码
    @Headers("urlTag:user")
    @POST("/smart-app-user/user/forgotPassword")
    fun forgotPassword(@Body account: RequestBody): Observable<Response<NoValueBean>>

    //用户密码修改
    @Headers("urlTag:user")
    @POST("/smart-app-user/user/changePwd")
    fun changePwd(@Body account: RequestBody): Observable<Response<NoValueBean>>

    //重置密码
    @Headers("urlTag:user")
    @POST("/smart-app-family/user/resetPwd")
    fun resetPwd(@Body account: RequestBody): Observable<Response<NoValueBean>>

    //查看用户的协议
    @Headers("urlTag:user")
    @POST("user/agreement")
    fun agreement(@Body account: RequestBody): Observable<Response<AgreementBean>>

    //绑定RID
    @Headers("urlTag:user")
    @POST("user/mobileBindRid")
    fun mobileBindRid(@Body account: RequestBody): Observable<Response<NoValueBean>>

    //查询App最新版本信息
    @Headers("urlTag:user")
    @POST("/smart-app-user/app/getVersion")
    fun getVersion(@Body account: RequestBody): Observable<Response<AppVersionEntity>>

    //获取用户详情
    @Headers("urlTag:user")
    @POST("/smart-app-user/user/getUserDetails")
    fun getUserDetails(@Body account: RequestBody): Observable<Response<UserInfoBean>>

    //修改用户头像
    @Headers("urlTag:user")
    @POST("/smart-app-user/user/updateIcon")
    fun updateIcon(@Body account: RequestBody): Observable<Response<UserInfoBean>>

    //修改用户昵称
    @Headers("urlTag:user")
    @POST("/smart-app-user/user/resetNickName")
    fun resetNickName(@Body account: RequestBody): Observable<Response<NoValueBean>>

    //注销账号
    @Headers("urlTag:user")
    @POST("/smart-app-user/user/deleteUser")
    fun accountCancellation(@Body account: RequestBody): Observable<Response<NoValueBean>>

    //修改用户手机号
    @Headers("urlTag:user")
    @POST("/smart-app-user/user/resetMobile")
    fun resetMobile(@Body account: RequestBody): Observable<Response<UserInfoBean>>
}
