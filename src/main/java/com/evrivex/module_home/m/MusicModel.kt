/*
 * Drives a music player on one device: it loads a paged track list into a list adapter, mirrors
 * player state into LiveData, and sends playback commands. onCreate sets up load-more, reads the
 * player state and calls refresh; each page reply either replaces or extends the adapter's list.
 * Command methods show a "sent" toast first and then call ControlInteractor. On success, several
 * of them post a BusEvent with code 234 carrying a status and the device id as barCode.
 */
package com.evrivex.module_home.m

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.module.LoadMoreModule
import com.example.lib_common.R
import com.example.lib_common.base.BaseApplication
import com.example.lib_common.base.BaseViewModel
import com.example.lib_common.bus.BusEvent
import com.example.lib_common.bus.RxBus
import com.example.lib_common.entity.Device
import com.example.lib_common.entity.XiangTypeBean
import com.example.lib_common.entity.XiangWBean
import com.example.lib_common.netservice2.control.ControlInteractor
import com.example.lib_common.utils.DisposeUtil
import com.evrivex.module_home.adapter.MusicListAdapter
import io.reactivex.disposables.Disposable

/**
 * The constructor's deviceId is used only for the state and list queries. Command methods take a
 * Device and send its id instead.
 */
class MusicModel(private val deviceId: String) : BaseViewModel(), LoadMoreModule {
    var mAdapter = MusicListAdapter(ArrayList<XiangWBean.RowsBean>())
    /**
     * One-based page number. refresh resets it to 1, and each load-more raises it by one before
     * requesting.
     */
    private var index = 1
    /**
     * Overwritten by every page reply. Example: with total 25, at 20 items page 2 is requested; at
     * 25 items loadMoreEnd is shown.
     */
    private var total = 0
    var loadList = MutableLiveData<String>()
    var musicTypeList = MutableLiveData<MutableList<XiangTypeBean.RowsBean>>()
    var playStatus = MutableLiveData<Boolean>()
    var actionSourceType = MutableLiveData<String>()
    var loadPlayerList = MutableLiveData<String>()
    var musicAction = MutableLiveData<String>()
    var volume = MutableLiveData<Int>()
    var mode = MutableLiveData<String>()
    var musName = MutableLiveData<String>()
    var musAut = MutableLiveData<String>()
    private var listDis: Disposable? = null
    private var modeDis: Disposable? = null
    /**
     * True from refresh until that request finishes. It picks setList over addData and blocks
     * load-more in the meantime.
     */
    private var isRefreshing = false

    override fun onCreate() {
        super.onCreate()
        playStatus.value = false
        getPlayerState()
        mAdapter.loadMoreModule
            .setOnLoadMoreListener {
                // A refresh in flight or a full list ends paging without requesting anything.
                if (isRefreshing || mAdapter.itemCount >= total) {
                    mAdapter.loadMoreModule
                        .loadMoreEnd()
                    return@setOnLoadMoreListener
                }
                ++index
                getMusicPlayList()
            }
        refresh()
    }

    fun refresh() {
        index = 1
        // The flag is set only after the old request is closed. If closing disposes that request,
        // its doFinally runs and would otherwise clear the new flag.
        DisposeUtil.close(listDis)
        isRefreshing = true
        getMusicPlayList()
    }

    /**
     * Not kept in a Disposable, unlike list requests, so it is never closed here.
     */
    private fun getPlayerState() {
        ControlInteractor.playerState(deviceId)
            .subscribe({ bean: XiangWBean ->
                if (bean.status == 1) {
                    playStatus.value = true
                } else {
                    playStatus.value = false
                }
                volume.value = bean.setvol
                mode.value = bean.model
                musName.value = bean.musName
                musAut.value = bean.musAut
            }) { e -> e.printStackTrace() }
    }

