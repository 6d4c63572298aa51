/*
 * Shows the app's log files in a pull-to-refresh list and uploads a chosen one. LogcatModel, built
 * with placeId, loads the file names, and its LiveData feeds LogcatAdapter. Tapping a row asks for
 * confirmation, joins the name to MLog's log directory and sends that file through
 * SupportInteractor.
 */
package com.evrivex.module_personal.activity

import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.blankj.utilcode.util.ToastUtils
import com.example.lib_common.base.BaseActivity
import com.example.lib_common.netservice2.support.SupportInteractor
import com.example.lib_common.utils.MLog
import com.example.lib_common.widget.qm.Components
import com.example.lib_common.widget.recycler.DividerLineItemDecoration
import com.evrivex.module_personal.R
import com.evrivex.module_personal.databinding.ActivityLogcatBinding
import com.evrivex.module_personal.vm.LogcatModel
import kotlinx.android.synthetic.main.activity_logcat.*
import java.io.File

class LogcatActivity : BaseActivity<ActivityLogcatBinding, LogcatModel>() {
    @Autowired
    @JvmField
    var placeId: Long = 0

    private var adapter: LogcatAdapter? = null

    override fun initViewModel(): LogcatModel {
        return LogcatModel(placeId)
    }

    override fun getTitleText(): CharSequence {
        return getString(R.string.personal_menu_running_logcat)
    }

    override fun initViewObservable() {
        super.initViewObservable()

        // initView must run before the observer is attached, because the observer writes to
        // adapter, which stays null until initView builds it; a list that arrived earlier would be
        // dropped by the safe call.
        initView()

        viewModel.getLogcatList().observe(this) {
            adapter?.setList(it)
        }

        viewModel.fetchLogcatList()
    }

    private fun initView() {
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.theme_blue))
        swipeRefreshLayout.setOnRefreshListener {
            viewModel.fetchLogcatList()
            // The spinner is cleared after a fixed 2000 ms, not when the fetch finishes, so it can
            // stop before or after the new list arrives.
            swipeRefreshLayout.postDelayed({
                swipeRefreshLayout.isRefreshing = false
            }, 2000)
        }

        val itemDecoration = DividerLineItemDecoration(this)
        adapter = LogcatAdapter().apply {
            setOnItemClickListener { _, _, position ->
                Components.showMessageNegativeDelDialog2(
                    this@LogcatActivity,
                    getString(R.string.personal_logcat_upload),
                    ""
                ) {
                    // Inside apply, this is the adapter, so the tapped row's item is appended to
                    // the log directory: directory /d and item a.log give /d/a.log.
                    val path: String = MLog.getLogPath() + "/" + this.getItem(position)
                    MLog.d(path)
                    val file = File(path)
                    SupportInteractor.uploadFile(1, file, "file")
                        .subscribe({
                            ToastUtils.showShort(getString(R.string.personal_logcat_upload_success))
                        }) { e ->
                            e.printStackTrace()
                        }
                }
            }
        }
        recycler.adapter = adapter
        recycler.addItemDecoration(itemDecoration)
    }
}
