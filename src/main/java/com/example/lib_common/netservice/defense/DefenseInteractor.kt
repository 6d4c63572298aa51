/*
 * Singleton that builds form bodies for the defense-zone endpoints in DefenseService and unwraps
 * their replies. It follows the same pattern as the basics wrapper: a HashMap, then
 * mapToFormRequestBody, then the service call, then handleResult(), then
 * doOnError(NotApiThrowableConsumer()). updateDefense and updateDefenseState both post to the same
 * updateDefense endpoint, and differ only in whether a state key is added. Device lists arrive as
 * ready-made strings and are sent as given.
 */
package com.example.lib_common.netservice.defense

import com.example.lib_common.base.NotApiThrowableConsumer
import com.example.lib_common.entity.AutBean
import com.example.lib_common.http.NetWorkManager
import com.example.lib_common.http.response.ResponseTransformer
import com.lib_common.base.IBaseHttpService
import io.reactivex.Observable

/*
 *  描述：防区布防
 */
object DefenseInteractor {
    /**
     * Created once, on the object's first access. Because it is a var, reassigning it redirects
     * all later calls.
     */
    var mService: DefenseService =
        NetWorkManager.getInstance().getService(
            DefenseService::class.java
        )

    /**
     * 添加防区
     */
    fun addDefense(
        touchList: String,
        implList: String,
        cycle: String,
        defenseImage: String,
        defenseName: String,
        startTime: String,
        endTime: String,
        homeId: Long,
        state: Int
    ): Observable<AutBean> {
        val params = HashMap<String, Any>()
        // Both list arguments are already strings; they are sent under keys ending in Str, with no
        // serialization done here.
        params["touchListStr"] = touchList
        params["implListStr"] = implList
        params["cycle"] = cycle
        params["defenseImage"] = defenseImage
        params["defenseName"] = defenseName
        params["startTime"] = startTime
        params["endTime"] = endTime
        // homeId and state go in as Long and Int; turning them into form text is left to
        // mapToFormRequestBody.
        params["homeId"] = homeId
        params["state"] = state
        return mService.addDefense(IBaseHttpService.mapToFormRequestBody(params))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }

    /**
     * 查询家庭下的触发设备
     */
    fun selectTouchDeviceByHomeId(homeId: Long): Observable<List<AutBean.DefenseTouchDevicesBean>> {
        val params = HashMap<String, Any>()
        params["homeId"] = homeId
        // The reply unwraps to a list of AutBean.DefenseTouchDevicesBean, not of AutBean.
        return mService.selectTouchDeviceByHomeId(IBaseHttpService.mapToFormRequestBody(params))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }

    /**
     * 删除防区
     */
    fun deleteDefense(defenseId: Long): Observable<String> {
        val params = HashMap<String, Any>()
        // Only the zone id is sent, with no homeId.
        params["defenseId"] = defenseId
        return mService.deleteDefense(IBaseHttpService.mapToFormRequestBody(params))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }

    /**
     * 查询家庭下的防区
     */
    fun selectDefenseByHomeId(homeId: Long): Observable<List<AutBean>> {
        val params = HashMap<String, Any>()
        params["homeId"] = homeId
        return mService.selectDefenseByHomeId(IBaseHttpService.mapToFormRequestBody(params))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }

    /**
     * 修改防区
     */
    fun updateDefense(
        autBean: AutBean,
        implListStr: String,
        touchListStr: String
    ): Observable<AutBean> {
        val params = HashMap<String, Any>()
        // Scalar fields are copied from autBean, but the two list strings come from the
        // parameters, not from the bean. No state key is sent here.
        params["cycle"] = autBean.cycle
        params["defenseImage"] = autBean.defenseImage
        params["defenseName"] = autBean.defenseName
        params["startTime"] = autBean.startTime
        params["endTime"] = autBean.endTime
        params["homeId"] = autBean.homeId
        // id names the existing zone being changed; addDefense sends no id.
        params["id"] = autBean.id
        params["implListStr"] = implListStr
        params["touchListStr"] = touchListStr
        return mService.updateDefense(IBaseHttpService.mapToFormRequestBody(params))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }

    /**
     * 修改防区及其状态
     */
    fun updateDefenseState(
        autBean: AutBean,
        implListStr: String,
        touchListStr: String,
        state: Int
    ): Observable<AutBean> {
        val params = HashMap<String, Any>()
        params["cycle"] = autBean.cycle
        params["defenseImage"] = autBean.defenseImage
        params["defenseName"] = autBean.defenseName
        params["startTime"] = autBean.startTime
        params["endTime"] = autBean.endTime
        params["homeId"] = autBean.homeId
        params["id"] = autBean.id
        params["implListStr"] = implListStr
        params["touchListStr"] = touchListStr
        // state is the only key added compared with updateDefense. It comes from the argument, not
        // from autBean.
        params["state"] = state
        // This uses the same service method as updateDefense, so the server tells the two apart
        // only by the presence of state.
        return mService.updateDefense(IBaseHttpService.mapToFormRequestBody(params))
            .compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())
    }

}
