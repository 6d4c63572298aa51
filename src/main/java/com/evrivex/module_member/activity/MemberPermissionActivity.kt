/*
 * Shows and edits one member's permissions. The view model loads the member's data, and
 * setupPermission builds one checkbox row per permission and fills the role and time-cycle rows.
 * The user picks a single role from a bottom sheet and a time cycle through
 * MemberPermissionTimeActivity, whose result arrives in onActivityResult. The fields circleType,
 * timeType, startTime, endTime, roleId and perList are filled first by setupPermission and later
 * overwritten by the dialog, the checkbox listeners and the returned result. The save button reads
 * them all. initViewModel reads memberId, so memberId must already be injected when initViewModel
 * runs.
 */
package com.evrivex.module_member.activity

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.allen.library.SuperTextView
import com.example.lib_common.base.BaseActivity
import com.example.lib_common.entity2.member.MemberPermissionBean
import com.example.lib_common.widget.qm.Components2
import com.evrivex.module_member.R
import com.evrivex.module_member.databinding.ActivityMemberPermissionBinding
import com.evrivex.module_member.vm.MemberPermissionModel
import com.qmuiteam.qmui.kotlin.onDebounceClick
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

class MemberPermissionActivity :
    BaseActivity<ActivityMemberPermissionBinding, MemberPermissionModel>() {

    /**
     * If the intent carries no "memberId", this stays 0, and 0 is passed to the view model.
     */
    @Autowired(name = "memberId")
    @JvmField
    var memberId: Long = 0//成员id

    //圈子类型
    var circleType: Int? = null
    /**
     * 1 shows the all-day text and 2 shows a "start - end" range on the time row.
     */
    var timeType: Int? = null
    var startTime: String = ""
    var endTime: String = ""

    /**
     * Stays null until the loaded data or the role sheet supplies a role, and save is refused
     * while it is null.
     */
    var roleId: Long? = null
    /**
     * Holds the ids of the checked permissions. The checkbox listeners keep each id in it at most
     * once.
     */
    val perList = mutableListOf<Long>()


    override fun initViewModel(): MemberPermissionModel {
        return MemberPermissionModel(memberId)
    }

    /**
     * Each emission of memberPermission rebuilds the screen through setupPermission, and fetchData
     * then starts the load.
     */
    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.memberPermission.observe(this) {
            setupPermission(it)
        }
        viewModel.fetchData()
    }

    /**
     * A null or empty role list opens no sheet. position[0] is the tapped index, so tapping the
     * third name picks roleList[2].
     */
    private fun showRowDialog(roleList: List<MemberPermissionBean.RoleList>?) {
        if (roleList.isNullOrEmpty()) return
        Components2.showListBottomSheet(this,
            getString(R.string.member_place_permission_role_dialog_title),
            items = roleList.map { it.roleName }
        ) { dialog, _, position ->
            dialog.dismiss()
            roleId = roleList[position[0]].roleId
            findViewById<SuperTextView>(R.id.stv_role).setRightString(roleList[position[0]].roleName)
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results with RESULT_OK and request code 0x3E9 are handled. Each extra overwrites
        // its field only when present, so missing keys keep earlier values.
        if (resultCode == Activity.RESULT_OK && requestCode == 0x3E9) {
            //选择时间周期
            if (data?.hasExtra("circleType") == true) {
                circleType = data.getIntExtra("circleType", -1)
            }
            if (data?.hasExtra("timeType") == true) {
                timeType = data.getIntExtra("timeType", -1)
            }
            if (data?.hasExtra("startTime") == true) {
                startTime = data.getStringExtra("startTime") ?: ""
            }
            if (data?.hasExtra("endTime") == true) {
                endTime = data.getStringExtra("endTime") ?: ""
            }
            if (data?.hasExtra("circleTypeName") == true) {
                val typeName = data.getStringExtra("circleTypeName")
                findViewById<SuperTextView>(R.id.stv_time).setRightTopString(typeName)
            }
            // This uses timeType after the update above. For any value other than 1 or 2, the
            // bottom text keeps its previous content.
            if (timeType == 1) {
                //全天
                findViewById<SuperTextView>(R.id.stv_time).setRightBottomString(getString(R.string.member_place_permission_time_all_day))
            } else if (timeType == 2) {
                findViewById<SuperTextView>(R.id.stv_time).setRightBottomString(startTime + " - " + endTime)
            }
        }

    }


    private fun setupPermission(data: MemberPermissionBean?) {
        // Null data leaves the screen unchanged.
        data?:return
        circleType = data.cycleType
        timeType = data.timeType
        startTime = data.startTime?:""
        endTime = data.endTime?:""
        // Old rows are cleared before inflating, so a new emission does not stack duplicate rows.
        findViewById<LinearLayout>(R.id.layout_menus).removeAllViews()
        val inflater = LayoutInflater.from(this)
        for (p in data.permissionsList ?: listOf<MemberPermissionBean.PermissionsList>()) {
            val n = inflater.inflate(R.layout.activity_member_permission_item, null, false)
            val stv = n.findViewById<SuperTextView>(R.id.stv)
            stv.setLeftString(p.permissionsName)
            stv.setCbChecked(p.choose)
            if (p.choose) {
                perList.add(p.permissionsId)
            }
            findViewById<LinearLayout>(R.id.layout_menus).addView(n)
            // The permission id is kept in the view's tag and read back as a Long by the listener
            // below.
            stv.tag = p.permissionsId
            stv.setCheckBoxCheckedChangeListener { _, checked ->
                val id = stv.tag as Long
                if (checked) {
                    if (!perList.contains(id)) {
                        perList.add(id)
                    }
                } else {
                    if (perList.contains(id)) {
                        perList.remove(id)
                    }
                }
            }
        }
        //表示角色固定选择一个
        val rl = data.roleList?.lastOrNull { it.choose }
        rl?.let {
            roleId = it.roleId
            findViewById<SuperTextView>(R.id.stv_role).setRightString(it.roleName)
        }
        //初始化时间
        if (data.timeType == 1) {
            //全部
            findViewById<SuperTextView>(R.id.stv_time).setRightBottomString(getString(R.string.member_place_permission_time_all_day))
        } else {
            //范围
            findViewById<SuperTextView>(R.id.stv_time).setRightBottomString(data.startTime + " - " + data.endTime)
        }
        findViewById<SuperTextView>(R.id.stv_role).setOnSuperTextViewClickListener{
            showRowDialog(data.roleList)
        }
        //选择周期
        findViewById<SuperTextView>(R.id.stv_time).setOnSuperTextViewClickListener {
            MemberPermissionTimeActivity.start(this)
        }
        // Takes the last circle type whose type equals circleType and puts its name on the time
        // row's top text. A failure is only printed.
        viewModel.getCircleType().subscribe({
            if (it != null) {
                val d = it.lastOrNull { d ->
                    circleType == d.type
                }
                d?.let {
                    findViewById<SuperTextView>(R.id.stv_time).setRightTopString(it.typeName)
                }
            }
        }, {
            it.printStackTrace()
        })
         //保存
        findViewById<QMUIRoundButton>(R.id.btn_save).onDebounceClick {
            // Checks run in order: a role first, then at least one permission. After that, save
            // stops silently if circleType or timeType is null.
            if (roleId == null) {
                viewModel.showToast(getString(R.string.member_place_permission_time_tip1))
                return@onDebounceClick
            }
            if(perList.isEmpty()){
                viewModel.showToast(getString(R.string.member_place_permission_time_tip5))
                return@onDebounceClick
            }
            if (circleType == null || timeType == null) return@onDebounceClick
            viewModel.savePermission(
                circleType as Int, timeType as Int,
                startTime, endTime, roleId as Long, perList
            ).subscribe({
                viewModel.showToast(getString(R.string.common_toast_save_success))
                // Waits 1500 ms after the success toast before closing, so the toast can be seen.
                findViewById<QMUIRoundButton>(R.id.btn_save).postDelayed({
                    finish()
                },1500)

            }, {
                it.printStackTrace()
            })
        }
    }
}
