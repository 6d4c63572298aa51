/*
 * Builds request parameters for account and profile calls, sends them through one shared
 * UserService client, and returns RxJava Observables of the unwrapped payload. Each public method
 * takes the same path: it collects fields into a map, hashes any password with pwdMd5, encodes the
 * map into a RequestBody through IBaseHttpService, and calls the matching UserService method. It
 * then composes the result with ResponseTransformer.handleResult(), which turns
 * Observable<Response<T>> into Observable<T>, and attaches NotApiThrowableConsumer with doOnError.
 * The only state is mService, which every method reads at call time.
 */
package com.example.lib_common.netservice.user

import com.example.lib_common.base.NotApiThrowableConsumer
import com.example.lib_common.entity.AgreementBean
import com.example.lib_common.entity.LoginResult
import com.example.lib_common.entity.NoValueBean
import com.example.lib_common.entity.UserInfoBean
import com.example.lib_common.http.NetWorkManager
import com.example.lib_common.http.response.ResponseTransformer
import com.example.lib_common.utils.MD5Utils
import com.lib_common.base.IBaseHttpService
import io.reactivex.Observable
import java.io.File

/**
 * 登录、注册、个人信息接口
 */
object UserInteractor {
    /**
     * Created when UserInteractor is first accessed. Because it is a var, another UserService can
     * be assigned; calls made after that use the new client, while Observables built earlier keep
     * the old one.
     */
    var mService: UserService =
        NetWorkManager.getInstance().getService(UserService::class.java)

    /**
     * 生成MD5加密的密码
     */
    fun pwdMd5(password: String): String =
        MD5Utils.parseStrToMd5U32("wxzn${MD5Utils.parseStrToMd5U32(password)}")

    /**
     * 校验验证码
     */
    fun verifyCode(mobile: String, code: String): Observable<String> {
        val params: MutableMap<String, String> =
            mutableMapOf(
                Pair("mobile", mobile),
                Pair("code", code)
            )
        // doOnError only observes the failure. The error still reaches the subscriber after
        // NotApiThrowableConsumer has run.
        return mService.verifyCode(IBaseHttpService.Companion.mapToFormRequestBody(params))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }

    /**
     * 注册
     */
    fun register(
        mobile: String? = null,
        password: String,
        code: String,
        email: String? = null
    ): Observable<NoValueBean> {
        val params = mutableMapOf<String, Any>()
        // email and mobile are each optional, and a null one is left out of the map. With both
        // null neither key is sent; with both set, both are. An empty string is not null, so it is
        // sent as is.
        if (email != null) {
            params["email"] = email
        }
        if (mobile != null) {
            params["mobile"] = mobile
        }
        // The plain password never goes into the map, only its pwdMd5 form.
        params["password"] = pwdMd5(password)
        params["code"] = code
        return mService.register(IBaseHttpService.Companion.mapToFormRequestBody(params))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }

    /**
     * 重置密码
     */
    fun resetPwd(
        code: String,
        email: String? = null,
        mobile: String? = null,
        password: String
    ): Observable<NoValueBean> {
        val params = mutableMapOf<String, Any>()
        params["code"] = code
        // A null email or mobile is omitted here, as in register.
        if (email != null) {
            params["email"] = email
        }
        if (mobile != null) {
            params["mobile"] = mobile
        }
        params["password"] = pwdMd5(password)
        return mService.resetPwd(IBaseHttpService.Companion.mapToFormRequestBody(params))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }

    /**
     * 登录
     */
    fun login(
        email: String? = null, mobile: String? = null, password: String,
        mobileType: String, position: String, mobileId: String
    ): Observable<LoginResult> {
        val params = mutableMapOf<String, Any>()
        if (email != null) {
            params["email"] = email
        }
        if (mobile != null) {
            params["mobile"] = mobile
        }
        // This must be the same transform register used, since the two requests send the same
        // user's password in the same hashed form.
        params["password"] = pwdMd5(password)
        params["mobileType"] = mobileType
        params["position"] = position
        params["mobileId"] = mobileId
        return mService.login(IBaseHttpService.Companion.mapToFormRequestBody(params))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }

    /**
     * 验证码登录
     */
    fun codeLogin(
        mobile: String? = null, email: String? = null, code: String,
        mobileType: String, position: String, mobileId: String
    ): Observable<LoginResult> {
        val params = mutableMapOf<String, Any>()
        if (email != null) {
            params["email"] = email
        }
        if (mobile != null) {
            params["mobile"] = mobile
        }
        // The code takes the place of a password here, so pwdMd5 is not called.
        params["code"] = code
        params["mobileType"] = mobileType
        params["position"] = position
        params["mobileId"] = mobileId
        return mService.codeLogin(IBaseHttpService.Companion.mapToFormRequestBody(params))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }

