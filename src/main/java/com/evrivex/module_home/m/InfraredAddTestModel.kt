/*
 * Drives testing infrared codes and saving the one that works. initHome reads the saved home,
 * getRedCodeList or setRedCodeList fills list with candidate rids, and sendTestCode stores a tried
 * rid's response in testResult. saveAsLoop then creates a loop from that result, and writeRedCode
 * writes the code with the returned loop number, setting setResult to true. Each request is kept
 * so that onDestroy can cancel it.
 */
package com.evrivex.module_home.m

import androidx.lifecycle.MutableLiveData
import com.example.lib_common.base.BaseViewModel
import com.example.lib_common.entity.HomeBean
import com.example.lib_common.entity2.InfraredAddTestBean
import com.example.lib_common.netservice2.infrared2.InfraredInteractor2
import com.example.lib_common.uiutils.PreferencesUtils
import com.example.lib_common.utils.GsonUtils
import com.evrivex.module_home.R
import io.reactivex.disposables.Disposable

class InfraredAddTestModel : BaseViewModel() {

    private var listDisposable: Disposable? = null
    private var testDisposable: Disposable? = null
    private var saveDisposable: Disposable? = null

    /**
     * Home read from preferences by initHome; saveAsLoop does nothing while it is null.
     */
    private var homeBean: HomeBean? = null

    var list = MutableLiveData<MutableList<String>>()

    var testResult = MutableLiveData<InfraredAddTestBean>()

    /**
     * Starts false and becomes true only after writeRedCode succeeds.
     */
    var setResult = MutableLiveData(false)

    fun initHome() {
        // Parses the JSON saved under the "home" preference key.
        homeBean = GsonUtils.getGson().fromJson(
            PreferencesUtils.getString(context, "home"),
            HomeBean::class.java
        )
    }

    fun getRedCodeList(deviceType: String, brandId: String) {
        showLoading()
        listDisposable = InfraredInteractor2.getBrandRedCodeList(deviceType, brandId)
            .doFinally { dismissLoading() }
            .subscribe({
                list.value = it?.result?.rids
            }, {
                it.printStackTrace()
            })
    }

    fun setRedCodeList(rids: MutableList<String>?) {
        // Lets a caller supply rids directly instead of fetching them; null becomes an empty list.
        list.value = rids ?: mutableListOf()
    }

    fun sendTestCode(deviceType: String, barCode: String, codeIndex: Int) {
        // codeIndex must be a valid position in list. If there is no list yet, or the rid is
        // empty, the method returns without sending.
        val rid = list.value?.get(codeIndex) ?: ""
        if (rid.isEmpty()) return
        showLoading()
        testDisposable = InfraredInteractor2.sendTestCode(deviceType, barCode, rid)
            .doFinally { dismissLoading() }
            .subscribe({
                // The stored response supplies the type and rid that saveAsLoop later saves.
                testResult.value = it
                showToast(context.getString(R.string.infrared_add_test_tip2))
            }, {
                it.printStackTrace()
            })
    }

    fun saveAsLoop(loopType: String, loopName: String, deviceIndex: String, barCode: String, brandId: String) {
        if (homeBean == null) return
        // Saving needs a successful test first; otherwise a tip toast is shown and nothing is
        // sent.
        if (testResult.value == null) {
            showToast(context.getString(R.string.infrared_add_test_tip3))
            return
        }
        val type = testResult.value!!.type
        val rid = testResult.value!!.rid
        val houseId = homeBean?.id!!
        showLoading()
        saveDisposable =
            InfraredInteractor2.saveAsLoop(type, rid, loopType, loopName, houseId, deviceIndex)
                .doFinally { dismissLoading() }
                .subscribe({
                    // loopType is passed on as writeRedCode's deviceType, and the loop number
                    // returned by the server ties the written code to the new loop.
                    writeRedCode(barCode, loopType, brandId, it.loopNumber)
                }, {
                    it.printStackTrace()
                })
    }

    private fun writeRedCode(barCode: String, deviceType: String, brandId: String, loopNumber: String) {
        showQMUILoading(context.getString(R.string.home_please_wait))
        // Sends the tested rid, or an empty string if there is none. This replaces the
        // saveAsLoop reference, whose request has already succeeded.
        saveDisposable = InfraredInteractor2.writeRedCode(deviceType, barCode, brandId, testResult.value?.rid?:"", loopNumber)
            .doFinally { dismissQMUILoading() }
            .subscribe({
                setResult.value = true
            }, {
                it.printStackTrace()
            })
    }

    override fun onDestroy() {
        listDisposable?.dispose()
        testDisposable?.dispose()
        saveDisposable?.dispose()
        super.onDestroy()
    }
}
