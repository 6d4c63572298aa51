/*
 * Edits a house layout: its name and its list of rooms, with each room's devices edited in
 * HouseDetailsDeviceEditActivity. The house arrives as an extra and is held in mHouseDetailsBean,
 * whose roomInfoList backs the adapter. Tapping a room goes through Launch, and the room that
 * comes back replaces the device list of the matching room. Confirm serializes the whole bean to
 * JSON and saves it through HouseInteractor. It then returns the bean with its new houseTypeId as
 * the result and posts a bus event before finishing.
 */
package com.zalrivia.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.example.lib_common.base.BaseActivity
import com.example.lib_common.base.BaseViewModel
import com.example.lib_common.bus.BusEvent
import com.example.lib_common.bus.RxBus
import com.example.lib_common.entity.house.HouseDetailsBean
import com.example.lib_common.entity.house.HouseRoomInfoBean
import com.example.lib_common.netservice.user.HouseInteractor
import com.example.lib_common.widget.qm.Components
import com.example.lib_common.widget.recycler.DividerLineItemDecoration
import com.jakewharton.rxbinding3.view.clicks
import com.zalrivia.R
import com.zalrivia.adapter.HouseDetailsEditAdapter
import com.zalrivia.data.HouseRepository
import com.zalrivia.databinding.ActivityHouseDetailsEditBinding
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

import java.util.concurrent.TimeUnit

class HouseDetailsEditActivity : BaseActivity<ActivityHouseDetailsEditBinding, BaseViewModel>() {

    var mHouseDetailsBean: HouseDetailsBean? = null
    var mAdapter: HouseDetailsEditAdapter = HouseDetailsEditAdapter()

    override fun initParam() {
        // This is null if the extra is missing, and initView then leaves the name label and the
        // list unset.
        mHouseDetailsBean = intent.getParcelableExtra<HouseDetailsBean>("houseDetailsBean")
        Launch =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                // Rooms are matched by roomTypeName, so every room sharing that name gets the
                // returned device list. A returned list with no devices leaves all rooms
                // unchanged.
                if (it.resultCode == RESULT_OK) {
                    val houseRoomInfoBeanResult =
                        it.data?.getParcelableExtra<HouseRoomInfoBean>("houseRoomInfoBeanResult")
                    if (houseRoomInfoBeanResult != null) {
                        LogUtils.e(houseRoomInfoBeanResult)
                        mHouseDetailsBean?.roomInfoList?.forEach {
                            if (houseRoomInfoBeanResult.roomTypeName.equals(it.roomTypeName)
                                && houseRoomInfoBeanResult.deviceList.size > 0
                            ) {
                                // Replaces the room's whole list rather than merging, then redraws
                                // every row.
                                it.deviceList = houseRoomInfoBeanResult.deviceList
                                mAdapter.notifyDataSetChanged()
                            }
                        }
                    }
                }
            }
    }

    private fun initView() {
        if (mHouseDetailsBean != null) {
            findViewById<TextView>(R.id.house_details_edit_name_tv).text =
                mHouseDetailsBean?.houseTypeName.toString()
            mAdapter.setNewInstance(mHouseDetailsBean?.roomInfoList)
        }
    }

    override fun initViewObservable() {
        initView()
        findViewById<RecyclerView>(R.id.house_details_edit_rv).adapter = mAdapter
        // The transparent 10 dp divider only adds spacing between room rows.
        findViewById<RecyclerView>(R.id.house_details_edit_rv).addItemDecoration(
            DividerLineItemDecoration(this)
                .setDividerColor(ContextCompat.getColor(this, R.color.transparent))
                .setPaintWidth(QMUIDisplayHelper.dp2px(this, 10))
        )
        initListener()
    }

    private fun initListener() {
        findViewById<TextView>(R.id.house_details_edit_name_tv).setOnClickListener {
            // The dialog opens with an empty string. The entered text updates both the label and
            // the bean, so it goes into the saved JSON.
            Components.showInputTextDialog(this, "") {
                findViewById<TextView>(R.id.house_details_edit_name_tv).text = it.toString()
                mHouseDetailsBean?.houseTypeName = it.toString()
            }
        }
        findViewById<TextView>(R.id.house_details_edit_add_tv).setOnClickListener {
            // Appends a fresh room built by HouseRepository to the end of the list.
            mAdapter.addData(HouseRepository().createHouseRoomInfoBeanData())
        }

        mAdapter.setOnClickIntoListener(object : HouseDetailsEditAdapter.OnClickInto {
            override fun onClickInto(item: HouseRoomInfoBean) {
                // Launching through Launch rather than a plain start lets the edited room come
                // back to the callback registered in initParam.
                Launch.launch(
                    Intent(this@HouseDetailsEditActivity, HouseDetailsDeviceEditActivity::class.java)
                        .putExtra("houseRoomInfoBean", item)
                )
            }
        })

        // Leaves without setting a result, so unsaved edits are dropped.
        findViewById<QMUIRoundButton>(R.id.house_details_edit_cancle_btn).setOnClickListener {
            finish()
        }
        // The 2 second throttle keeps a burst of taps from sending the same save request more than
        // once.
        findViewById<QMUIRoundButton>(R.id.house_details_edit_confrim_btn).clicks()
            .throttleFirst(2, TimeUnit.SECONDS)
            .subscribe {
                LogUtils.e(GsonUtils.toJson(mHouseDetailsBean))
                // The server receives the whole bean, rooms and devices included, as JSON.
                HouseInteractor.saveHouseType(GsonUtils.toJson(mHouseDetailsBean))
                    .doFinally {
                        // doFinally hides the loading dialog whether the save succeeds or fails.
                        viewModel.dismissDialog()
                    }
                    .subscribe({
                        LogUtils.i(it)
                        // Copies the id returned by the save into the bean, so the caller receives
                        // it in the result.
                        mHouseDetailsBean?.houseTypeId = it.houseTypeId
                        val intent = Intent()
                        intent.putExtra("houseDetailsBean", mHouseDetailsBean)
                        setResult(RESULT_OK, intent)
                        RxBus.getDefault().post(BusEvent(302))
                        viewModel.showToast(getString(R.string.common_toast_save_success))
                        finish()
                    }, {
                        // On failure the screen stays open with the edits intact and shows the
                        // error message.
                        it.printStackTrace()
                        viewModel.dismissDialog()
                        viewModel.showToast(it.message)
                    })
            }
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_house_details_edit
    }

    override fun initViewModel(): BaseViewModel = BaseViewModel()

    override fun getTitleText(): CharSequence {
        return getString(R.string.house_home_details_edit_title_name)
    }

    /**
     * Assigned in initParam; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var Launch: ActivityResultLauncher<Intent>

    companion object {
        @JvmStatic
        fun start(activity: Activity, houseDetailsBean: HouseDetailsBean) {
            activity.startActivity(
                Intent(activity, HouseDetailsEditActivity::class.java)
                    .putExtra("houseDetailsBean", houseDetailsBean)
            )
        }
    }
}
