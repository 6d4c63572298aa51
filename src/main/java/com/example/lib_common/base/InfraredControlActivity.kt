/*
 * Base screen for infrared remote controls. It starts from the key-to-code actions cached in
 * SharedPreferences, then refreshes them from the network for the loopId passed in the intent.
 * Subclasses call sendControl with a key name to send the matching code. The cache key is getTag()
 * plus "keys", so each subclass tag keeps its own list. Both requests show and dismiss the view
 * model's loading state.
 */
package com.example.lib_common.base

import android.os.Bundle
import android.util.Log
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.SPUtils
import com.example.lib_common.R
import com.example.lib_common.entity.InfraredControlActionsBean
import com.example.lib_common.netservice2.infrared2.InfraredInteractor2
import com.example.lib_common.utils.GsonUtils
import com.google.gson.reflect.TypeToken
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class InfraredControlActivity<V : ViewBinding, VM : BaseViewModel> : BaseActivity<V, VM>() {

    lateinit var loopId: String

    private var codeMap: MutableList<InfraredControlActionsBean.ListBean> = mutableListOf()

    abstract fun getTag(): String
    override fun onCreate(savedInstanceState: Bundle?) {
        // Empty when the extra is absent, which makes getInfraredCode skip the request.
        loopId = intent.getStringExtra("loopId") ?: ""
        super.onCreate(savedInstanceState)
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // Loads the cached list first, so keys can send codes before the network refresh returns.
        codeMap.clear()
        codeMap.addAll(getCommand())

        getInfraredCode()
    }

    private var dis1: Disposable? = null
    private var dis2: Disposable? = null
    private val disposables = CompositeDisposable()

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }
    protected fun getInfraredCode() {
        if (loopId.isEmpty()) return
        viewModel.showLoading()
        dis1 = InfraredInteractor2.getInfraredActions(loopId)
            .doFinally {
                viewModel.dismissLoading()
            }.subscribe({
                // Replaces the list instead of merging. An empty response clears codeMap, but
                // saveCommand leaves the old cache in place.
                codeMap.clear()
                codeMap.addAll(it.list)
                saveCommand(it.list)
            }, {
                it.printStackTrace()

            })
        dis1?.let { disposables.add(it) }
    }

    protected fun sendControl(key: String?) {
        Log.d("sendControl", "cmd: " + key)
        if (key.isNullOrEmpty()) return
        if (codeMap.isEmpty()) return
        // The last action bound to this key wins
        val code = codeMap.findLast { it.keyName == key }?.infraredDeviceId

        // The value sent is the matched action's infraredDeviceId. It is null or empty when no
        // action has this key or the field is blank, and then only a toast is shown.
        if (code.isNullOrEmpty()) {
            viewModel.showToast(getString(R.string.button_has_no_infraredcode))
            return
        }
        viewModel.showLoading()
        dis2 = InfraredInteractor2.sendControlCode(code)
            .doFinally {
                viewModel.dismissLoading()
            }.subscribe({
                Log.d("sendControl", "succ")
            }, {
                it.printStackTrace()
            })


    }

    // Caches the actions as JSON under this screen's tag
    private fun saveCommand(ls: List<InfraredControlActionsBean.ListBean>?) {
        // An empty or null list is never written, so the previous cache survives.
        if (ls.isNullOrEmpty()) return
        val json = GsonUtils.getGson().toJson(ls)
        SPUtils.getInstance().put(getTag() + "keys", json)
    }

    private fun getCommand(): List<InfraredControlActionsBean.ListBean> {
        val json = SPUtils.getInstance().getString(getTag() + "keys")
        // Without a cached entry for this tag, keys start with no codes until getInfraredCode
        // succeeds.
        if (json.isNullOrEmpty()) return emptyList()
        val ls = GsonUtils.getGson().fromJson<List<InfraredControlActionsBean.ListBean>>(
            json, object : TypeToken<List<InfraredControlActionsBean.ListBean>>() {}.type
        )

        return ls
    }


}
