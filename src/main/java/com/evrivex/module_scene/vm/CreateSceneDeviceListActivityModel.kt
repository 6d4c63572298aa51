/*
 * Loads the devices of one type in a place and posts them to deviceList for the device-picking
 * screen to observe. Both ids are fixed at construction, and on failure the error is printed while
 * the list keeps its previous value.
 */
package com.evrivex.module_scene.vm

import androidx.lifecycle.MutableLiveData

import com.example.lib_common.base.BaseViewModel
import com.example.lib_common.entity2.SceneDeviceInfo
import com.example.lib_common.netservice2.scene.SceneInteractor3
import com.example.lib_common.utils.DisposeUtil

import io.reactivex.disposables.Disposable

class CreateSceneDeviceListActivityModel(private val placeId: String, private val deviceType: String) : BaseViewModel() {
    private var dis1: Disposable? = null
    val deviceList = MutableLiveData<List<SceneDeviceInfo>>()

    fun refresh() {
        fetchData()
    }

    private fun fetchData() {
        // Closing dis1 first means repeated refreshes leave only the latest request held for
        // onDestroy to close.
        DisposeUtil.close(dis1)

        dis1 = SceneInteractor3.getSceneDeviceListByType(placeId, deviceType)
            .subscribe({ deviceList.postValue(it) }, { it.printStackTrace() })
    }

    override fun onDestroy() {
        super.onDestroy()
        DisposeUtil.close(dis1)
    }
}
