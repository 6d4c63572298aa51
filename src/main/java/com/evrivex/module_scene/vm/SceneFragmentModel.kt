/*
 * Backs the scene list: it fetches every scene for the current home and splits them into manual,
 * touch and timing lists for observers. init stores the home and triggers the first fetch, and
 * every onResume fetches again, so the lists follow changes made on other screens. It can also run
 * a manual scene or switch an automatic scene on or off, each with a toast on success. Every
 * request keeps its own disposable, which is closed before that request restarts and again in
 * onDestroy.
 */
package com.evrivex.module_scene.vm

import android.widget.CompoundButton

import androidx.lifecycle.MutableLiveData

import com.example.lib_common.base.BaseViewModel
import com.example.lib_common.entity.HomeBean
import com.example.lib_common.entity2.SceneListBean.SceneList
import com.example.lib_common.netservice2.scene.SceneInteractor3
import com.example.lib_common.utils.DisposeUtil
import com.evrivex.module_scene.R

import io.reactivex.disposables.Disposable

class SceneFragmentModel : BaseViewModel() {
    private var dis1: Disposable? = null
    private var dis2: Disposable? = null
    private var dis3: Disposable? = null
    private var dis4: Disposable? = null
    val manualList = MutableLiveData<List<SceneList>>()
    val touchList = MutableLiveData<List<SceneList>>()
    val timingList = MutableLiveData<List<SceneList>>()
    var homeId: String? = null
    var home: HomeBean? = null

    /**
     * Must be called before fetching can do anything, since fetchData returns early until homeId
     * is set.
     */
    fun init(home: HomeBean) {
        this.home = home
        homeId = home.id
        refresh()
    }

    fun refresh() {
        fetchData()
    }

    override fun onResume() {
        super.onResume()
        refresh()
    }

    private fun fetchData() {
        // Guards refresh and onResume calls that happen before init, so no request is made without
        // a home.
        if (homeId.isNullOrEmpty()) return

        DisposeUtil.close(dis1)

        // Once homeId is set, home and its isSelf flag are both dereferenced with !!, so both must
        // be non-null.
        dis1 = SceneInteractor3.getAllScenes(homeId!!, home!!.isSelf!!)
            .subscribe({ list ->
                val manualSceneList = mutableListOf<SceneList>()
                val touchSceneList = mutableListOf<SceneList>()
                val timingSceneList = mutableListOf<SceneList>()

                for (listBean in list) {
                    // Groups are merged by type: for groups of type 1 with 2 scenes, type 3 with 1
                    // and type 1 with 1, manual gets 3, touch 0 and timing 1. Groups of any other
                    // type are dropped.
                    when (listBean.sceneType) {
                        1 -> manualSceneList.addAll(listBean.sceneList)
                        2 -> touchSceneList.addAll(listBean.sceneList)
                        3 -> timingSceneList.addAll(listBean.sceneList)
                    }
                }

                // All three lists are posted even when empty, so a type that no longer has scenes
                // is cleared on screen. On failure nothing is posted and the old lists remain.
                manualList.postValue(manualSceneList)
                touchList.postValue(touchSceneList)
                timingList.postValue(timingSceneList)
            }, { })
    }

    fun runManualScene(sceneId: String) {
        DisposeUtil.close(dis3)

        dis3 = SceneInteractor3.runManualScene(sceneId)
            .subscribe(
                {
                    showToast(context.getString(R.string.scene_auto_enable_tip5))
                },
                {  }
            )
    }

    fun enableAutoScene(switch: CompoundButton, sceneId: String, enable: Boolean) {
        // All toggles share dis4, so starting a toggle for any scene passes the earlier toggle's
        // subscription to DisposeUtil.close.
        DisposeUtil.close(dis4)

        dis4 = SceneInteractor3.enableAutoScene(sceneId, enable)
            .subscribe(
                {
                    // The toast reflects the requested state: tip1 after enabling and tip2 after
                    // disabling.
                    if (enable) {
                        showToast(context.getString(R.string.scene_auto_enable_tip1))
                    }
                    else {
                        showToast(context.getString(R.string.scene_auto_enable_tip2))
                    }
                },
                {
                    // Revert the switch when the request fails
                    switch.isChecked = !enable
                }
            )
    }

    override fun onDestroy() {
        super.onDestroy()
        DisposeUtil.close(dis1)
        DisposeUtil.close(dis2)
        DisposeUtil.close(dis3)
        DisposeUtil.close(dis4)
    }
}
