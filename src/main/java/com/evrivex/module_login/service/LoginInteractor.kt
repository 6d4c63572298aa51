/*
 * Builds and sends phone-number login requests. Each method fills a map with an apiName and its
 * fields, wraps it through BaseParams.params and IBaseHttpService.mapToRequestBody, and posts it
 * through LoginService. The reply is unwrapped by ResponseTransformer.handleResult, and
 * NotApiThrowableConsumer observes errors. Passwords are MD5-hashed before sending. Only
 * getReginStart uses reginStart; every other method uses reginLogin and differs only by apiName
 * and fields.
 */
package com.evrivex.module_login.service

import com.example.lib_common.base.NotApiThrowableConsumer
import com.example.lib_common.entity.LoginBean
import com.example.lib_common.http.NetWorkManager
import com.example.lib_common.http.params.BaseParams
import com.example.lib_common.http.response.ResponseTransformer
import com.example.lib_common.utils.MD5Utils
import com.lib_common.base.IBaseHttpService

import io.reactivex.Observable

object LoginInteractor {
    /**
     * The service is created once, when the object is first used.
     */
    private val mService: LoginService =
        NetWorkManager.getInstance().getService(LoginService::class.java)


    fun getReginStart(mobi: String): Observable<LoginBean> {
        val map = HashMap<String, String>()
        map["apiName"] = "server_ReginStart"
        map["mobi"] = mobi
        // doOnError only observes; the error still reaches the subscriber.
        return mService.reginStart(IBaseHttpService.mapToRequestBody(BaseParams.params(map)))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }

    /**
     * The verification code is sent under the "data" key.
     */
    fun getReginLogin(mobi: String, verCode: String): Observable<LoginBean> {
        val map = HashMap<String, String>()
        map["apiName"] = "server_ReginLogin"
        map["mobi"] = mobi
        map["data"] = verCode
        return mService.reginLogin(IBaseHttpService.mapToRequestBody(BaseParams.params(map)))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }

    /**
     * The password is sent only as an MD5 hash, never in plain text.
     */
    fun passLogin(mobi: String, pwd: String): Observable<LoginBean> {
        val map = HashMap<String, String>()
        map["apiName"] = "server_PassLogin"
        map["mobi"] = mobi
        map["pass"] = MD5Utils.parseStrToMd5U32(pwd)
        return mService.reginLogin(IBaseHttpService.mapToRequestBody(BaseParams.params(map)))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }

    /**
     * register and retrievePwd send the same three fields; only apiName differs.
     */
    fun register(mobi: String, verCode: String, pwd: String): Observable<LoginBean> {
        val map = HashMap<String, String>()
        map["apiName"] = "server_ReginReturn"
        map["mobi"] = mobi
        map["pass"] = MD5Utils.parseStrToMd5U32(pwd)
        map["data"] = verCode
        return mService.reginLogin(IBaseHttpService.mapToRequestBody(BaseParams.params(map)))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }

    fun retrievePwd(mobi: String, verCode: String, pwd: String): Observable<LoginBean> {
        val map = HashMap<String, String>()
        map["apiName"] = "server_ResetPass"
        map["mobi"] = mobi
        map["pass"] = MD5Utils.parseStrToMd5U32(pwd)
        map["data"] = verCode
        return mService.reginLogin(IBaseHttpService.mapToRequestBody(BaseParams.params(map)))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }
}
