/*
 * Shows one member's details and lets the user open the end-time, permission and device screens or
 * remove the member. memberId and placeId come from intent extras, and memberId is handed to
 * MemberDetailModel. onResume calls fetchDetail every time the page returns to the front. The
 * memberInfo observer then rewrites the views from the latest record. Removal goes through a
 * confirm dialog, then deleteMember, a toast and a delayed finish.
 */
package com.evrivex.module_member.activity

import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.allen.library.CircleImageView
import com.allen.library.SuperTextView
import com.bumptech.glide.Glide
import com.example.lib_common.base.BaseActivity
import com.example.lib_common.utils.RouterUtil
import com.example.lib_common.widget.qm.Components
import com.evrivex.module_member.R
import com.evrivex.module_member.databinding.ActivityMemberDetailBinding
import com.evrivex.module_member.vm.MemberDetailModel
import com.qmuiteam.qmui.kotlin.onDebounceClick
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

@Route(path = "/member/activity/MemberDetailActivity")
class MemberDetailActivity :
    BaseActivity<ActivityMemberDetailBinding, MemberDetailModel>() {

    /**
     * This is a route extra that is only forwarded to the device screen here; it stays 0 when the
     * extra is missing.
     */
    @Autowired
    @JvmField
    var placeId: Long = 0

    @JvmField
    @Autowired
    var memberId: Long = 0

    /**
     * memberId is read once at this point, so the model keeps whatever value the field holds now;
     * a later change to memberId does not reach it.
     */
    override fun initViewModel(): MemberDetailModel {
        return MemberDetailModel(memberId)
    }

    override fun initViewObservable() {
        super.initViewObservable()

        findViewById<SuperTextView>(R.id.stv_time_end).setOnSuperTextViewClickListener {
            MemberEndTimeActivity.start(this, memberId)
        }

        // This runs after each fetchDetail result and refills every row from that record.
        viewModel.memberInfo.observe(this) {
            Glide.with(this@MemberDetailActivity)
                .load(it.iconUrl)
                .placeholder(R.mipmap.icon_personal_def_img)
                .error(R.mipmap.icon_personal_def_img)
                .into(findViewById<CircleImageView>(R.id.iv_avatar))

            findViewById<TextView>(R.id.tv_name).text = it.nickName
            findViewById<TextView>(R.id.tv_phone).text = it.mobile

            findViewById<SuperTextView>(R.id.stv_state).rightString =
                getMemberStatus(it.memberStatus)
            // A validType of 1 shows the long-term label instead of a date; any other value shows
            // validEndTime as given.
            findViewById<SuperTextView>(R.id.stv_time_end).rightString =
                if (it.validType == 1) getString(
                    R.string.member_valid_type_long
                ) else it.validEndTime

            val setInfo = if (it.setInfo == 1) getString(R.string.member_set_info_yes) else
                getString(R.string.member_set_info_no)
            findViewById<SuperTextView>(R.id.stv_permission).rightString = setInfo
            // The count and label are joined with no separator, so a count of 3 is shown as "3"
            // followed directly by the label text.
            findViewById<SuperTextView>(R.id.stv_device).rightString =
                "${it.deviceNumber}${getString(R.string.personal_house_label_device_count)}"
            findViewById<TextView>(R.id.tv_time_start).text =
                getString(R.string.member_detail_time_start_label, it.creatorTime)
        }


        findViewById<SuperTextView>(R.id.stv_permission).setOnSuperTextViewClickListener {
            RouterUtil.build("/member/activity/MemberPermissionActivity")
                .withLong("memberId", memberId)
                .launch()
        }

        findViewById<SuperTextView>(R.id.stv_device).setOnSuperTextViewClickListener {
            RouterUtil.build("/member/activity/MemberDeviceActivity")
                .withLong("memberId", memberId)
                .withLong("placeId", placeId)
                .launch()
        }


        findViewById<QMUIRoundButton>(R.id.btn_remove).onDebounceClick {
            showDeleteMember()
        }

    }

    /**
     * Fetching here rather than once at creation refreshes the page when the user comes back from
     * the end-time, permission or device screens.
     */
    override fun onResume() {
        super.onResume()
        viewModel.fetchDetail()
    }

    /**
     * Status 0 maps to expired and 1 to normal; any other code leaves the state row blank.
     */
    private fun getMemberStatus(status: Int): String {
        return when (status) {
            0 -> getString(R.string.member_status_expire)
            1 -> getString(R.string.member_status_normal)
            else -> ""
        }
    }

    private fun showDeleteMember() {
        Components.showMessageNegativeDelDialog2(
            this,
            getString(R.string.member_detail_delete_tip1),
            ""
        ) { _ ->
            viewModel.deleteMember().subscribe({
                viewModel.showToast(
                    getString(R.string.member_detail_delete_tip2)
                )
                // Finishing waits 1500 ms so the success toast can be seen before the page closes.
                findViewById<QMUIRoundButton>(R.id.btn_remove).postDelayed({
                    finish()
                }, 1500)
            }, { it.printStackTrace() })
        }
    }

    override fun getTitleText(): CharSequence {
        return getString(R.string.member_detail_title)
    }
}
