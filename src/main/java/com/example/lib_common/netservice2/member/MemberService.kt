/*
 * Declares the Retrofit endpoints behind MemberInteraction. Each is a POST under
 * /smart-place/member/ that carries the header urlTag:place_new and takes a caller-built
 * RequestBody. Reads return member lists and details, permission data, cycle-type options and
 * member device lists inside Response<T>, while the write endpoints are typed Response<Any>. The
 * leading slash makes Retrofit resolve each path from the host of the base URL rather than
 * appending it to any path the base URL has.
 */
package com.example.lib_common.netservice2.member

import com.example.lib_common.entity2.DailyType
import com.example.lib_common.entity2.member.MemberDeviceBean
import com.example.lib_common.entity2.member.MemberInfoById
import com.example.lib_common.entity2.member.MemberInfoByPhone
import com.example.lib_common.entity2.member.MemberListBean
import com.example.lib_common.entity2.member.MemberPermissionBean
import com.example.lib_common.http.response.Response

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface MemberService {

    /**
     * 家庭成员列表
     */
    @POST("/smart-place/member/getPlaceMemberList")
    @Headers("urlTag:place_new")
    fun getMemberList(@Body body: RequestBody): Observable<Response<MutableList<MemberListBean>>>

    /**
     * 根据手机号码查询家庭成员
     */
    @POST("/smart-place/member/getMemberInfoByMobile")
    @Headers("urlTag:place_new")
    fun getMemberInfoByPhone(@Body body: RequestBody): Observable<Response<MemberInfoByPhone>>

    /**
     * 添加家庭成员
     */
    @POST("/smart-place/member/save")
    @Headers("urlTag:place_new")
    fun addMember(@Body body: RequestBody): Observable<Response<Any>>

    /**
     * 根据id查询家庭成员
     */
    @POST("/smart-place/member/getMemberInfoById")
    @Headers("urlTag:place_new")
    fun getMemberInfoById(@Body body: RequestBody): Observable<Response<MemberInfoById>>

    /**
     * 删除家庭成员
     */
    @POST("/smart-place/member/delMember")
    @Headers("urlTag:place_new")
    fun deleteMember(@Body body: RequestBody): Observable<Response<Any>>

    /**
     * 保存成员有效期
     */
    @POST("/smart-place/member/saveMemberValidTimeSet")
    @Headers("urlTag:place_new")
    fun saveMemberValidTime(@Body body: RequestBody): Observable<Response<Any>>

    /**
     * 获取成员权限信息
     */
    @POST("/smart-place/member/getMemberPermissions")
    @Headers("urlTag:place_new")
    fun getMemberPermissions(@Body body: RequestBody): Observable<Response<MemberPermissionBean>>

    /**
     * 保存成员权限信息
     */
    @POST("/smart-place/member/memberPermissionsAllot")
    @Headers("urlTag:place_new")
    fun saveMemberPermissions(@Body body: RequestBody): Observable<Response<Any>>

    /**
     * 获取用户权限日期选项
     */
    @POST("/smart-place/member/cycleType/getAllTypeList")
    @Headers("urlTag:place_new")
    fun getDailyType(@Body body: RequestBody): Observable<Response<MutableList<DailyType>>>

    /**
     * 查询成员权限设备
     */
    @POST("/smart-place/member/getMemberDeviceList")
    @Headers("urlTag:place_new")
    fun getMemberDevice(@Body body: RequestBody): Observable<Response<MutableList<MemberDeviceBean>>>

    /**
     * 保存成员权限设备
     */
    @POST("/smart-place/member/memberDeviceAllot")
    @Headers("urlTag:place_new")
    fun saveMemberDevice(@Body body: RequestBody): Observable<Response<Any>>

}
