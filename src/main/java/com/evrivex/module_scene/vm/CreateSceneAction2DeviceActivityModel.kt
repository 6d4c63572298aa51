/*
 * Loads the devices of one type within a place and posts them to deviceList. refresh is the only
 * way to start a request, and on failure the stack trace is printed and deviceList keeps its
 * previous value.
 */
package com.evrivex.module_scene.vm

import androidx.lifecycle.MutableLiveData

import com.example.lib_common.base.BaseViewModel
import com.example.lib_common.entity2.SceneDeviceInfo
import com.example.lib_common.netservice2.scene.SceneInteractor3
import com.example.lib_common.utils.DisposeUtil

import io.reactivex.disposables.Disposable

class CreateSceneAction2DeviceActivityModel(val placeId: String, private val deviceType: String) : BaseViewModel() {
    private var dis1: Disposable? = null
    val deviceList = MutableLiveData<List<SceneDeviceInfo>>()

    fun refresh() {
        fetchData()
    }

    private fun fetchData() {
        // The previous subscription is closed first, so repeated refresh calls leave dis1 holding
        // only the newest request, which onDestroy closes.
        DisposeUtil.close(dis1)

        dis1 = SceneInteractor3.getSceneDeviceListByType(placeId, deviceType)
            .subscribe({ deviceList.postValue(it) }, { it.printStackTrace() })
    }

    override fun onDestroy() {
        super.onDestroy()
        DisposeUtil.close(dis1)
    }
}