    /**
     * 登出
     */
    fun logout(userId: String): Observable<String> {
        val params: MutableMap<String, Any> = mutableMapOf(
            Pair("userId", userId)
        )
        return mService.logout(IBaseHttpService.Companion.mapToFormRequestBody(params))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }

    /**
     * 注销账号
     */
    fun accountCancellation(userId: String, verCode: String): Observable<String> {
        // The argument verCode is sent under the key "code".
        val params: MutableMap<String, Any> = mutableMapOf(
            Pair("userId", userId),
            Pair("code", verCode)
        )
        return mService.accountCancellation(IBaseHttpService.Companion.mapToFormRequestBody(params))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }

    /**
     * 获取用户协议
     */
    fun agreement(): Observable<AgreementBean> {
        val params = mutableMapOf<String, Any>()
        // appType is a fixed value and the method takes no input, so every call sends an identical
        // body.
        params["appType"] = "Android"
        return mService.agreement(IBaseHttpService.Companion.mapToFormRequestBody(params))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }

    /**
     * 绑定推送RegistrationId
     */
    fun mobileBindRid(userId: Long, registrationId: String): Observable<NoValueBean> {
        val params = mutableMapOf<String, Any>()
        // userId is a Long here, unlike the String ids used elsewhere. It goes into the Any-typed
        // map unchanged, and mapToFormRequestBody decides how it is written.
        params["userId"] = userId
        params["registrationId"] = registrationId
        return mService.mobileBindRid(IBaseHttpService.Companion.mapToFormRequestBody(params))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }

    /**
     * 修改密码
     */
    fun changePwd(
        userId: String,
        password: String,
        newPassword: String
    ): Observable<NoValueBean> {
        // Both the current and the new password are hashed with pwdMd5 before they are sent.
        val params: MutableMap<String, Any> = mutableMapOf(
            Pair("userId", userId),
            Pair("password", pwdMd5(password)),
            Pair("newPassword", pwdMd5(newPassword))
        )
        return mService.changePwd(IBaseHttpService.Companion.mapToFormRequestBody(params))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }

    /**
     * 设置新密码
     */
    fun resetPwd(userId: String, newPassword: String): Observable<NoValueBean> {
        // Overloads resetPwd by its parameters. A positional call resetPwd("a", "b") resolves
        // here, because the four-parameter version has no default for password. It sends only
        // userId and the hashed newPassword, with no old password, through mService.changePwd, the
        // same endpoint changePwd uses.
        val params: MutableMap<String, Any> = mutableMapOf(
            Pair("userId", userId),
            Pair("newPassword", pwdMd5(newPassword))
        )
        return mService.changePwd(IBaseHttpService.Companion.mapToFormRequestBody(params))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }

    /**
     * 忘记密码
     */
    fun forgotPassword(
        mobile: String,
        newPassword: String
    ): Observable<NoValueBean> {
        // The hashed new password is sent under the key "passWord", with a capital W. The other
        // requests use "password" or "newPassword".
        val params: MutableMap<String, Any> = mutableMapOf(
            Pair("mobile", mobile),
            Pair("passWord", pwdMd5(newPassword))
        )
        return mService.forgotPassword(IBaseHttpService.Companion.mapToFormRequestBody(params))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }

    /**
     * 获取个人信息
     */
    fun getUserDetails(userId: String): Observable<UserInfoBean> {
        val params: MutableMap<String, Any> = mutableMapOf(
            Pair("userId", userId)
        )
        return mService.getUserDetails(IBaseHttpService.Companion.mapToFormRequestBody(params))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }

    /**
     * 修改用户昵称
     */
    fun resetNickName(userId: String, nickName: String): Observable<NoValueBean> {
        val params: MutableMap<String, Any> = mutableMapOf(
            Pair("userId", userId),
            Pair("nickName", nickName)
        )
        return mService.resetNickName(IBaseHttpService.Companion.mapToFormRequestBody(params))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }

    /**
     * 变更电话号码
     */
    fun resetMobile(mobile: String, newMobile: String, code: String): Observable<UserInfoBean> {
        // The old mobile, the new mobile and the code all travel in one request. Unlike most
        // updates here, the reply type is UserInfoBean rather than NoValueBean.
        val params: MutableMap<String, Any> = mutableMapOf(
            Pair("mobile", mobile),
            Pair("newMobile", newMobile),
            Pair("code", code)
        )
        return mService.resetMobile(IBaseHttpService.Companion.mapToFormRequestBody(params))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }

    /**
     * 更新头像
     */
    fun updateIcon(userId: Long, file: File, fileKey: String): Observable<UserInfoBean> {
        // Only userId goes into the map. The image is passed separately with fileKey to
        // mapToMulipartRequestBody, which makes this the one request in this object not built by
        // mapToFormRequestBody.
        val params: MutableMap<String, Any> = mutableMapOf(
            Pair("userId", userId),
        )

        return mService.updateIcon(
            IBaseHttpService.Companion.mapToMulipartRequestBody(
                params,
                file,
                fileKey
            )
        )
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }
}
