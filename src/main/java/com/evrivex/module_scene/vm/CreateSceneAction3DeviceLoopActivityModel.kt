/*
 * Fetches the loop functions for the given id and posts them to paramList for observers. Each
 * refresh replaces the tracked request, and on failure the error is printed while paramList keeps
 * its last value.
 */
package com.evrivex.module_scene.vm

import androidx.lifecycle.MutableLiveData

import com.example.lib_common.base.BaseViewModel
import com.example.lib_common.entity2.SceneDeviceParam
import com.example.lib_common.netservice2.scene.SceneInteractor3
import com.example.lib_common.utils.DisposeUtil

import io.reactivex.disposables.Disposable

class CreateSceneAction3DeviceLoopActivityModel(val id: String) : BaseViewModel() {
    private var dis1: Disposable? = null
    val paramList = MutableLiveData<List<SceneDeviceParam>>()

    fun refresh() {
        fetchData()
    }

    private fun fetchData() {
        // Closing dis1 before reassigning it means only the most recent request is kept and later
        // closed in onDestroy.
        DisposeUtil.close(dis1)

        dis1 = SceneInteractor3.getLoopFunctionsByDeviceType(id)
            .subscribe({ paramList.postValue(it) }, { it.printStackTrace() })
    }

    override fun onDestroy() {
        super.onDestroy()
        DisposeUtil.close(dis1)
    }
}
