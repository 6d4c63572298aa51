/*
 * Loads the device types that can act as scene conditions for a home and posts them to
 * deviceTypeList. refresh starts each request, and on failure the error is printed while the
 * previous list stays visible.
 */
package com.evrivex.module_scene.vm

import androidx.lifecycle.MutableLiveData

import com.example.lib_common.base.BaseViewModel
import com.example.lib_common.entity2.SceneDeviceType
import com.example.lib_common.netservice2.scene.SceneInteractor3
import com.example.lib_common.utils.DisposeUtil

import io.reactivex.disposables.Disposable

class CreateSceneConditionActivityModel(val homeId: String) : BaseViewModel() {
    private var dis1: Disposable? = null
    val deviceTypeList = MutableLiveData<List<SceneDeviceType>>()

    fun refresh() {
        fetchData()
    }

    private fun fetchData() {
        // The prior subscription is closed before the new one is stored, so only the newest
        // request is tracked and closed in onDestroy.
        DisposeUtil.close(dis1)

        dis1 = SceneInteractor3.getTouchDeviceList(homeId)
            .subscribe({ deviceTypeList.postValue(it) }, { it.printStackTrace() })
    }

    override fun onDestroy() {
        super.onDestroy()
        DisposeUtil.close(dis1)
    }
}
