/*
 * Shows the gateways of one place and lets the user add one by scanning a code or typing its
 * number. On start the view model loads the list, and its adapter is bound to the RecyclerView.
 * Swipe-to-refresh reloads the list and hides the spinner two seconds later. The toolbar's add
 * icon opens a two-item popup: a scan goes through the camera permission, then CaptureActivity,
 * then onActivityResult, and a typed number goes straight to addGate. RxBus events 248 and 281
 * remove the row at the last tapped position or reload the list, so the item click handler and
 * eventComing share the index field.
 */
package com.evrivex.module_personal.activity

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.PopupWindow

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.example.lib_common.base.BaseActivity
import com.example.lib_common.bus.BusEvent
import com.example.lib_common.uiutils.IData
import com.example.lib_common.widget.qm.Components
import com.evrivex.module_personal.R
import com.evrivex.module_personal.databinding.ActivityGatewayManagerBinding
import com.evrivex.module_personal.vm.GatewayManagerModel
import com.qmuiteam.qmui.skin.QMUISkinManager
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.popup.QMUIPopup
import com.qmuiteam.qmui.widget.popup.QMUIPopups
import com.tbruyelle.rxpermissions2.RxPermissions
import com.uuzuche.lib_zxing.activity.CaptureActivity

/**
 * 网关管理
 */
class GatewayManagerActivity : BaseActivity<ActivityGatewayManagerBinding, GatewayManagerModel>() {

    @JvmField
    var placeId: Long = 0


    /**
     * Position of the last tapped row, and -1 until a row is tapped; event 248 removes the row at
     * this position.
     */
    var index = -1
    /**
     * Kept so the item listener can close the popup after a choice, and replaced by a new popup on
     * each addMode call.
     */
    private var mNormalPopup: QMUIPopup? = null
    override fun rightMenuVisibility(): Int {
        return View.VISIBLE
    }

    override fun rightMenuIcon(): Int {
        return R.mipmap.ic_toolbar_menu_add
    }

    lateinit var rxPermissions: RxPermissions
    /**
     * Uses the main looper so the delayed isRefreshing reset runs on the UI thread.
     */
    private val handler = android.os.Handler(android.os.Looper.getMainLooper())
    override fun initViewObservable() {
        super.initViewObservable()
        rxPermissions = RxPermissions(this)
        viewModel.getGateList()
        initList()
        var swipeRefreshLayout = findViewById<SwipeRefreshLayout>(R.id.gm_swipeRefreshLayout)
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.theme_blue))
        swipeRefreshLayout.setOnRefreshListener {
            viewModel.getGateList()
            // The spinner clears after a fixed 2000 ms, whether or not getGateList has finished by
            // then.
            handler.postDelayed(Runnable {
                swipeRefreshLayout.isRefreshing = false
            }, 2000)
        }
    }

    /**
     * Tapping a row only records its position, which eventComing uses later.
     */
    private fun initList() {
        //item 点击事件
        viewModel.adapter.setOnItemClickListener() { adapter: BaseQuickAdapter<*, *>, view: View, i: Int ->
            index = i
            val item = viewModel.adapter.getItem(i)
        }

        var manager = LinearLayoutManager(this)
        manager.orientation = LinearLayoutManager.VERTICAL
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = manager
        findViewById<RecyclerView>(R.id.recyclerView).adapter = viewModel.adapter
    }


    /**
     * 添加
     */
    fun addMode(v: View) {
        // The order sets the positions used in the when below: 0 is scan and 1 is typed number.
        var list = arrayListOf<String>(getString(R.string.scan_code_to_add), getString(R.string.input_id))
        val adapter: ArrayAdapter<String> = ArrayAdapter<String>(this, android.R.layout.simple_list_item_1)
        adapter.addAll(list)
        var onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
            when (position) {
                0 -> {//扫码添加
                    println("扫码添加")
                    // The Boolean is true only when the camera permission is granted, and only
                    // then does the scanner open.
                    rxPermissions
                            .request(Manifest.permission.CAMERA)
                            .subscribe { b: Boolean ->
                                if (b) {
                                    // The same REQUEST_CODE is checked in onActivityResult to pick
                                    // out the scanner's reply.
                                    startActivityForResult(
                                            Intent(this, CaptureActivity::class.java),
                                            REQUEST_CODE
                                    )
                                } else {
                                    viewModel.showToast(getString(R.string.personal_gateway_please_permission))
                                }
                            }
                }
                1 -> {
                    println("输入编号")
                    // A numeric input type plus IData.digits limits what can be typed, and the
                    // entered text is passed to addGate as it is.
                    Components.showInputTextMyDialog(this, getString(R.string.personal_gateway_manage_input_sn), InputType.TYPE_CLASS_NUMBER, IData.digits) { params ->
                        viewModel.addGate(params)
                    }
                }
            }
            // Runs straight after either choice, so the popup closes before the permission result
            // or the dialog input arrives.
            mNormalPopup?.dismiss()
        }
        // The popup is 110 dp by 110 dp, with dp converted to pixels, and is anchored to the
        // tapped menu view, moving 5 dp if it opens above it.
        mNormalPopup = QMUIPopups.listPopup(this,
                QMUIDisplayHelper.dp2px(this, 110),
                QMUIDisplayHelper.dp2px(this, 110),
                adapter,
                onItemClickListener)
                .animStyle(3)
                .preferredDirection(0)
                .shadow(true)
                .offsetYIfTop(QMUIDisplayHelper.dp2px(this, 5))
                .skinManager(QMUISkinManager.defaultInstance(this))
                .onDismiss(PopupWindow.OnDismissListener { })
                .show(v)
    }

    override fun getTitleText(): CharSequence {
        return getString(R.string.my_gateway)
    }

    /**
     * Passes the clicked view on so the popup anchors to the toolbar icon.
     */
    override fun rightMenuClick(): View.OnClickListener? {
        return View.OnClickListener { v ->
            addMode(v)
        }
    }


    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_gateway_manager
    }

    override fun initViewModel(): GatewayManagerModel? {
        // The model gets placeId as text, so with the default of 0 it receives "0".
        return GatewayManagerModel(placeId.toString())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE) {
            //处理扫描结果
            if (null != data) {
                var bundle = data.extras
                // A reply with no extras is ignored.
                if (bundle == null) {
                    return
                }
                // Only a result_type of 1 is treated as a scanned code, and an empty code is not
                // sent to addGate.
                if (bundle.getInt("result_type") == 1) {
                    val result = bundle.getString("result_string").toString()
                    println("二维码=$result")
                    if (!TextUtils.isEmpty(result)) {
                        viewModel.addGate(result)
                    }
                }
            }
        }
    }


    /**
     * Returning true subscribes this screen to RxBus, so eventComing is called.
     */
    override fun registerRxBus(): Boolean {
        return true
    }

    override fun eventComing(t: BusEvent?) {
        super.eventComing(t)
        // A null event is ignored.
        t ?: return
        if (t.what == 248) {//移除
            viewModel.adapter.removeAt(index)
        }
        if (t.what == 281) {//刷新
            viewModel.getGateList()
        }
    }
}
