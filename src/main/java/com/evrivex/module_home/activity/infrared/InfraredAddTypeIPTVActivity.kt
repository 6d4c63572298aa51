/*
 * Lets the user pick an IPTV service provider for the area where the phone is located, as one step
 * of adding an infrared device. On start it turns on GPS, asks for location and network
 * permissions, gets province, city and district from the application's location client and stores
 * them in SPUtils. getSpList reads those cached values back, shows them and asks
 * InfraredAddTypeIPTVModel for providers once all three are present. The model's spList LiveData
 * fills the list, and choosing a provider opens the brand screen. A RESULT_OK from that chain
 * closes this screen with RESULT_OK.
 */
package com.evrivex.module_home.activity.infrared

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.blankj.utilcode.util.SPUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.lib_common.base.BaseActivity
import com.example.lib_common.base.BaseApplication
import com.example.lib_common.base.KLog
import com.example.lib_common.entity2.InfraredAddIptvSpBean
import com.example.lib_common.utils.GpsUtil
import com.example.lib_common.widget.recycler.DividerLineItemDecoration
import com.evrivex.module_home.R
import com.evrivex.module_home.databinding.ActivityInfraredAddTypeIptvBinding
import com.evrivex.module_home.m.InfraredAddTypeIPTVModel
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.disposables.Disposable

class InfraredAddTypeIPTVActivity:BaseActivity<ActivityInfraredAddTypeIptvBinding, InfraredAddTypeIPTVModel>() {

    private var adapter: BaseQuickAdapter<InfraredAddIptvSpBean.ResultBean.SpListBean, BaseViewHolder>? = null

    private var barCode: String? = null
    private var deviceIndex: Int? = null
    private var deviceType: String? = null
    private var loopType: String? = null

    private lateinit var rxPermissions : RxPermissions
    private var permissionDisposable: Disposable? = null
    /**
     * Filled only by getSpList from the SPUtils cache, not by the location callback, which writes
     * to the cache.
     */
    private var province = ""
    private var city = ""
    private var distribute = ""

    companion object{
        /**
         * Callers such as InfraredAddType1Activity match this code in onActivityResult to see that
         * the IPTV flow succeeded.
         */
        const val requestCode = 2008
        fun start(context: Activity, barCode: String?, deviceIndex: Int?, deviceType: String, loopType: String){
            context.startActivityForResult(Intent(context, InfraredAddTypeIPTVActivity::class.java)
                .putExtra("deviceType",deviceType)
                .putExtra("loopType",loopType)
                .putExtra("barCode",barCode)
                .putExtra("deviceIndex",deviceIndex), requestCode)
        }
    }

    override fun initParam() {
        super.initParam()
        barCode = intent.getStringExtra("barCode")
        deviceType = intent.getStringExtra("deviceType")
        loopType = intent.getStringExtra("loopType")
        deviceIndex = intent.getIntExtra("deviceIndex",0)
    }

    override fun initViewModel(): InfraredAddTypeIPTVModel {
        return InfraredAddTypeIPTVModel()
    }

    override fun initViewObservable() {
        super.initViewObservable()
        initView()

        // Must be set before requestPermission, because the lateinit field is read there.
        rxPermissions = RxPermissions(this)
        requestPermission()

        // Shows only the result.spList part of the response, replacing any rows already shown.
        viewModel.spList.observe(this){
            adapter?.setList(it.result.spList)
        }
    }

    override fun initData() {
        super.initData()
        getSpList()
    }

    override fun getTitleText(): CharSequence {
        return getString(R.string.infrared_add_iptv_title)
    }

    private fun initView(){
        findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setOnRefreshListener {
            getSpList()
            // The spinner is cleared after a fixed 2000 ms; if any location part is missing,
            // getSpList sends no request at all.
            findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).postDelayed({ findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = false }, 2000)
        }

