/*
 * Loads the scene device types for one place and publishes them in deviceTypeList for the screen
 * to observe. Each refresh starts a new request, and a failure is only printed, so the last posted
 * list stays in place.
 */
package com.evrivex.module_scene.vm

import androidx.lifecycle.MutableLiveData

import com.example.lib_common.base.BaseViewModel
import com.example.lib_common.entity2.SceneDeviceType
import com.example.lib_common.netservice2.scene.SceneInteractor3
import com.example.lib_common.utils.DisposeUtil

import io.reactivex.disposables.Disposable

class CreateSceneAction1ActivityModel(val placeId: String) : BaseViewModel() {
    private var dis1: Disposable? = null
    val deviceTypeList = MutableLiveData<List<SceneDeviceType>>()

    fun refresh() {
        fetchData()
    }

    private fun fetchData() {
        // The earlier subscription goes to DisposeUtil.close before the new one is stored, so dis1
        // only ever holds the latest request.
        DisposeUtil.close(dis1)

        dis1 = SceneInteractor3.getSceneDeviceTypeList(placeId)
            .subscribe({ deviceTypeList.postValue(it) }, { it.printStackTrace() })
    }

    override fun onDestroy() {
        super.onDestroy()
        DisposeUtil.close(dis1)
    }
}
