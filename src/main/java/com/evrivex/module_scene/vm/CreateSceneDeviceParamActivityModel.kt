/*
 * Fetches the loop functions for one device and posts them to paramList. Each refresh starts a new
 * request, and on failure the stack trace is printed while paramList keeps its last value.
 */
package com.evrivex.module_scene.vm

import androidx.lifecycle.MutableLiveData

import com.example.lib_common.base.BaseViewModel
import com.example.lib_common.entity2.SceneDeviceParam
import com.example.lib_common.netservice2.scene.SceneInteractor3
import com.example.lib_common.utils.DisposeUtil

import io.reactivex.disposables.Disposable

class CreateSceneDeviceParamActivityModel(private val deviceId: String) : BaseViewModel() {
    private var dis1: Disposable? = null
    val paramList = MutableLiveData<List<SceneDeviceParam>>()

    fun refresh() {
        fetchData()
    }

    private fun fetchData() {
        // The previous subscription is closed before reassignment, so only the newest request is
        // kept and closed in onDestroy.
        DisposeUtil.close(dis1)

        dis1 = SceneInteractor3.getLoopFunctionsByDeviceType(deviceId)
            .subscribe({paramList.postValue(it)}, { it.printStackTrace() })
    }

    override fun onDestroy() {
        super.onDestroy()
        DisposeUtil.close(dis1)
    }
}
