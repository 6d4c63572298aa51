/*
 * Loads and edits the current home's shortcuts, scenes and loops, and exposes each result as
 * LiveData. initHome has to run before any request, because every request uses homeId and
 * getAllScenes also uses share. Each request shows loading, closes the earlier request of its own
 * kind, and dismisses loading in doFinally. A save that succeeds posts event 277 and reloads the
 * shortcut list, and a delete that succeeds only posts the event.
 */
package com.evrivex.module_personal.vm

import androidx.lifecycle.MutableLiveData

import com.example.lib_common.base.BaseViewModel
import com.example.lib_common.bus.BusEvent
import com.example.lib_common.bus.RxBus
import com.example.lib_common.entity.HomeBean
import com.example.lib_common.entity2.SceneListBean
import com.example.lib_common.entity2.ShortcutBean
import com.example.lib_common.entity2.ShortcutLoopBean
import com.example.lib_common.entity2.ShortcutLoopBeanWrap
import com.example.lib_common.netservice2.scene.SceneInteractor3
import com.example.lib_common.uiutils.PreferencesUtils
import com.example.lib_common.utils.DisposeUtil
import com.example.lib_common.utils.GsonUtils

import io.reactivex.disposables.Disposable

import java.util.ArrayList

class ShortcutModel : BaseViewModel() {

    var home: HomeBean? = null
    var homeId = ""
    var share = false
    /**
     * Parses the stored "home" JSON twice, and homeId is finally taken from the second parse. A
     * null id becomes the string "null", and the !! throws when parsing gives no home or isSelf is
     * null.
     */
    fun initHome() {
        homeId =
            GsonUtils.gson.fromJson(PreferencesUtils.getString(context, "home"), HomeBean::class.java).id
        home = GsonUtils.gson.fromJson(
            PreferencesUtils.getString(context, "home"),
            HomeBean::class.java
        )
        homeId = "${home?.id}"
        share = home?.isSelf!!
    }

    val shortcuts = MutableLiveData<List<ShortcutBean.DeviceQuichesBean>>()
    val scenes = MutableLiveData<List<SceneListBean.SceneList>>()
    val loops = MutableLiveData<List<ShortcutLoopBean>>()


    /**
     * Each slot keeps the latest request of one kind: dis1 scenes, dis2 save, dis3 shortcut list,
     * dis4 delete and dis5 loops. Closing a slot before reusing it stops an older result of that
     * kind from overwriting a newer one.
     */
    private var dis1: Disposable? = null
    private var dis2: Disposable? = null
    private var dis3: Disposable? = null
    private var dis4: Disposable? = null
    private var dis5: Disposable? = null

    fun getAllScene() {
        // doFinally also runs on error or dispose, so closing dis1 clears the loading indicator.
        showLoading()
        DisposeUtil.close(dis1)
        dis1 = SceneInteractor3.getAllScenes(homeId, share)
            .doFinally { dismissLoading() }
            .subscribe({ list ->
                val sceneLists = ArrayList<SceneListBean.SceneList>()
                // Only groups with sceneType 1 are kept, and their scenes are flattened into one
                // list. Groups of type 1 with 2 scenes, type 2 with 3 scenes and a null type give
                // 2 scenes.
                list.forEach {
                    if (it.sceneType != null && it.sceneType == 1) {
                        sceneLists.addAll(it.sceneList)
                    }
                }
                scenes.value = sceneLists
            }, {
                it.printStackTrace()
            })
    }

    fun getLoops_2() {
        showLoading()
        DisposeUtil.close(dis5)
        dis5 = SceneInteractor3.getShortcutLoops(homeId)
            .doFinally { dismissLoading() }
            .subscribe({ wrap: ShortcutLoopBeanWrap ->
                loops.value = wrap.loops
            }, {
                it.printStackTrace()
            })
    }


    fun getShortcuts_2() {
        DisposeUtil.close(dis3)
        showLoading()
        dis3 = SceneInteractor3.getShortcutList(homeId)
            .doFinally { dismissLoading() }
            .subscribe({
                shortcuts.value = it.deviceQuiches
            }, {
                it.printStackTrace()
            })
    }


    fun saveSceneShortcut(list: List<ShortcutBean.DeviceQuichesBean>) { //保存的场景快捷方式

        DisposeUtil.close(dis2)
        // A reload still under way predates this shortcut and would drop it from the list.
        DisposeUtil.close(dis3)
        showLoading()
        dis2 = SceneInteractor3.saveSceneShortcut(homeId, list)
            .doFinally { dismissLoading() }
            .subscribe({
                // Event 277 is posted after a save or delete succeeds. The list is reloaded so the
                // saved shortcut gets its quickId.
                RxBus.getDefault().post(BusEvent(277))
                // The reload reuses dis3 and shows its own loading, so shortcuts receives the list
                // from the server and not the one that was passed in.
                getShortcuts_2()
            }, {
                it.printStackTrace()
            })
    }


    /**
     * The shortcuts LiveData keeps the deleted entry until getShortcuts_2 runs again.
     */
    fun deleteShortcut(quickId: String) {

        DisposeUtil.close(dis4)
        showLoading()
        dis4 = SceneInteractor3.deleteShortcut(quickId)
            .doFinally { dismissLoading() }
            .subscribe({
                RxBus.getDefault().post(BusEvent(277))
            }, {
                it.printStackTrace()
            })
    }


}