    private fun getMusicPlayList() {
        if (deviceId == null) {
            return
        }
        DisposeUtil.close(listDis)
        listDis = ControlInteractor.playerList(deviceId, index)
            .doFinally {
                mAdapter.loadMoreModule.loadMoreComplete()
                loadList.value = ("")
                isRefreshing = false
            }
            .subscribe({ bean: XiangWBean ->
                if (isRefreshing) {
                    mAdapter.setList(bean.rows)
                } else {
                    mAdapter.addData(bean.rows)
                }
                total = bean.total
            }) { e -> e.printStackTrace() }
    }

    /**
     * Sends the given device's id, not the constructor's deviceId.
     */
    fun getMusicTypeList(device: Device) {
        ControlInteractor.musicTypeList(device.id.toString())
            .subscribe({ bean: XiangTypeBean ->
                musicTypeList.value = bean.rows
            }) { e -> e.printStackTrace() }
    }

    fun playerVolume(device: Device, vol: Int,mute:Boolean) {
        // The toast appears before any reply, so it shows even when the request fails.
        ToastUtils.showShort(BaseApplication.getInstance().applicationContext.getString(R.string.mqtt_send_success))
        ControlInteractor.playerVolume(device.id.toString(), vol.toString(),mute)
            .subscribe({ bean: XiangWBean ->
                volume.value = bean.setvol
            }) { e -> e.printStackTrace() }
    }

    fun musicAction(device: Device, control: String) {
        ToastUtils.showShort(BaseApplication.getInstance().applicationContext.getString(R.string.mqtt_send_success))
        // The reply is not read. A fresh bean with status 1 is posted so listeners keyed on
        // barCode can mark the device as playing.
        ControlInteractor.playerMusic(device.id.toString(), control)
            .subscribe({ bean: XiangWBean ->
                val bean1 = XiangWBean()
                bean1.status = (1)
                bean1.barCode = (device.id.toString())
                RxBus.getDefault().post(BusEvent(234, bean1))
            }) {e ->
                e.printStackTrace() }
    }

    fun actionMusicId(device: Device, musicId: String) {
        ToastUtils.showShort(BaseApplication.getInstance().applicationContext.getString(R.string.mqtt_send_success))
        ControlInteractor.actionMusicId(device.id.toString(), musicId)
            .subscribe({ bean: XiangWBean ->
                playStatus.value = true
                val bean1 = XiangWBean()
                bean1.status = (1)
                bean1.barCode = (device.id.toString())
                RxBus.getDefault().post(BusEvent(234, bean1))
            }) { e -> e.printStackTrace() }
    }

    fun playMusicSheet(device: Device, musicId: String, sheetId: String) {
        // Unlike the other commands, this one shows no toast.
        ControlInteractor.playMusicSheet(device.id.toString(), musicId, sheetId)
            .subscribe({
                val bean1 = XiangWBean()
                bean1.status = (1)
                bean1.barCode = (device.id.toString())
                RxBus.getDefault().post(BusEvent(234, bean1))
            }) {
                e -> e.printStackTrace()
            }
    }

    fun playerState(device: Device, state: Int) {
        ToastUtils.showShort(BaseApplication.getInstance().applicationContext.getString(R.string.mqtt_send_success))
        ControlInteractor.playerStatus(device.id.toString(), state)
            .subscribe({ bean: XiangWBean ->
                if (bean.data.status == 0) {
                    playStatus.value = (false)
                    val bean1 = XiangWBean()
                    bean1.status = (0)
                    bean1.barCode = (device.id.toString())
                    RxBus.getDefault().post(BusEvent(234, bean1))
                } else if (bean.data.status == 1) {
                    playStatus.value = (true)
                    val bean1 = XiangWBean()
                    bean1.status = (1)
                    bean1.barCode = (device.id.toString())
                    RxBus.getDefault().post(BusEvent(234, bean1))
                }
            }) { e -> e.printStackTrace() }
    }

    fun playerModel(device: Device, model: Int) {
        ToastUtils.showShort(BaseApplication.getInstance().applicationContext.getString(R.string.mqtt_send_success))
        // The reply is ignored, so the mode LiveData is set only by getPlayerState.
        ControlInteractor.playerModel(device.id.toString(), model)
            .subscribe({ bean: XiangWBean -> }) { e -> e.printStackTrace() }
    }
}
