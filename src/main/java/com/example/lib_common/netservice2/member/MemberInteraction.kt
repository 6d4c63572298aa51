/*
 * Exposes a place's family member operations as Observables of ready results. They list members,
 * look them up by mobile or id, add and delete them, set validity, read and save permissions, read
 * cycle-type options, and read and save device grants. Every method follows one pipeline: it puts
 * its arguments in a HashMap and builds a body with IBaseHttpService.mapToRequestBody (not the
 * form variant the linkage calls use). It then calls the matching MemberService method, unwraps
 * Response<T> with ResponseTransformer.handleResult(), and runs NotApiThrowableConsumer on errors
 * without swallowing them. The methods share only the private service instance and need no
 * particular call order.
 */
package com.example.lib_common.netservice2.member

import com.example.lib_common.base.NotApiThrowableConsumer
import com.example.lib_common.entity2.DailyType
import com.example.lib_common.entity2.member.MemberDeviceBean
import com.example.lib_common.entity2.member.MemberInfoById
import com.example.lib_common.entity2.member.MemberInfoByPhone
import com.example.lib_common.entity2.member.MemberListBean
import com.example.lib_common.entity2.member.MemberPermissionBean
import com.example.lib_common.http.NetWorkManager
import com.example.lib_common.http.response.ResponseTransformer
import com.lib_common.base.IBaseHttpService

import io.reactivex.Observable

/**
 * Methods typed Observable<Any> pass on an untyped payload with no declared structure. Collections
 * go into the map as lists, not joined strings. deleteMember turns memberId 42 into ids = [42],
 * while saveMemberPermissions and saveMemberDevice pass permissionsIds and deviceList as given, so
 * mapToRequestBody decides how they appear in the body. Time strings (validEndTime, startTime,
 * endTime) are forwarded unparsed, so their format must already match what the server expects.
 * getDailyType sends a map with no entries, and the explicit <String, Any> type arguments are
 * needed because an empty hashMapOf has nothing to infer them from.
 */
object MemberInteraction {
    /**
     * Unlike the public var in LinkageInteractor, this is private and val, so every call in this
     * object goes through the one instance created when the object is first accessed.
     */
    private val mService = NetWorkManager.getInstance().getService(MemberService::class.java)

    /**
     * 家庭成员列表
     * [placeId]
     */
    fun getMemberList(placeId: Long): Observable<MutableList<MemberListBean>> =
        mService.getMemberList(
            IBaseHttpService.mapToRequestBody(
                hashMapOf(
                    "placeId" to placeId,
                )
            )
        ).compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())

    /**
     * 根据手机号码查询家庭成员
     * [mobile]
     */
    fun getMemberInfoByPhone(mobile: String): Observable<MemberInfoByPhone> =
        mService.getMemberInfoByPhone(
            IBaseHttpService.mapToRequestBody(
                hashMapOf(
                    "mobile" to mobile,
                )
            )
        ).compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())

    /**
     * 添加家庭成员
     * [placeId] [userId]
     */
    fun addMember(placeId: Long, userId: Long): Observable<Any> =
        mService.addMember(
            IBaseHttpService.mapToRequestBody(
                hashMapOf(
                    "placeId" to placeId,
                    "userId" to userId,
                )
            )
        ).compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())

    /**
     * 根据id查询家庭成员
     * [memberId]
     */
    fun getMemberInfoById(memberId: Long): Observable<MemberInfoById> =
        mService.getMemberInfoById(
            IBaseHttpService.mapToRequestBody(
                hashMapOf(
                    "memberId" to memberId,
                )
            )
        ).compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())

    /**
     * 删除家庭成员
     * [memberId]
     */
    fun deleteMember(memberId: Long): Observable<Any> =
        mService.deleteMember(
            IBaseHttpService.mapToRequestBody(
                hashMapOf(
                    "ids" to listOf(memberId),
                )
            )
        ).compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())

    /**
     * 保存成员有效期
     * [memberId] [validType] [validEndTime]
     */
    fun saveMemberValidTime(memberId: Long, validType: Int, validEndTime: String): Observable<Any> =
        mService.saveMemberValidTime(
            IBaseHttpService.mapToRequestBody(
                hashMapOf(
                    "memberId" to memberId,
                    "validType" to validType,
                    "validEndTime" to validEndTime,
                )
            )
        ).compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())

    /**
     * 获取成员权限信息
     * [memberId]
     */
    fun getMemberPermissions(memberId: Long): Observable<MemberPermissionBean> =
        mService.getMemberPermissions(
            IBaseHttpService.mapToRequestBody(
                hashMapOf(
                    "memberId" to memberId,
                )
            )
        ).compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())

    /**
     * 保存成员权限信息
     * [memberId][cycleType][timeType][startTime][endTime][roleId][permissionsIds]
     */
    fun saveMemberPermissions(
        memberId: Long,
        cycleType: Int,
        timeType: Int,
        startTime: String,
        endTime: String,
        roleId: Long,
        permissionsIds: List<Long>,
    ): Observable<Any> =
        mService.saveMemberPermissions(
            IBaseHttpService.mapToRequestBody(
                hashMapOf(
                    "memberId" to memberId,
                    "cycleType" to cycleType,
                    "timeType" to timeType,
                    "startTime" to startTime,
                    "endTime" to endTime,
                    "roleId" to roleId,
                    "permissionsIds" to permissionsIds,
                )
            )
        ).compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())

    /**
     * 获取用户权限日期选项
     */
    fun getDailyType(): Observable<MutableList<DailyType>> =
        mService.getDailyType(
            IBaseHttpService.mapToRequestBody(
                hashMapOf<String, Any>()
            )
        ).compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())

    /**
     * 查询设备树
     * [placeId] [memberId]
     */
    fun getMemberDevice(placeId: Long, memberId: Long): Observable<MutableList<MemberDeviceBean>> =
        mService.getMemberDevice(
            IBaseHttpService.mapToRequestBody(
                hashMapOf(
                    "placeId" to placeId,
                    "memberId" to memberId,
                )
            )
        ).compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())

    /**
     * 保存设备权限
     * [memberId] [deviceList]
     */
    fun saveMemberDevice(memberId: Long, deviceList: List<Long>): Observable<Any> =
        mService.saveMemberDevice(
            IBaseHttpService.mapToRequestBody(
                hashMapOf(
                    "memberId" to memberId,
                    "deviceList" to deviceList,
                )
            )
        ).compose(ResponseTransformer.handleResult())
            .doOnError(NotApiThrowableConsumer())

}
