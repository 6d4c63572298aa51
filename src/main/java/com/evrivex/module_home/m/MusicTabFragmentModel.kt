/*
 * Backs a paged music list for one device and sheet, and sends play commands to a device.
 * refresh() resets to page 1 and sets a refresh flag, so that page replaces the adapter's list.
 * The adapter's load-more listener then advances the page and appends results until the adapter
 * holds total items. Each list request cancels the previous one, and its doFinally clears the flag
 * and signals loadList.
 */
package com.evrivex.module_home.m

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.example.lib_common.R
import com.example.lib_common.base.BaseApplication
import com.example.lib_common.base.BaseViewModel
import com.example.lib_common.bus.BusEvent
import com.example.lib_common.bus.RxBus
import com.example.lib_common.entity.XiangTypeBean
import com.example.lib_common.entity.XiangWBean
import com.example.lib_common.netservice2.control.ControlInteractor
import com.example.lib_common.utils.DisposeUtil
import com.evrivex.module_home.adapter.MusicListAdapter
import io.reactivex.disposables.Disposable

class MusicTabFragmentModel(var deviceId: String , var sheetId: String) : BaseViewModel() {

    var mAdapter = MusicListAdapter(ArrayList())

    private var index = 1
    var loadList = MutableLiveData<String>()
    var musicTypeList: MutableLiveData<List<XiangTypeBean.RowsBean>> = MutableLiveData()
    var playStatus = MutableLiveData<Boolean>()
    var actionSourceType = MutableLiveData<String>()
    var loadPlayerList = MutableLiveData<String>()
    var musicAction = MutableLiveData<String>()
    private var total = 0
    private var listDis: Disposable? = null
    private var modeDis: Disposable? = null
    var volume = MutableLiveData<Int>()
    private var isRefreshing = false

    override fun onCreate() {
        super.onCreate()
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            // Loads another page only if no refresh is running and fewer items are shown than the
            // server total. For example, with total 45 and 20 shown, index becomes 2; once 45 are
            // shown, loadMoreEnd stops further requests.
            if (!isRefreshing && mAdapter.itemCount < total) {
                index++
                getMusicPlayListByType()
            } else {
                mAdapter.loadMoreModule.loadMoreEnd()
            }
        }
        refresh()
    }

    fun refresh(){
        index = 1
        // Closing the pending request first stops a page from an earlier load from being added
        // after the reset.
        DisposeUtil.close(listDis)
        isRefreshing = true
        getMusicPlayListByType()
    }
    fun getMusicPlayListByType() {
        if(deviceId==null){
            return;
        }
        DisposeUtil.close(listDis)
        listDis = ControlInteractor.musicListByType(deviceId,sheetId,index)
            .doFinally {
                mAdapter.loadMoreModule.loadMoreComplete()
                loadList.value = ""
                // Cleared in doFinally, so the flag resets on both success and error, and later
                // load-more pages append.
                isRefreshing = false
            }
            .subscribe({
                // Still true on a refresh, because doFinally runs only after this callback. Page 1
                // therefore replaces the list instead of being appended.
                if (isRefreshing) {
                    mAdapter.setList(it.rows)
                } else {
                    mAdapter.addData(it.rows)
                }
                // Stored for the load-more guard in onCreate.
                total = it.total.toInt()
            }, {
                it.printStackTrace()
            })
    }

    fun actionMusicId(deviceId:String,musicId:String) {
        // The toast is shown before the request is sent, whatever its outcome.
        ToastUtils.showShort(BaseApplication.getInstance().applicationContext.getString(R.string.mqtt_send_success))
        ControlInteractor.actionMusicId(deviceId,musicId)
            .subscribe({
                playStatus.value = true
                val bean = XiangWBean()
                bean.status=1;
                bean.barCode=deviceId;
                // Subscribers to code 234 receive status 1, with the device id as barCode.
                RxBus.getDefault().post(BusEvent(234, bean))
            }, {
                it.printStackTrace()
            })
    }

    fun playMusicSheet(deviceId:String,musicId:String,sheetId:String) {
        ToastUtils.showShort(BaseApplication.getInstance().applicationContext.getString(R.string.mqtt_send_success))
        ControlInteractor.playMusicSheet(deviceId,musicId,sheetId)
            .subscribe({
                val bean = XiangWBean()
                bean.status=1;
                bean.barCode=deviceId;
                RxBus.getDefault().post(BusEvent(234, bean))
            }, {
                it.printStackTrace()
            })
    }


}
