/*
 * Screen for creating a new share of a home with another account, or for editing or deleting an
 * existing one. The route injector fills home, isAdd and shares before initViewObservable runs,
 * and isAdd picks the mode. initViewObservable builds the list rows, the role radios, the time
 * picker and the invite button, then prefills the rows in edit mode. The picker callback writes
 * the chosen times into startTime, endTime, the rows and shares, and type tells it which field to
 * fill. Every successful add, update or delete posts BusEvent(239) and finishes the activity;
 * failures are only printed.
 */
package com.evrivex.module_member.activity

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.Observable
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.blankj.utilcode.util.TimeUtils
import com.example.lib_common.base.BaseActivity
import com.example.lib_common.base.BaseApplication
import com.example.lib_common.bus.BusEvent
import com.example.lib_common.bus.RxBus
import com.example.lib_common.entity.HomeBean
import com.example.lib_common.entity.ShareInfoBean
import com.example.lib_common.netservice.home.NewHomeInteractor
import com.example.lib_common.utils.RxHelper
import com.example.lib_common.widget.qm.Components
import com.jakewharton.rxbinding3.view.clicks
import com.evrivex.module_member.R
import com.evrivex.module_member.databinding.ActivityMemberAddBinding
import com.evrivex.module_member.vm.MemberAddModel
import com.qmuiteam.qmui.skin.QMUISkinManager
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView
import kotlinx.android.synthetic.main.activity_member_add.*

