/*
 * Declares the Retrofit endpoints that HopeInteractor calls. Every method is a POST to a path
 * under hope/, resolved against the base URL of the Retrofit instance that created the service.
 * Each sends the caller-built RequestBody unchanged as the body and carries the fixed header
 * urlTag: hope. Each returns an RxJava Observable of Response wrapping XiangTypeBean, XiangWBean
 * or NoValueBean, which the caller unwraps.
 */
package com.example.lib_common.netservice.hope

import com.example.lib_common.entity.NoValueBean
import com.example.lib_common.entity.XiangTypeBean
import com.example.lib_common.entity.XiangWBean
import com.example.lib_common.http.response.Response
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface HopeService {


    /**
     * 歌单列表
     */
    @POST("hope/sheetList")
    @Headers("urlTag:hope")
    fun musicTypeList(@Body account: RequestBody): Observable<Response<XiangTypeBean>>

    /**
     * 根据歌单id查询列表
     */
    @POST("hope/musicByType")
    @Headers("urlTag:hope")
    fun musicListByType(@Body account: RequestBody): Observable<Response<XiangWBean>>

    /**
     * 播放列表
     */
    @POST("hope/player")
    @Headers("urlTag:hope")
    fun playerList(@Body account: RequestBody): Observable<Response<XiangWBean>>

    /**
     * 播放状态
     */
    @POST("hope/playerState")
    @Headers("urlTag:hope")
    fun playerState(@Body account: RequestBody): Observable<Response<XiangWBean>>
    /**
     * 播放模式
     */
    @POST("hope/playerModel")
    @Headers("urlTag:hope")
    fun playerModel(@Body account: RequestBody): Observable<Response<XiangWBean>>
    /**
     * 切换上下首
     */
    @POST("hope/playerMusic")
    @Headers("urlTag:hope")
    fun playerMusic(@Body account: RequestBody): Observable<Response<XiangWBean>>
    /**
     * 切换音量
     */
    @POST("hope/playerVolume")
    @Headers("urlTag:hope")
    fun playerVolume(@Body account: RequestBody): Observable<Response<XiangWBean>>
    /**
     * 指定播放来源
     */
    @POST("hope/actionSource")
    @Headers("urlTag:hope")
    fun actionSource(@Body account: RequestBody): Observable<Response<XiangWBean>>
    /**
     * 播放暂停控制
     */
    @POST("hope/playerStatus")
    @Headers("urlTag:hope")
    fun playerStatus(@Body account: RequestBody): Observable<Response<XiangWBean>>
    /**
     * 播放自定义歌单
     */
    @POST("hope/actionMusicId")
    @Headers("urlTag:hope")
    fun actionMusicId(@Body account: RequestBody): Observable<Response<XiangWBean>>
    /**
     * 播放指定列表中的音乐
     */
    @POST("hope/playMusicSheet")
    @Headers("urlTag:hope")
    fun playMusicSheet(@Body account: RequestBody): Observable<Response<XiangWBean>>
    /**
     * 将单曲加入到播放列表
     */
    @POST("hope/addMusic")
    @Headers("urlTag:hope")
    fun actionAddMusic(@Body account: RequestBody): Observable<Response<XiangWBean>>
    /**
     * 绑定
     */
    @POST("hope/binding")
    @Headers("urlTag:hope")
    fun binding(@Body account: RequestBody): Observable<Response<NoValueBean>>
}
