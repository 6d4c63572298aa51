/*
 * Lets the user choose which devices of a place a member may use, and saves that choice. placeId
 * and memberId come from intent extras and are both passed to MemberDeviceModel.
 * initViewObservable builds the list and refresh control, subscribes to listData and then calls
 * fetchData. Pull-to-refresh repeats the fetch. The save button sends the adapter's selection
 * through saveData and closes the page on success.
 */
package com.evrivex.module_member.activity

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.example.lib_common.base.BaseActivity
import com.evrivex.module_member.R
import com.evrivex.module_member.adapter.MemberDeviceAdapter
import com.evrivex.module_member.databinding.ActivityMemberDeviceBinding
import com.evrivex.module_member.vm.MemberDeviceModel
import com.qmuiteam.qmui.kotlin.onDebounceClick
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

@Route(path = "/member/activity/MemberDeviceActivity")
class MemberDeviceActivity :
    BaseActivity<ActivityMemberDeviceBinding, MemberDeviceModel>() {

    /**
     * This field is nullable because it is only created in initView; the item click and save
     * handlers read it through this field.
     */
    private var adapter: MemberDeviceAdapter? = null

    @JvmField
    @Autowired
    var placeId: Long = 0

    @JvmField
    @Autowired
    var memberId: Long = 0

    /**
     * Both ids are read once here; a missing extra leaves them at 0.
     */
    override fun initViewModel(): MemberDeviceModel {
        return MemberDeviceModel(placeId, memberId)
    }

    override fun initViewObservable() {
        super.initViewObservable()
        initView()
        viewModel.listData.observe(this) {
            adapter?.setNewList(it)
        }

        viewModel.fetchData()
    }

    private fun initView() {
        findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setColorSchemeResources(R.color.theme_blue)
        findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setOnRefreshListener {
            viewModel.fetchData()
            // The spinner is cleared after a fixed 2000 ms, not when fetchData completes.
            findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).postDelayed({
                findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = false
            }, 2000)
        }



        adapter = MemberDeviceAdapter().apply {
            // Taps are forwarded to the adapter's clickEntity. Save then sends
            // adapter.getChooseDevice().
            setOnItemClickListener { _, _, position ->
                adapter?.getItem(position)?.apply {
                    adapter?.clickEntity(this)
                }
            }

        }
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter

        findViewById<QMUIRoundButton>(R.id.btn_save).onDebounceClick {
            // Save errors are only printed, and the page stays open.
            viewModel.saveData(adapter?.getChooseDevice()!!)
                .subscribe({
                    viewModel.showToast(
                        getString(R.string.common_toast_save_success)
                    )
                    // A 200 ms delay gives the success toast time to show before finish.
                    findViewById<QMUIRoundButton>(R.id.btn_save).postDelayed({
                        finish()
                    }, 200)
                }, { it.printStackTrace() })
        }

    }

    override fun getTitleText(): CharSequence {
        return getString(R.string.member_device_title)
    }
}
