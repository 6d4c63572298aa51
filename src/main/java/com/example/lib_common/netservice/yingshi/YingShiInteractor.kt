/*
 * Wraps the YingShiService endpoints as Rx Observables for account lookup, binding, access-token
 * retrieval, sub-account creation and lookup, and device-permission policy setup. Each method
 * packs its arguments into a HashMap and converts it with IBaseHttpService.mapToFormRequestBody.
 * It then calls the matching mService endpoint, composes ResponseTransformer.handleResult1() and
 * attaches NotApiThrowableConsumer through doOnError. The emitted element keeps the Response
 * wrapper, and the only shared state is mService. createYsAccount, queryYsAccountIdByMobi and
 * setYsPolicy each expect an admin access token from the caller.
 */
package com.example.lib_common.netservice.yingshi

import com.example.lib_common.base.NotApiThrowableConsumer
import com.example.lib_common.entity.yingshi.YingShiAccessTokenBean
import com.example.lib_common.entity.yingshi.YingShiAccountBean
import com.example.lib_common.entity.yingshi.YingShiCreateAccountBean
import com.example.lib_common.http.NetWorkManager
import com.example.lib_common.http.response.Response
import com.example.lib_common.http.response.ResponseTransformer
import com.example.lib_common.utils.MD5Utils
import com.lib_common.base.IBaseHttpService

import io.reactivex.Observable

import java.util.HashMap

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object YingShiInteractor {


    /**
     * Resolved once, when the object is first accessed, and shared by every method below, so all
     * calls go through the same service instance that NetWorkManager provides.
     */
    val mService: YingShiService = NetWorkManager.getInstance()
        .getService(YingShiService::class.java)

    fun getYsAccount(userId: String): Observable<Response<YingShiAccountBean>> {
        val map = HashMap<String, Any>()
        map["userId"] = userId
        return mService.getYsAccount(
            IBaseHttpService.mapToFormRequestBody(
                map
            )
        )
            .compose(ResponseTransformer.handleResult1())
            .doOnError(NotApiThrowableConsumer())
    }

    /**
     * The reply payload is untyped (Any), so subscribers can tell success from failure but get no
     * typed data back.
     */
    fun bindYsAccount(userId: String, accountId: String): Observable<Response<Any>> {
        val map = HashMap<String, Any>()
        map["userId"] = userId
        map["accessToken"] = ""
        map["accountId"] = accountId
        return mService.bindYsAccount(
            IBaseHttpService.mapToFormRequestBody(
                map
            )
        )
            .compose(ResponseTransformer.handleResult1())
            .doOnError(NotApiThrowableConsumer())
    }


    fun getYsAccessToken(): Observable<Response<YingShiAccessTokenBean>> {
        return mService.getYsAccessToken()
            .compose(ResponseTransformer.handleResult1())
            .doOnError(NotApiThrowableConsumer())
    }


    fun createYsAccount(
        adminAccessToken: String,
        accountName: String,
        plainPassword: String
    ): Observable<Response<YingShiCreateAccountBean>> {
        val map = HashMap<String, Any>()
        map["accessToken"] = adminAccessToken
        map["accountName"] = accountName

        // The plain password never goes into the map. Only the MD5Utils digest of a fixed prefix,
        // "#" and plainPassword is sent, so the same plainPassword always produces the same
        // password field.
        val secretPwd = MD5Utils.parseStrToMd5L32("YOUR_SERVER_SECRET_KEY" + "#" + plainPassword)
        map["password"] = secretPwd
        return mService.createYsAccount(
            IBaseHttpService.mapToFormRequestBody(
                map
            )
        )
            .compose(ResponseTransformer.handleResult1())
            .doOnError(NotApiThrowableConsumer())
    }


    /**
     * mobi is sent under the same accountName key that createYsAccount uses. The reply is parsed
     * into the same YingShiCreateAccountBean type as account creation.
     */
    fun queryYsAccountIdByMobi(
        adminAccessToken: String,
        mobi: String,
    ): Observable<Response<YingShiCreateAccountBean>> {
        val map = HashMap<String, Any>()
        map["accessToken"] = adminAccessToken
        map["accountName"] = mobi
        return mService.queryYsAccountIdByMobi(
            IBaseHttpService.mapToFormRequestBody(
                map
            )
        )
            .compose(ResponseTransformer.handleResult1())
            .doOnError(NotApiThrowableConsumer())
    }


    /**
     * Declared so that Java callers see the checked JSONException that JSONObject.put and
     * JSONArray.put can throw while the policy is built.
     */
    @Throws(JSONException::class)
    fun setYsPolicy(
        adminAccessToken: String,
        accountId: String,
        deviceSerial: String,
    ): Observable<Response<Any>> {
        val map = HashMap<String, Any>()
        map["accessToken"] = adminAccessToken
        map["accountId"] = accountId


        // Grants DevCtrl on exactly one device. For deviceSerial "ABC123" the result is
        // {"Statement":[{"Permission":"DevCtrl","Resource":["dev:ABC123"]}]}.
        val policy = JSONObject().apply {
            // Statement 数组
            val statements = JSONArray().apply {
                // 每条 Statement 是一个 JSONObject
                put(JSONObject().apply {
                    put("Permission", "DevCtrl")
                    // Resource 数组
                    val resources = JSONArray().apply {
                        // 将 deviceSerial 注入字符串
                        put("dev:$deviceSerial")
                    }
                    put("Resource", resources)
                })
            }
            put("Statement", statements)
        }

        // The JSONObject itself goes into the map, so its form on the wire depends on how
        // mapToFormRequestBody handles non-string values.
        map["policy"] = policy


        return mService.setYsPolicy(
            IBaseHttpService.mapToFormRequestBody(
                map
            )
        )
            .compose(ResponseTransformer.handleResult1())
            .doOnError(NotApiThrowableConsumer())
    }

}
