/*
 * Runs a four-step wizard that adds devices found by a gateway's discovery mode. In step 1 the
 * user picks a gateway from the list loaded by the view model, and the first one is preselected.
 * Step 2 sends a find request (mode 1) and polls for found devices every second for up to 20
 * seconds. Step 3 lists the found devices, all preselected; on submit the activity sends a stop
 * request (mode 2) and saves the chosen barcodes. The submit handler reads the current step from
 * the title text, while viewModel.stepIndex and canClick let the view model switch steps and
 * re-enable submit.
 */
package com.lorvanix.activity

import android.content.Intent
import android.net.Uri
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.lib_common.base.BaseActivity
import com.example.lib_common.base.BaseApplication
import com.example.lib_common.entity.GatewayBean
import com.example.lib_common.entity2.AddDeviceTypeBean
import com.example.lib_common.netservice2.devicemanager.DeviceManagerInteractor
import com.example.lib_common.utils.DeviceType
import com.example.lib_common.widget.qm.Components
import com.example.lib_common.widget.recycler.DividerLineItemDecoration
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.interfaces.DraweeController
import com.facebook.drawee.view.SimpleDraweeView
import com.jakewharton.rxbinding3.view.clicks
import com.lorvanix.R
import com.lorvanix.databinding.ActivityAddDeviceByDiscoveryBinding
import com.lorvanix.m.AddByDiscoverNewModel
import com.qmuiteam.qmui.kotlin.onClick
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AddByDiscoverNewActivity : BaseActivity<ActivityAddDeviceByDiscoveryBinding, AddByDiscoverNewModel>() {
    /**
     * Gateway that every find, stop, refresh and save request uses. It stays null until the
     * gateway observer gets a non-empty list, and is then replaced by a list tap or a dialog
     * choice.
     */
    var currentGatewayBean: GatewayBean? = null
    var isOpen = false
    var closeSum = 0
    var adapter: BaseQuickAdapter<GatewayBean, BaseViewHolder>? = null
    var adapterAdd: BaseQuickAdapter<AddDeviceTypeBean, BaseViewHolder>? = null
    /**
     * Barcodes of the chosen devices. It is cleared and rebuilt on every step-3 submit, and the
     * same list instance is passed to saveDevice.
     */
    var temp: MutableList<String> = ArrayList()
    var currentAddDeviceBean: AddDeviceTypeBean? = null
    /**
     * Countdown of the current scan. It is cancelled by setStep3, by its own onFinish and in
     * onDestroy, so no poll request is sent after those points.
     */
    private var scanTimer: CountDownTimer? = null

    override fun initParam() {
        super.initParam()
        // Fresco must be initialized before Fresco.newDraweeControllerBuilder is used for the
        // search animation in initViewObservable.
        Fresco.initialize(this)
    }

    override fun getTitleText(): CharSequence {
        return getString(R.string.device_add_discover_title)
    }

    override fun initViewModel(): AddByDiscoverNewModel {
        return AddByDiscoverNewModel()
    }

    override fun initViewObservable() {
        super.initViewObservable()
        //尝试开启发现
        BaseApplication.getInstance().find = true
        val uri = Uri.parse("res://app.example/" + R.mipmap.icon_search)
        val controller: DraweeController = Fresco.newDraweeControllerBuilder()
                .setAutoPlayAnimations(true) //设置内嵌动画自动启动
                .setUri(uri)
                .build()
        findViewById<SimpleDraweeView>(R.id.iv_scan).controller = controller
        //初始化网关列表
        initView()
        //初始化待添加设备列表
        initAddView()
        setStep1()
        // The request result arrives through the gateway LiveData observed below, not through a
        // return value.
        viewModel.getGateway_2()
        viewModel.let {
            // An empty list leaves currentGatewayBean null, so a later startScan goes straight to
            // the not-found view without sending a request.
            it.gateway.observe(this) { gateways ->
                if (gateways.isNotEmpty()) {
                    gateways[0].isChoose = true
                    currentGatewayBean = gateways[0]
                    adapter?.setList(gateways)
                }
            }

            // Every found device is marked chosen, so "add all" is the default. An empty list
            // leaves the adapter's previous rows in place, but the count text below still shows 0.
            it.device.observe(this) {
                if (it.isNotEmpty()) {
                    for (i in it.indices) {
                        it[i].isChoose = true
                    }
                    adapterAdd?.setList(it)
                }
                //获取设备总数
                findViewById<TextView>(R.id.tv_step1_devicecount).text = getString(R.string.discovery_device1) + it.size + getString(R.string.discovery_device2)
            }
        }
        //手动刷新
        findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setColorSchemeColors(ContextCompat.getColor(this, R.color.themeBlue))
        // A pull-to-refresh polls the found-device list once for the selected gateway. It relies
        // on currentGatewayBean having been set by the gateway observer.
        findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setOnRefreshListener {
            discoverDeviceList(currentGatewayBean!!.id!!)
            // The spinner is hidden after a fixed 1000 ms, whether or not the poll has answered.
            findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).postDelayed({ findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = false }, 1000)
        }

        val button: QMUIRoundButton = findViewById(R.id.btn_submit)
        // throttleFirst passes the first tap and drops further taps for 2 seconds, so a double tap
        // cannot skip a step or send a second save.
        button.clicks()
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe({
                    // The step is taken from the displayed title. The branches are checked in
                    // order step1, step2, step3, step4, and the first title contained in the text
                    // wins.
                    val step: String = findViewById<TextView>(R.id.tv_step).text.toString()
                    if (step.contains(getString(R.string.discovery_step1_title))) {
                        setStep2()
                    } else if (step.contains(getString(R.string.discovery_step2_title))) {
                        setStep3()
                    } else if (step.contains(getString(R.string.discovery_step3_title))) {
                        //添加设备
                        val list = adapterAdd?.data

                        // Only rows still marked chosen are collected. For example, with three
                        // found devices and one tapped off, two barcodes are saved.
                        temp.clear()
                        for (a: Int in list!!.indices) {
                            if (list[a].isChoose == true) {
                                temp.add(list[a].barCode!!)
                            }
                        }

                        val devJson = GsonUtils.getGson().toJson(temp)
                        Log.d("", "devJson:$devJson")
                        // The JSON is logged before this check, so an empty selection is still
                        // logged before the toast appears.
                        if (temp.isEmpty()) {
                            ToastUtils.showShort(getString(R.string.discovery_toast))
                            return@subscribe
                        }

                        // The child launch only triggers stopScan, which subscribes and returns at
                        // once. The stop request is therefore not awaited; the one-second delay
                        // just separates it from the save call.
                        GlobalScope.launch(Dispatchers.Main) {
                            launch {
                                stopScan()
                            }
                            delay(1000)
                            launch {
                                // When no gateway is selected, nothing is saved and the submit
                                // button stays enabled. Otherwise submit is disabled until
                                // canClick posts true.
                                currentGatewayBean?.id?.let { gatewayId ->
                                    findViewById<QMUIRoundButton>(R.id.btn_submit).isEnabled = false
                                    viewModel.saveDevice(temp, gatewayId, BaseApplication.getInstance().currentHome.id.toLong())
                                }
                            }

                        }

                    } else if (step.contains(getString(R.string.discovery_step4_title))) {
                        //返回按键逻辑
                        finish()
                    }
                }, {
                    // An exception thrown inside the click handler is routed to this error
                    // callback, which ends the click subscription.
                    it.printStackTrace()
                })

        findViewById<QMUIRoundButton>(R.id.btn_cancel).onClick {
            finish()
        }
        findViewById<QMUIRoundButton>(R.id.btn_retry).onClick {
            // Retry goes through stepIndex, so the observer below calls setStep2, which hides the
            // not-found view and scans again.
            viewModel.stepIndex.value = 2
        }

        // Values outside 1 to 4 change nothing.
        viewModel.stepIndex.observe(this) {
            when (it) {
                1 -> {
                    setStep1()
                }

                2 -> {
                    setStep2()
                }

                3 -> {
                    setStep3()
                }

                4 -> {
                    setStep4()
                }
            }
        }
        // Only true is acted on; submit is disabled directly in the step-3 save path.
        viewModel.canClick.observe(this) {
            if (it) {
                findViewById<QMUIRoundButton>(R.id.btn_submit).isEnabled = true
            }
        }
    }

    private fun initView() {
        findViewById<RecyclerView>(R.id.rv_gateway).addItemDecoration(DividerLineItemDecoration(this))
        // The row shows selection through the CheckBox's button drawable: a blue ring when chosen
        // and a grey circle otherwise. isChecked is set to false in both branches.
        adapter = object : BaseQuickAdapter<GatewayBean, BaseViewHolder>(R.layout.item_gateway) {
            override fun convert(holder: BaseViewHolder, item: GatewayBean) {
                holder.setText(R.id.tv_name, "${item.gatewayName}")
                        .setText(R.id.tv_barCode, "SN:${item.gatewayCode}")
                if (item.isChoose) {
                    holder.getView<CheckBox>(R.id.cb_choose).isChecked = false
                    holder.getView<CheckBox>(R.id.cb_choose).buttonDrawable = ContextCompat.getDrawable(context, R.drawable.bg_blue_shuanghuan)
                } else {
                    holder.getView<CheckBox>(R.id.cb_choose).isChecked = false
                    holder.getView<CheckBox>(R.id.cb_choose).buttonDrawable = ContextCompat.getDrawable(context, R.drawable.bg_bfbfbf_circle)
                }
            }
        }

        // Single choice: all gateways are cleared, then the tapped one is marked and becomes
        // currentGatewayBean. A full notifyDataSetChanged redraws the old and new rows.
        adapter?.setOnItemClickListener { _, _, position ->
            val data = adapter?.getItem(position)
            if (data != null) {
                //修改各种的选中状态
                for (g in adapter!!.data) {
                    g.isChoose = false
                }
                adapter?.getItem(position)?.isChoose = true
                adapter?.notifyDataSetChanged()
                currentGatewayBean = data
            }
        }
        findViewById<RecyclerView>(R.id.rv_gateway).adapter = adapter

    }

    private fun initAddView() {
        findViewById<RecyclerView>(R.id.rv_add).addItemDecoration(DividerLineItemDecoration(this))
        // This adapter reuses the gateway row layout, so the same ids tv_name, tv_barCode and
        // cb_choose are bound with device fields.
        adapterAdd = object : BaseQuickAdapter<AddDeviceTypeBean, BaseViewHolder>(R.layout.item_gateway) {
            override fun convert(holder: BaseViewHolder, item: AddDeviceTypeBean) {
                holder.setText(R.id.tv_name, "${item.deviceName}")
                        .setText(R.id.tv_barCode, "SN:${item.barCode}")
                if (item.isChoose) {
                    holder.getView<CheckBox>(R.id.cb_choose).isChecked = false
                    holder.getView<CheckBox>(R.id.cb_choose).buttonDrawable = ContextCompat.getDrawable(context, R.drawable.bg_blue_shuanghuan)
                } else {
                    holder.getView<CheckBox>(R.id.cb_choose).isChecked = false
                    holder.getView<CheckBox>(R.id.cb_choose).buttonDrawable = ContextCompat.getDrawable(context, R.drawable.bg_bfbfbf_circle)
                }

                // Every row shows the same default device icon. The placeholder and error images
                // are set to that icon as well.
                Glide.with(context).load(R.mipmap.icon_device_default).placeholder(R.mipmap.icon_device_default).error(R.mipmap.icon_device_default).into(holder.getView<ImageView>(R.id.iv_icon))
            }
        }

        // Multiple choice: a tap flips only that row's flag. The submit handler later reads these
        // flags from adapterAdd.data.
        adapterAdd?.setOnItemClickListener { _, _, position ->
            val data = adapterAdd?.getItem(position)
            if (data != null) {
                adapterAdd?.getItem(position)?.isChoose = !(adapterAdd?.getItem(position)?.isChoose!!)
                adapterAdd?.notifyDataSetChanged()
                currentAddDeviceBean = data
            }
        }
        findViewById<RecyclerView>(R.id.rv_add).adapter = adapterAdd

    }

    /**
     * 这个应该是网关选择界面
     */
    private fun setStep1() {
        // The step markers up to and including the current step are yellow, and the rest are grey.
        // Each setStep method repaints all four markers.
        findViewById<ImageView>(R.id.iv_step1).setBackgroundResource(R.drawable.bg_yellow_radius)
        findViewById<ImageView>(R.id.iv_step2).setBackgroundResource(R.drawable.bg_gray_radius)
        findViewById<ImageView>(R.id.iv_step3).setBackgroundResource(R.drawable.bg_gray_radius)
        findViewById<ImageView>(R.id.iv_step4).setBackgroundResource(R.drawable.bg_gray_radius)
        // The submit handler matches on this title text, so changing the string resources changes
        // how the wizard advances.
        findViewById<TextView>(R.id.tv_step).text = getString(R.string.discovery_step1_title)
        findViewById<QMUIRoundButton>(R.id.btn_submit).visibility = View.VISIBLE
        findViewById<QMUIRoundButton>(R.id.btn_submit).text = getString(R.string.next)
        // Cancel and retry are only shown by setStep2NotFound, so every other step hides them
        // again.
        findViewById<QMUIRoundButton>(R.id.btn_cancel).visibility = View.INVISIBLE
        findViewById<QMUIRoundButton>(R.id.btn_retry).visibility = View.INVISIBLE
    }

    /**
     * Hides the gateway picker (and, on a retry, the not-found view) and starts scanning.
     * Pressing submit while this title is shown moves to setStep3.
     */
    private fun setStep2() {
        findViewById<ImageView>(R.id.iv_step1).setBackgroundResource(R.drawable.bg_yellow_radius)
        findViewById<ImageView>(R.id.iv_step2).setBackgroundResource(R.drawable.bg_yellow_radius)
        findViewById<ImageView>(R.id.iv_step3).setBackgroundResource(R.drawable.bg_gray_radius)
        findViewById<ImageView>(R.id.iv_step4).setBackgroundResource(R.drawable.bg_gray_radius)
        findViewById<TextView>(R.id.tv_step).text = getString(R.string.discovery_step2_title)
        findViewById<QMUIRoundButton>(R.id.btn_submit).text = getString(R.string.btn_cancel)
        findViewById<QMUIRoundButton>(R.id.btn_submit).visibility = View.VISIBLE
        findViewById<QMUIRoundButton>(R.id.btn_cancel).visibility = View.INVISIBLE
        findViewById<QMUIRoundButton>(R.id.btn_retry).visibility = View.INVISIBLE
        findViewById<ConstraintLayout>(R.id.ll_step2_notfind).visibility = View.INVISIBLE
        findViewById<TextView>(R.id.tv_chose_tips).visibility = View.INVISIBLE
        findViewById<ConstraintLayout>(R.id.cl_gateway).visibility = View.INVISIBLE
        // With no gateway selected, startScan switches to the not-found view instead of scanning.
        startScan()
    }

    /**
     * 设备选择界面
     */
    fun setStep3() {
        // Stopping the countdown here ends polling and the onFinish switch to not-found. The
        // device-side find mode stays on until stopScan sends mode 2.
        scanTimer?.cancel()
        findViewById<ImageView>(R.id.iv_step1).setBackgroundResource(R.drawable.bg_yellow_radius)
        findViewById<ImageView>(R.id.iv_step2).setBackgroundResource(R.drawable.bg_yellow_radius)
        findViewById<ImageView>(R.id.iv_step3).setBackgroundResource(R.drawable.bg_yellow_radius)
        findViewById<ImageView>(R.id.iv_step4).setBackgroundResource(R.drawable.bg_gray_radius)
        findViewById<TextView>(R.id.tv_step).text = getString(R.string.discovery_step3_title)

        findViewById<QMUIRoundButton>(R.id.btn_submit).text = getString(R.string.btn_onekey)
        // The scan animation and countdown are replaced by the device list in ll_step3.
        findViewById<ConstraintLayout>(R.id.ll_scan).visibility = View.INVISIBLE
        findViewById<TextView>(R.id.tv_hint).visibility = View.INVISIBLE
        findViewById<ConstraintLayout>(R.id.ll_step3).visibility = View.VISIBLE
    }

    private fun setStep4() {
        findViewById<ImageView>(R.id.iv_step1).setBackgroundResource(R.drawable.bg_yellow_radius)
        findViewById<ImageView>(R.id.iv_step2).setBackgroundResource(R.drawable.bg_yellow_radius)
        findViewById<ImageView>(R.id.iv_step3).setBackgroundResource(R.drawable.bg_yellow_radius)
        findViewById<ImageView>(R.id.iv_step4).setBackgroundResource(R.drawable.bg_yellow_radius)
        findViewById<TextView>(R.id.tv_step).text = getString(R.string.discovery_step4_title)
        findViewById<QMUIRoundButton>(R.id.btn_submit).text = getString(R.string.btn_finish)
        findViewById<ConstraintLayout>(R.id.ll_step4).visibility = View.VISIBLE
        findViewById<ConstraintLayout>(R.id.ll_step3).visibility = View.INVISIBLE
        // The count shown comes from viewModel.successCount, read at the time this step is shown.
        findViewById<TextView>(R.id.tv_step4).text = getString(R.string.discovery_device3) + viewModel.successCount + getString(R.string.discovery_device2)
        // The stop request is sent again when the wizard reaches its last step.
        stopScan()

    }

    /**
     * Shows the not-found view after a failed find request, an expired countdown or a missing
     * gateway.
     */
    fun setStep2NotFound() {
        findViewById<ImageView>(R.id.iv_step1).setBackgroundResource(R.drawable.bg_yellow_radius)
        findViewById<ImageView>(R.id.iv_step2).setBackgroundResource(R.drawable.bg_yellow_radius)
        findViewById<ImageView>(R.id.iv_step3).setBackgroundResource(R.drawable.bg_gray_radius)
        findViewById<ImageView>(R.id.iv_step4).setBackgroundResource(R.drawable.bg_gray_radius)
        // The step-2 title is kept while submit is hidden, so leaving this view is only possible
        // through cancel or retry.
        findViewById<TextView>(R.id.tv_step).text = getString(R.string.discovery_step2_title)
        findViewById<QMUIRoundButton>(R.id.btn_submit).visibility = View.INVISIBLE
        findViewById<QMUIRoundButton>(R.id.btn_cancel).visibility = View.VISIBLE
        findViewById<QMUIRoundButton>(R.id.btn_retry).visibility = View.VISIBLE
        findViewById<ConstraintLayout>(R.id.ll_step2_notfind).visibility = View.VISIBLE
        findViewById<ConstraintLayout>(R.id.ll_scan).visibility = View.INVISIBLE
    }

    /**
     * 网关选择
     */
    private fun showGatewayList(gateways: List<GatewayBean>) {
        // The dialog lists gateway codes in the same order as gateways, so the chosen index maps
        // straight back to its bean.
        val arrays = ArrayList<String>()
        for (bean in gateways) {
            arrays.add(bean.gatewayCode!!)
        }
        Components.showSingleChoiceDialog(this, getString(R.string.gateway_selection), arrays.toTypedArray()) { which ->
            println(gateways[which].gatewayCode)
            currentGatewayBean = gateways[which]
            //判断网关的类型。
            //判断是否是未配网关
            if (!DeviceType.gatewayTypes.contains(currentGatewayBean!!.type)) {
                // A gateway whose type is not in DeviceType.gatewayTypes stays selected, but no
                // scan is started for it.
                viewModel.showToast(getString(R.string.discover_gateway_selection_hint))
                return@showSingleChoiceDialog
            }
            startScan()
        }
    }

    /**
     * 启动扫描,这个指的是设备,不是网关
     */
    private fun startScan() {
        // Loading is dismissed on success or error through doFinally. The countdown starts only
        // after the find request (mode 1) succeeds; on error the not-found view is shown.
        val gatewayId = currentGatewayBean?.id ?: run {
            // No loading indicator is shown and no request is sent on this path.
            setStep2NotFound()
            return
        }
        viewModel.showLoading()
        // The flag is set before the find request is sent, even if that request later fails.
        isOpen = true
        DeviceManagerInteractor
                .deviceFind(1, gatewayId)
                .doFinally { viewModel.dismissLoading() }
                .subscribe({
                    //发现界面开始,这边开始获取发现的设备信息
                    findViewById<ConstraintLayout>(R.id.ll_scan).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_hint).visibility = View.VISIBLE
                    //启动定时
                    scanTimer = object : CountDownTimer(20000, 1000) {
                        // The seconds left are truncated by integer division; for example, 14,600
                        // ms left shows "14s". Each tick also sends one poll for found devices.
                        override fun onTick(millisUntilFinished: Long) {
                            //倒计时
                            findViewById<TextView>(R.id.tv_hint).text = (millisUntilFinished / 1000).toInt().toString() + "s"
                            //获取搜索结果
                            DeviceManagerInteractor.getFindDevice(currentGatewayBean!!.id!!).subscribe({
                                // The first non-empty poll ends the scan. An empty result waits
                                // for the next tick, up to the 20-second limit.
                                if (it.isNotEmpty()) {
                                    cancel()
                                    // The step is switched before the list is posted. The device
                                    // observer then marks every row chosen and fills in the count.
                                    setStep3()
                                    viewModel.device.value = it
                                }
                            }, {
                                it.printStackTrace()
                            })
                        }

                        // Reached only when no poll returned devices within 20 seconds.
                        override fun onFinish() {
                            cancel()
                            //切到失败页面
                            setStep2NotFound()
                        }
                    }.start()
                }, {
                    it.printStackTrace()
                    setStep2NotFound()
                })
    }

    /**
     * Sends find mode 2 for the current gateway and hides the scan view once the request succeeds.
     * When no gateway is set, nothing is sent.
     */
    fun stopScan() {
        if (currentGatewayBean != null) {
            DeviceManagerInteractor
                    .deviceFind(2, currentGatewayBean!!.id!!)
                    .subscribe({
                        findViewById<ConstraintLayout>(R.id.ll_scan).visibility = View.INVISIBLE
                    }, {
                        it.printStackTrace()
                    })
        }
    }

    /**
     *  重新获取设备
     */
    fun discoverDeviceList(gatewayId: Long) {
        // Posting the result to device runs the same observer as a scan, so a refresh replaces the
        // list and marks every row chosen again.
        DeviceManagerInteractor.getFindDevice(gatewayId).subscribe({
            viewModel.device.value = it
        }, {
            it.printStackTrace()
        })
    }

    override fun onDestroy() {
        // The timer is cancelled before the stop request so that no poll tick runs after discovery
        // is stopped.
        scanTimer?.cancel()
        stopScan()
        super.onDestroy()
    }

    override fun onBackPressed() {
        // Back simply closes the activity. The timer and the stop request are handled in
        // onDestroy.
        super.onBackPressed()

    }

    companion object {
        /**
         * Request code passed to startActivityForResult; the calling fragment's onActivityResult
         * receives the result under this code.
         */
        const val REQUEST_CODE = 1020

        /**
         * Starts the activity for a result from a fragment, so the result goes back to that
         * fragment rather than to its host activity.
         */
        fun start(fragment: Fragment) {
            val intent = Intent(fragment.context, AddByDiscoverNewActivity::class.java)
            fragment.startActivityForResult(intent, REQUEST_CODE)
        }
    }
}