class MemberAddActivity : BaseActivity<ActivityMemberAddBinding, MemberAddModel>(),
    View.OnClickListener {

    // Built once in initTimePicker and shared by the start and end rows.
    lateinit var pvTime: TimePickerView
    // Epoch milliseconds of the chosen start; 0 means none chosen yet, which turns off the
    // ordering check against it.
    var startTime = 0L
    // Epoch milliseconds of the chosen end; 0 means none, so a start pick is then not bounded.
    var endTime = 0L
    // 0 means the picker is filling the start, and any other value means the end; -1 means no row
    // has been tapped yet.
    var type = -1

    // Set to the callId of the relationship entry picked in showMenuDialog.
    var callId = ""

    // Assigned by the route injector; reading it while unassigned throws
    // UninitializedPropertyAccessException.
    lateinit var home: HomeBean

    // Exposed as a plain field so the injector can assign it. If the extra is missing it stays
    // false, so the screen opens in edit mode and reads shares.
    @JvmField
    var isAdd: Boolean = false

    // In edit mode it comes from the route; in add mode a new instance is created at the end of
    // initViewObservable. The picker callback writes the chosen times into it.
    lateinit var shares: ShareInfoBean

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_member_add
    }
    // Created in initViewObservable; their detailText values are what the checks and requests
    // read.
    var item1: QMUICommonListItemView? = null
    var item2: QMUICommonListItemView? = null
    var item3: QMUICommonListItemView? = null
    var item4: QMUICommonListItemView? = null

    override fun initViewObservable() {
        super.initViewObservable()
        initTimePicker()
        item1 = groupListView.createItemView(getString(R.string.opposite_account))
        item1?.accessoryType = QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON
        item2 = groupListView.createItemView(getString(R.string.my_relationship))
        item2?.accessoryType =
            QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON

        item3 = groupListView.createItemView(getString(R.string.start_time))
        item3?.accessoryType =
            QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON

        item4 = groupListView.createItemView(getString(R.string.end_time))
        item4?.accessoryType =
            QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON
        // Each row click is passed to onClick, which dispatches on the row's title.
        val newSection = QMUIGroupListView.newSection(this)
        newSection.addItemView(item1) {
            onClick(item1)
        }.addItemView(item3) {
            onClick(item3)
        }.addItemView(item4) {
            onClick(item4)
        }.addTo(groupListView)

        // Keeps the two radios exclusive: checking admin unchecks ordinary, whose listener then
        // sets admin to !false, which is already true, so no further callback fires.
        radio_admin?.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                radio_admin?.setBackgroundResource(R.mipmap.icon_manager_1)
            } else {
                radio_admin?.setBackgroundResource(R.mipmap.icon_manager_2)
            }
            radio_ordinary_users?.isChecked = !isChecked
        }
        radio_ordinary_users?.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                radio_ordinary_users?.setBackgroundResource(R.mipmap.icon_user_1)
            } else {
                radio_ordinary_users?.setBackgroundResource(R.mipmap.icon_user_2)
            }
            radio_admin?.isChecked = !isChecked
        }
        // Fires the admin listener, so admin starts with its checked icon and ordinary starts
        // unchecked.
        radio_admin.isChecked = true
        btn_invite.setChangeAlphaWhenPress(true)
        // Checks account, start time and end time in that order; the first empty one shows its
        // toast and stops the click.
        btn_invite.clicks().compose(RxHelper.errorEmpty()).subscribe({
            if (TextUtils.isEmpty(item1?.detailText)) {
                viewModel.showToast(getString(R.string.member_add_tip_no_account))
                return@subscribe
            }
            if (TextUtils.isEmpty(item3?.detailText)) {
                viewModel.showToast(getString(R.string.member_add_tip_no_statt_time))
                return@subscribe
            }
            if (TextUtils.isEmpty(item4?.detailText)) {
                viewModel.showToast(getString(R.string.member_add_tip_no_end_time))
                return@subscribe
            }
            // Add sends the home id, both time strings, the current userId_2 and the entered
            // account. Edit sends shares, which carries the times written by the picker.
            if (isAdd) {
                NewHomeInteractor.addShare(
                    home.id.toLong(), item3?.detailText.toString(), item4?.detailText.toString(),
                    BaseApplication.getInstance().userId_2, item1?.detailText.toString()
                ).subscribe({
                    RxBus.getDefault().post(BusEvent(239))
                    viewModel.showToast(getString(R.string.member_add_tip_share_success))
                    finish()
                }, { it.printStackTrace() })
            } else {
                NewHomeInteractor.updateShare(home.id.toLong(), shares)
                    .subscribe({
                        RxBus.getDefault().post(BusEvent(239))
                        viewModel.showToast(getString(R.string.member_add_tip_update_success))
                        finish()
                    }, { it.printStackTrace() })
            }
        }, { it.printStackTrace() })
        // When getRelationshipData delivers a non-null list, its callName values open a menu; each
        // new value opens the menu again.
        viewModel.relationshipList.addOnPropertyChangedCallback(object :
            Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                val list = viewModel.relationshipList.get()
                if (list != null) {
                    val items = arrayListOf<String>()
                    list.forEach {
                        items.add(it.callName)
                    }
                    showMenuDialog(items.toTypedArray())
                }
            }
        })
        // Edit mode converts the stored time strings to milliseconds so the picker's ordering
        // checks compare against them. Add mode creates shares here, before any pick can write to
        // it.
        if (!isAdd) {
            item1?.detailText = shares.otherUserMobile
            item3?.detailText = shares.startTime
            item4?.detailText = shares.endTime
            startTime = TimeUtils.string2Millis(shares.startTime)
            endTime = TimeUtils.string2Millis(shares.endTime)
            btn_invite.text = getString(R.string.member_add_update_share)
        } else {
            shares = ShareInfoBean()
        }
    }

    // "1" when the admin radio is checked, otherwise "0".
    fun role(): String {
        return if (radio_admin.isChecked) "1" else "0"
    }

    private fun showMenuDialog(items: Array<String>) {
        QMUIDialog.MenuDialogBuilder(this)
            .setSkinManager(QMUISkinManager.defaultInstance(this))
            .addItems(items) { dialog, which ->
                item2?.detailText = items[which]
                // which indexes relationshipList directly because items was built from it in the
                // same order.
                viewModel.relationshipList.get()?.let { callId = it[which].callId }
                dialog.dismiss()
            }
            .create(mCurrentDialogStyle).show()
    }

    override fun initViewModel(): MemberAddModel? {
        return MemberAddModel()
    }

    override fun getTitleText(): CharSequence {
        return getString(R.string.share_invitation)
    }

    // No menu text in add mode, because there is nothing to delete yet.
    override fun rightMenu(): CharSequence {
        return if (isAdd) "" else getString(R.string.delete)
    }

    override fun rightMenuClick(): View.OnClickListener {
        return View.OnClickListener {
            // Deletes by shares.shareId only after the user confirms the dialog.
            Components.showMessageNegativeDelDialog(
                this,
                getString(R.string.member_add_tip_delete_share_place),
                object : QMUIDialogAction.ActionListener {
                    override fun onClick(dialog: QMUIDialog?, index: Int) {
                        dialog?.dismiss()
                        NewHomeInteractor.deleteShare(
                            shares.shareId.toLong(),
                        ).subscribe({
                            RxBus.getDefault().post(BusEvent(239))
                            finish()
                        }, {it.printStackTrace()})
                    }
                })
        }
    }

    // Matches rows by comparing their title text with the string resources.
    override fun onClick(v: View?) {
        if (v is QMUICommonListItemView) {
            if (v.text == getString(R.string.opposite_account)) {
                inputUsId()
            } else if (v.text == getString(R.string.my_relationship)) {
                viewModel.getRelationshipData()
            } else if (v.text == getString(R.string.start_time)) {
                startTime()
            } else if (v.text == getString(R.string.end_time)) {
                endTime()
            }
        }
    }

    fun inputUsId() {
        // The account of an existing share cannot be changed.
        if (!isAdd) {
            viewModel.showToast(getString(R.string.member_add_tip_cannot_change))
            return
        }
        Components.showInputPhoneOrEmailDialog(
            this,
            getString(R.string.member_add_tip_need_account),
        ) {
            // The entered text becomes the account that the invite check and addShare read.
            item1?.detailText = it
        }
    }

    fun startTime() {
        // Must be set before show so the callback fills the start row.
        type = 0
        pvTime.show()
    }

    fun endTime() {
        // Must be set before show so the callback fills the end row.
        type = 1
        pvTime.show()
    }

    private fun initTimePicker() {
        pvTime = TimePickerBuilder(this) { date, v ->
            if (type == 0) {
                val picked = TimeUtils.date2Millis(date)
                // Rejects a start after an existing end: with endTime 1000 and a pick at 2000, the
                // toast shows and startTime keeps its old value.
                if (endTime > 0L && picked > endTime) {
                    viewModel.showToast(getString(R.string.member_add_tip_time_wrong1))
                    return@TimePickerBuilder
                }
                // Only an accepted pick updates startTime, the row and shares together.
                startTime = picked
                item3?.detailText = TimeUtils.date2String(date)
                shares.startTime = TimeUtils.date2String(date)
            } else {
                // Assigned before the check, so a rejected pick is briefly held in endTime.
                endTime = TimeUtils.date2Millis(date)
                // An end time before the start time is rejected
                if (endTime < startTime) {
                    // Resetting to 0 also discards any earlier valid end, so the next start pick
                    // is not bounded. With startTime 5000 and a pick at 3000, endTime becomes 0.
                    // When no start is chosen, startTime is 0 and any end passes.
                    endTime = 0L
                    viewModel.showToast(getString(R.string.member_add_tip_time_wrong1))
                    return@TimePickerBuilder
                }
                item4?.detailText = TimeUtils.date2String(date)
                shares.endTime = TimeUtils.date2String(date)
            }
            Log.i("pvTime", "onTimeSelect")
        } //年月日时分秒 的显示与否，不设置则默认全部显示
            .setTimeSelectChangeListener { date ->
                Log.i(
                    "pvTime",
                    "onTimeSelectChanged"
                )
            }
            .setType(booleanArrayOf(true, true, true, true, true, false))
            .isDialog(true)//是否显示为对话框样式
            .addOnCancelClickListener { Log.i("pvTime", "onCancelClickListener") }
            .setItemVisibleCount(5)
            .setContentTextSize(16)
            .setLineSpacingMultiplier(2.0f)
            .isAlphaGradient(true)
            .build()
        // Present because the picker is built with isDialog(true).
        val mDialog: Dialog? = pvTime.dialog
        if (mDialog != null) {
            // Full width and pinned to the bottom, so the picker sits as a sheet along the
            // screen's lower edge.
            val params = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM
            )
            params.leftMargin = 0
            params.rightMargin = 0
            pvTime.dialogContainerLayout.layoutParams = params
            val dialogWindow = mDialog.window
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim) //修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM) //改成Bottom,底部显示
                // Dims the activity behind the dialog to 30 percent.
                dialogWindow.setDimAmount(0.3f)
            }
        }
    }

}