        findViewById<RecyclerView>(R.id.recycler_sp).addItemDecoration(DividerLineItemDecoration(this))
        adapter = object : BaseQuickAdapter<InfraredAddIptvSpBean.ResultBean.SpListBean, BaseViewHolder>(R.layout.item_infrared) {
            override fun convert(holder: BaseViewHolder, item: InfraredAddIptvSpBean.ResultBean.SpListBean) {
                val liv_Item = holder.getView<QMUICommonListItemView>(R.id.liv_item)
                liv_Item.accessoryType = QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON
                liv_Item.text = item.spName
            }
        }
        adapter?.setOnItemClickListener { _, _, position ->
            val item = adapter?.getItem(position)
            if (item != null){
                // Passes the provider's id, type and name together with this screen's bar code and
                // device index to the brand screen.
                InfraredAddIPTVBrand2Activity.start(this,item.spId,barCode,deviceIndex,item.type,item.spName)
            }
        }
        findViewById<RecyclerView>(R.id.recycler_sp).adapter = adapter
    }

    private fun requestPermission() {
        //请求权限
        GpsUtil.openGPS(this)
        // RxPermissions emits a single true only when every listed permission is granted; if any
        // is denied nothing further happens, and the list falls back to whatever location is
        // already cached.
        permissionDisposable = rxPermissions
            .request(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.CHANGE_WIFI_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) .subscribe { permission ->
                if (permission) {
                    // If GPS is still off after the permissions are granted, the system location
                    // settings open; onActivityResult with code 300 checks again and starts
                    // locating.
                    if (!GpsUtil.isOPen(this)) {
                        KLog.e("没有开启GPS定位")
                        openGpsSettings()
                    } else {
                        startLocation()
                    }
                }
            }
    }

    private fun startLocation(){
        // Reads the result as a list of at least three entries in the order province, city,
        // district.
        BaseApplication.getInstance().mLocationClientStart{
            val province = it[0]
            val city = it[1]
            val distribute = it[2]

            // The values are written to SPUtils instead of the fields, so later launches and
            // pull-to-refresh can reuse the last known location without locating again.
            SPUtils.getInstance().put("infrared_iptv_locate_province",province)
            SPUtils.getInstance().put("infrared_iptv_locate_city",city)
            SPUtils.getInstance().put("infrared_iptv_locate_distribute",distribute)

            // The refresh is posted to the main thread because getSpList updates tv_area.
            runOnUiThread {
                getSpList()
            }
        }
    }

    private fun getSpList(){
        province = SPUtils.getInstance().getString("infrared_iptv_locate_province","")
        city = SPUtils.getInstance().getString("infrared_iptv_locate_city","")
        distribute = SPUtils.getInstance().getString("infrared_iptv_locate_distribute","")

        // The parts are joined with no separators, so "P", "C" and "D" show as "PCD"; on first
        // use, before any location is cached, the label is empty.
        findViewById<TextView>(R.id.tv_area).text = "$province$city$distribute"

        // The query needs all three parts; with an empty cache, for example before locating has
        // finished, no request is made and the list stays as it is.
        if (province.isNotEmpty() && city.isNotEmpty() && distribute.isNotEmpty()){
            viewModel.getSpList(province,city,distribute)
        }
    }

    private fun openGpsSettings() {
        // Request code 300 marks a return from the location settings screen.
        startActivityForResult(Intent("android.settings.LOCATION_SOURCE_SETTINGS"), 300)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Code 300 is let through whatever its result, because the settings screen usually returns
        // without RESULT_OK; other codes need RESULT_OK.
        if (resultCode == RESULT_OK || requestCode == 300){
            when(requestCode){
                300 -> {
                    if (GpsUtil.isOPen(this)) {
                        startLocation()
                    }
                }
                // Code 2002 with RESULT_OK means the device was added further down the flow, so
                // success is passed back up and this screen closes.
                2002 -> {
                    setResult(RESULT_OK)
                    finish()
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Stops the shared location client when the screen is no longer visible; it starts again
        // only through startLocation.
        BaseApplication.getInstance().mLocationClientStop()
    }

}
