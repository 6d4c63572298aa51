/*
 * Drives the create-scene screen: creating a scene, deleting one and loading an existing scene's
 * details into sceneDetail. initHome reads the current home's id from preferences, and create
 * sends it as placeId, so initHome must run before create. Each operation keeps its own
 * disposable, which is closed when that operation restarts and again in onDestroy. Create and
 * delete show a toast on success and then close the screen after a short delay.
 */
package com.evrivex.module_scene.vm

import android.content.Context
import android.os.Handler
import android.os.Looper

import androidx.lifecycle.MutableLiveData

import com.example.lib_common.base.BaseViewModel
import com.example.lib_common.entity.HomeBean
import com.example.lib_common.entity2.SceneDetailBean
import com.example.lib_common.netservice2.scene.SceneInteractor3
import com.example.lib_common.uiutils.PreferencesUtils
import com.example.lib_common.utils.DisposeUtil
import com.example.lib_common.utils.GsonUtils
import com.evrivex.module_scene.R

import io.reactivex.disposables.Disposable

class CreateSceneActivityModel(context: Context) : BaseViewModel(context) {
    private var dis1: Disposable? = null
    private var dis2: Disposable? = null
    private var dis4: Disposable? = null
    /**
     * Filled only by initHome; until then create sends this default as placeId.
     */
    var homeId: String = ""
    val sceneDetail = MutableLiveData<SceneDetailBean>()

    fun initHome() {
        // The "home" preference holds a HomeBean as JSON; parsing it and taking its id gives the
        // place that new scenes are created in.
        homeId = GsonUtils.getGson().fromJson(
            PreferencesUtils.getString(
                context,
                "home"
            ), HomeBean::class.java
        ).id
    }

    fun create(paramMap: HashMap<String, Any>) {
        // The caller's map is changed in place, and any placeId it already held is overwritten by
        // homeId.
        paramMap["placeId"] = homeId
        DisposeUtil.close(dis1)

        showLoading()
        dis1 = SceneInteractor3.sceneCreate(paramMap)
            .doFinally {
                dismissLoading()
            }
            .subscribe(
                {
                    showToast(context.getString(R.string.scene_create_step2_tip5))
                    // finishSelf runs 1500 ms after the success toast, on the main looper, so the
                    // toast appears before the screen closes.
                    Handler(Looper.getMainLooper()).postDelayed({
                        finishSelf()
                    }, 1500)
                },
                { it.printStackTrace() }
            )
    }

    fun delScene(sceneId: String) {
        DisposeUtil.close(dis2)

        // Unlike create and getDetail, deletion shows no loading indicator, and a failure only
        // prints the stack trace.
        dis2 = SceneInteractor3.delScene(sceneId)
            .subscribe(
                {
                    showToast(context.getString(R.string.scene_create_step2_del_tip2))
                    Handler(Looper.getMainLooper()).postDelayed({
                        finishSelf()
                    }, 1500)
                },
                { it.printStackTrace() }
            )
    }

    fun getDetail(sceneId: String) {
        DisposeUtil.close(dis4)

        showLoading()
        dis4 = SceneInteractor3.getScene(sceneId)
            .doFinally {
                dismissLoading()
            }
            .subscribe(
                {
                    // Uses setValue rather than postValue, so observers receive the detail as soon
                    // as this runs.
                    sceneDetail.setValue(it)
                },
                { it.printStackTrace() }
            )
    }

    override fun onDestroy() {
        super.onDestroy()
        DisposeUtil.close(dis1)
        DisposeUtil.close(dis2)
        DisposeUtil.close(dis4)
    }
}
