/*
 * Wraps the account endpoints of UserService: sign-up, login, verification codes, password
 * changes, profile edits, agreement and version lookup. Each method puts its arguments into a new
 * map and encodes it with mapToRequestBody. It then calls the matching service method, unwraps the
 * Response envelope with ResponseTransformer.handleResult, and attaches NotApiThrowableConsumer as
 * an error side effect. Only the code-based resetPwd and changePwd pass passwords through pwdMd5.
 * The shared mService instance is the only state, and no request leaves until the returned
 * Observable is subscribed.
 */
package com.example.lib_common.netservice2.user

import android.annotation.SuppressLint
import com.example.lib_common.base.NotApiThrowableConsumer
import com.example.lib_common.entity.AgreementBean
import com.example.lib_common.entity.AppVersionEntity
import com.example.lib_common.entity.LoginResult
import com.example.lib_common.entity.NoValueBean
import com.example.lib_common.entity.UserInfoBean
import com.example.lib_common.http.NetWorkManager
import com.example.lib_common.http.response.ResponseTransformer
import com.example.lib_common.utils.MD5Utils
import com.lib_common.base.IBaseHttpService

import io.reactivex.Observable

import java.util.HashMap

/**
 * mService is built once, on first use of this object; being a var it can be replaced, and each
 * method reads it when called.
 */
object UserInteractor {
    //用户服务
    var mService: UserService = NetWorkManager.getInstance().getService(UserService::class.java)

    /**
     * md5加密
     * md5("wxzn" + md5(pwd))
     */
    fun pwdMd5(password: String): String {
        // The inner digest is taken first, and the fixed prefix is joined to that digest rather
        // than to the raw password. The same input therefore always yields the same string, and
        // any matching check must apply both passes in this order.
        return MD5Utils.parseStrToMd5U32("wxzn" + MD5Utils.parseStrToMd5U32(password))
    }

    /**
     * 获取手机验证码
     *
     */
    @SuppressLint("CheckResult")
    fun getMobileVerification(mobile: String): Observable<NoValueBean> {
        val map: MutableMap<String, Any> = HashMap();
        map["mobile"] = mobile;
        return mService.getMobileVerification(IBaseHttpService.mapToRequestBody(map))
                .compose(ResponseTransformer.handleResult())
                .doOnError(NotApiThrowableConsumer());
    }

    /**
     * 用户注册
     *
     */
    @SuppressLint("CheckResult")
    fun register(mobile: String? = null, password: String, code: String, email: String? = null): Observable<NoValueBean> {
        val map: MutableMap<String, Any> = HashMap();
        // email and mobile are optional: a null one is left out of the body rather than sent as
        // null. With both null neither key appears, and with both set both are sent.
        email?.let { map["email"] = it }
        mobile?.let { map["mobile"] = it }
        // The password goes out as passed in, without pwdMd5.
        map["password"] = password;
        map["code"] = code;
        return mService.register(IBaseHttpService.mapToRequestBody(map))
                .compose(ResponseTransformer.handleResult())
                .doOnError(NotApiThrowableConsumer());
    }

    /**
     * 密码重置
     *
     * @param code
     * @param email
     * @param mobile
     * @param password
     * @return
     */
    @SuppressLint("CheckResult")
    fun resetPwd(code: String, email: String? = null, mobile: String? = null, password: String)
            : Observable<NoValueBean> {
        val map: MutableMap<String, Any> = HashMap();
        map["code"] = code;
        email?.let { map["email"] = it }
        mobile?.let { map["mobile"] = it }
        // Unlike register and login, this call hashes the password with pwdMd5 before sending it.
        map["password"] = pwdMd5(password);
        return mService.resetPwd(IBaseHttpService.mapToRequestBody(map))
                .compose(ResponseTransformer.handleResult())
                .doOnError(NotApiThrowableConsumer());
    }

    /**
     * 用户登录
     *
     */
    @SuppressLint("CheckResult")
    fun login(email: String? = null, mobile: String? = null, password: String, mobileType: String, position: String, mobileId: String): Observable<LoginResult> {
        val map: MutableMap<String, Any> = HashMap();
        email?.let { map["email"] = it }
        mobile?.let { map["mobile"] = it }
        // Sent as given; this method applies no hashing.
        map["password"] = password;
        map["mobileType"] = mobileType;
        map["position"] = position
        map["mobileId"] = mobileId
        return mService.login(IBaseHttpService.mapToRequestBody(map))
                .compose(ResponseTransformer.handleResult())
                .doOnError(NotApiThrowableConsumer());
    }

