/*
 * Lists the members of the place given by placeId in a pull-to-refresh list fed by the model's
 * memberList. The list loads again on each resume, on each swipe and after each successful add.
 * Adding uses two bottom sheets. The phone sheet checks the number locally, then asks the model
 * for the account, and only when that succeeds does it close and open the info sheet. The info
 * sheet adds the account by userId.
 */
package com.evrivex.module_member.activity

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.RegexUtils
import com.bumptech.glide.Glide
import com.example.lib_common.base.BaseActivity
import com.example.lib_common.entity2.member.MemberInfoByPhone
import com.example.lib_common.utils.RouterUtil
import com.example.lib_common.widget.qm.Components2
import com.evrivex.module_member.R
import com.evrivex.module_member.adapter.MemberListAdapter
import com.evrivex.module_member.databinding.ActivityMemberListBinding
import com.evrivex.module_member.databinding.DialogAddMemberInfoBinding
import com.evrivex.module_member.databinding.DialogAddMemberPhoneBinding
import com.evrivex.module_member.vm.MemberListModel

/**
 * The members of a place: tapping one opens its detail; the add menu looks an account up by mobile
 * number, shows it and adds it to the place.
 */
@Route(path = "/member/activity/householdShareListActivity")
class MemberListActivity : BaseActivity<ActivityMemberListBinding, MemberListModel>() {

    /**
     * Stays 0 when the route carries no placeId extra.
     */
    @Autowired
    @JvmField
    var placeId: Long = 0

    private val adapter = MemberListAdapter()

    /**
     * placeId is injected before the model is built.
     */
    override fun initViewModel(): MemberListModel = MemberListModel(placeId)

    override fun getTitleText(): CharSequence = getString(R.string.member_list_title)

    override fun rightMenuVisibility(): Int = View.VISIBLE

    override fun rightMenuIcon(): Int = R.mipmap.ic_toolbar_menu_add

    /**
     * The toolbar's add icon opens the phone sheet.
     */
    override fun rightMenuClick(): View.OnClickListener = View.OnClickListener { showInputPhone() }

    override fun initViewObservable() {
        super.initViewObservable()
        binding.recyclerView.adapter = adapter
        // The tapped row's position picks the member, and the detail screen receives both the
        // place id and that member's id.
        adapter.setOnItemClickListener { _, _, position ->
            RouterUtil.build("/member/activity/MemberDetailActivity")
                .withLong("placeId", placeId)
                .withLong("memberId", adapter.getItem(position).memberId)
                .launch()
        }
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.theme_blue)
        // A swipe runs the same load as onResume.
        binding.swipeRefreshLayout.setOnRefreshListener { viewModel.getMemberList_2() }
        viewModel.memberList.observe(this) {
            // Every new list stops the spinner, whether the load came from a swipe, a resume or an
            // add.
            binding.swipeRefreshLayout.isRefreshing = false
            adapter.setList(it)
        }
    }

    /**
     * Loads on every resume, so a member removed on the detail screen is gone when coming back.
     */
    override fun onResume() {
        super.onResume()
        viewModel.getMemberList_2()
    }

    private fun showInputPhone() {
        val phoneBinding = DialogAddMemberPhoneBinding.inflate(layoutInflater)
        Components2.showCustomBottomDialog(
            this,
            phoneBinding.root,
            getString(R.string.member_add_phone_title),
            okListener = { sheet ->
                val phone = phoneBinding.etPhone.text.toString().trim()
                if (!RegexUtils.isMobileExact(phone)) {
                    // A number that fails the exact mobile check never reaches the server, and the
                    // sheet stays open showing the error.
                    showError(phoneBinding, getString(R.string.member_add_phone_error))
                } else {
                    // The sheet stays open until the lookup succeeds.
                    viewModel.getMemberInfoByPhone(phone).subscribe({
                        // Closed before the info sheet opens, so only one sheet is on screen at a
                        // time.
                        sheet.dismiss()
                        showMemberInfo(it)
                    }, {
                        // The server's reason (no such account...) stays in the sheet.
                        showError(phoneBinding, it.message)
                    })
                }
            })
    }

    private fun showError(phoneBinding: DialogAddMemberPhoneBinding, message: String?) {
        // Each failure replaces the text, and a null message leaves it empty.
        phoneBinding.tvError.text = message
        phoneBinding.tvError.visibility = View.VISIBLE
    }

    private fun showMemberInfo(info: MemberInfoByPhone) {
        val infoBinding = DialogAddMemberInfoBinding.inflate(layoutInflater)
        // The default avatar shows while the image loads and also when loading fails.
        Glide.with(this).load(info.iconUrl)
            .placeholder(R.mipmap.icon_personal_def_img)
            .error(R.mipmap.icon_personal_def_img)
            .into(infoBinding.ivAvatar)
        infoBinding.tvName.text = info.nickName
        infoBinding.tvSerial.text = info.mobile
        Components2.showCustomBottomDialog(
            this,
            infoBinding.root,
            getString(R.string.member_add_info_title),
            okListener = { sheet ->
                viewModel.addMember(info.userId).subscribe({
                    // On success the sheet closes and the list reloads so the new member appears.
                    // On failure the sheet stays open and the message is shown as a toast.
                    sheet.dismiss()
                    viewModel.showToast(getString(R.string.member_add_success))
                    viewModel.getMemberList_2()
                }, { viewModel.showToast(it.message) })
            })
    }
}
