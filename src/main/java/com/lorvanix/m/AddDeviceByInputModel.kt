/*
 * Looks up a device type by serial number for the home cached in preferences and posts the result
 * as a list. initHome must run first, since searchByCode returns at once while homeBean or its id
 * is null or empty.
 */
package com.lorvanix.m

import androidx.lifecycle.MutableLiveData
import com.example.lib_common.base.BaseViewModel
import com.example.lib_common.entity.HomeBean
import com.example.lib_common.entity.RoomBean
import com.example.lib_common.entity2.AddDeviceTypeBean
import com.example.lib_common.netservice2.devicemanager.DeviceManagerInteractor
import com.example.lib_common.uiutils.PreferencesUtils
import com.example.lib_common.utils.DisposeUtil
import com.example.lib_common.utils.GsonUtils
import io.reactivex.disposables.Disposable

class AddDeviceByInputModel : BaseViewModel() {
    private var homeBean: HomeBean? = null
    private var roomBean: RoomBean? = null
    private var dis1: Disposable? = null

    val deviceType by lazy { MutableLiveData<List<AddDeviceTypeBean>>() }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing the stored search subscription stops a late response from posting after the
        // model is gone.
        DisposeUtil.close(dis1)
    }


    fun initHome() {
        homeBean =
            GsonUtils.getGson().fromJson(PreferencesUtils.getString(context, "home"), HomeBean::class.java)
    }

    fun searchByCode(sn: String) {
        homeBean?.id.let {
            if (it.isNullOrEmpty()) {
                return
            }
            showLoading()
            dis1 = DeviceManagerInteractor.scanDevice(sn, it!!)
                .doFinally { dismissNoVisibleLoading() }
                .subscribe({
                    // The single scanned type is wrapped in a one-element list, and on error an
                    // empty list is posted so observers still get a reply.
                    deviceType.value = arrayListOf<AddDeviceTypeBean>().apply {
                        add(it)
                    }
                }, {
                    it.printStackTrace()
                    deviceType.value = arrayListOf<AddDeviceTypeBean>()
                })
        }
    }
}