    /**
     * 验证码登录
     *
     */
    @SuppressLint("CheckResult")
    fun codeLogin(mobile: String? = null, email: String? = null, code: String, mobileType: String, position: String, mobileId: String): Observable<LoginResult> {
        val map: MutableMap<String, Any> = HashMap();
        // Same optional-key rule as login, but a verification code takes the place of the
        // password.
        email?.let { map["email"] = it }
        mobile?.let { map["mobile"] = it }
        map["code"] = code;
        map["mobileType"] = mobileType;
        map["position"] = position
        map["mobileId"] = mobileId
        return mService.codeLogin(IBaseHttpService.mapToRequestBody(map))
                .compose(ResponseTransformer.handleResult())
                .doOnError(NotApiThrowableConsumer())
    }

    /**
     * 用户退出登录
     * userId: 用户id
     *
     */
    @SuppressLint("CheckResult")
    fun logout(userId: String): Observable<NoValueBean> {
        val map: MutableMap<String, Any> = HashMap();
        // Only the user id is sent; this method clears no local state.
        map["userId"] = userId
        return mService.logout(IBaseHttpService.mapToRequestBody(map))
                .compose(ResponseTransformer.handleResult())
                .doOnError(NotApiThrowableConsumer());
    }

    /**
     * 注销账户
     *
     *@param userId
     *@param verCode
     */
    @SuppressLint("CheckResult")
    fun accountCancellation(userId: String, verCode: String): Observable<NoValueBean> {
        val map: MutableMap<String, Any> = HashMap()
        map["userId"] = userId
        // The verification code is sent under the key code, not verCode.
        map["code"] = verCode
        return mService.accountCancellation(IBaseHttpService.mapToRequestBody(map))
                .compose(ResponseTransformer.handleResult())
                .doOnError(NotApiThrowableConsumer())
    }

    /**
     * 查询协议
     *
     */
    @SuppressLint("CheckResult")
    fun agreement(): Observable<AgreementBean> {
        val map: MutableMap<String, Any> = HashMap();
        // The platform value is fixed here, so callers cannot ask for another appType.
        map["appType"] = "Android";
        return mService.agreement(IBaseHttpService.mapToRequestBody(map))
                .compose(ResponseTransformer.handleResult())
                .doOnError(NotApiThrowableConsumer());
    }

    /**
     * app终端绑定推送id
     * userId: 用户id
     * registrationId: 推送token
     *
     */
    @SuppressLint("CheckResult")
    fun mobileBindRid(userId: Long, registrationId: String): Observable<NoValueBean> {
        val map: MutableMap<String, Any> = HashMap();
        // userId stays a Long in the map, unlike the String userId most other calls take, so the
        // encoder receives a number.
        map["userId"] = userId;
        map["registrationId"] = registrationId;
        return mService.mobileBindRid(IBaseHttpService.mapToRequestBody(map))
                .compose(ResponseTransformer.handleResult())
                .doOnError(NotApiThrowableConsumer());
    }

    /**
     * 用户密码修改
     *
     */
    @SuppressLint("CheckResult")
    fun changePwd(userId: String, password: String, newPassword: String):Observable<NoValueBean>  {
        val map: MutableMap<String, Any> = HashMap();
        map["userId"] = userId;
        // Both the current and the new password are hashed with pwdMd5, so the server receives two
        // digests made by the same scheme.
        map["password"] = pwdMd5(password);
        map["newPassword"] = pwdMd5(newPassword);
        return mService.changePwd(IBaseHttpService.mapToRequestBody(map))
                .compose(ResponseTransformer.handleResult())
                .doOnError(NotApiThrowableConsumer());
    }

    /**
     * 用户密码重置
     *
     * @param userId
     * @param newPassword
     * @return
     */
    @SuppressLint("CheckResult")
    fun resetPwd(userId: String, newPassword: String): Observable<NoValueBean> {
        // This overload posts to the changePwd endpoint with only userId and newPassword, and
        // sends newPassword as given, without pwdMd5. A call with two positional arguments can
        // only match this overload, because the code-based resetPwd needs a named password.
        val map: MutableMap<String, Any> = HashMap();
        map["userId"] = userId;
        map["newPassword"] = newPassword;
        return mService.changePwd(IBaseHttpService.mapToRequestBody(map))
                .compose(ResponseTransformer.handleResult())
                .doOnError(NotApiThrowableConsumer());
    }

    /**
     * 用户忘记密码
     *
     */
    @SuppressLint("CheckResult")
    fun forgotPassword(mobile: String, newPassword: String): Observable<NoValueBean> {
        val map: MutableMap<String, Any> = HashMap();
        map["mobile"] = mobile;
        // newPassword goes out under the key password, as given.
        map["password"] = newPassword;
        return mService.forgotPassword(IBaseHttpService.mapToRequestBody(map))
                .compose(ResponseTransformer.handleResult())
                .doOnError(NotApiThrowableConsumer());
    }


    /**
     * 用户详情
     *
     */
    @SuppressLint("CheckResult")
    fun getUserDetails(userId: String): Observable<UserInfoBean> {
        val map: MutableMap<String, Any> = HashMap();
        map["userId"] = userId
        return mService.getUserDetails(IBaseHttpService.mapToRequestBody(map))
                .compose(ResponseTransformer.handleResult())
                .doOnError(NotApiThrowableConsumer());
    }

    /**
     * 用户-修改昵称
     *
     * @param userId
     * @param nickName
     * @return
     */
    @SuppressLint("CheckResult")
    fun resetNickName(userId: String, nickName: String): Observable<NoValueBean> {
        val map: MutableMap<String, Any> = HashMap();
        map["userId"] = userId
        // nickName is sent unchanged; no length or blank check happens here.
        map["nickName"] = nickName
        return mService.resetNickName(IBaseHttpService.mapToRequestBody(map))
                .compose(ResponseTransformer.handleResult())
                .doOnError(NotApiThrowableConsumer());
    }

    /**
     * 修改手机号
     *
     * @param mobile
     * @param newMobile
     * @param code
     * @return
     */
    @SuppressLint("CheckResult")
    fun resetMobile(mobile: String, newMobile: String, code: String): Observable<UserInfoBean> {
        val map: MutableMap<String, Any> = HashMap();
        map["mobile"] = mobile
        map["newMobile"] = newMobile
        map["code"] = code
        // The old number, the new one and the code go in one request, and the result is a
        // UserInfoBean rather than a NoValueBean.
        return mService.resetMobile(IBaseHttpService.mapToRequestBody(map))
                .compose(ResponseTransformer.handleResult())
                .doOnError(NotApiThrowableConsumer());
    }

    /**
     * 用户-修改头像
     *
     * @param userId
     * @param imgUrl
     * @return
     */
    @SuppressLint("CheckResult")
    fun updateIcon(userId: Long, imgUrl: String): Observable<UserInfoBean> {
        val map: MutableMap<String, Any> = HashMap();
        map["userId"] = userId
        // userId is a Long here, as in mobileBindRid.
        map["imgUrl"] = imgUrl
        return mService.updateIcon(IBaseHttpService.mapToRequestBody(map))
                .compose(ResponseTransformer.handleResult())
                .doOnError(NotApiThrowableConsumer());
    }


    /**
     * 校验验证码
     * mobile:用户电话
     * code:验证码
     *
     */
    @SuppressLint("CheckResult")
    fun verifyCode(mobile: String, code: String): Observable<String> {
        val map: MutableMap<String, Any> = HashMap();
        map["mobile"] = mobile;
        map["code"] = code;
        // The payload type is String, so handleResult yields the raw string the server puts in its
        // envelope.
        return mService.verifyCode(IBaseHttpService.mapToRequestBody(map))
                .compose(ResponseTransformer.handleResult())
                .doOnError(NotApiThrowableConsumer());
    }

    /**  版本更新 */
    @SuppressLint("CheckResult")
    fun getVersion(type:String):Observable<AppVersionEntity>{
        val map: MutableMap<String, Any> = HashMap();
        // type is passed straight through; this method does not check its value.
        map["type"] = type
        return mService.getVersion(IBaseHttpService.mapToRequestBody(map))
                .compose(ResponseTransformer.handleResult())
                .doOnError(NotApiThrowableConsumer());

    }
}
