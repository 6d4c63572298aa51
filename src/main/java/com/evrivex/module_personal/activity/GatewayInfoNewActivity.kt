/*
 * Shows one gateway's details as a grouped list of rows and turns row clicks into actions:
 * renaming, re-running network setup, replacing, upgrading, and binding through a scanned or typed
 * code. initViewObservable builds the rows from device, which must already be injected, and makes
 * this activity the click listener of every row it adds; onClick then picks the action by the
 * row's title text. The scan and setup screens report back through onActivityResult: request 1
 * leads to addGateway and request 2 to addDevice. Successful changes post RxBus events, and a
 * successful delete or add also closes the screen.
 */
package com.evrivex.module_personal.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.RegexUtils
import com.example.lib_common.activity.AddNetOneActivity
import com.example.lib_common.activity.AddNetTwoActivity
import com.example.lib_common.base.BaseApplication
import com.example.lib_common.bus.BusEvent
import com.example.lib_common.bus.RxBus
import com.example.lib_common.entity.Device
import com.example.lib_common.entity.GatewayBean
import com.example.lib_common.entity2.AddDeviceTypeBean
import com.example.lib_common.netservice.gateway.GatewayInteractor
import com.example.lib_common.netservice2.devicemanager.DeviceManagerInteractor
import com.example.lib_common.uiutils.IData
import com.example.lib_common.utils.DeviceType
import com.example.lib_common.utils.HomeHelper
import com.example.lib_common.utils.RouterUtil
import com.example.lib_common.utils.toBool
import com.example.lib_common.widget.qm.Components
import com.example.lib_common.widget.qm.QMUICommonListItemView
import com.example.lib_common.widget.qm.QMUIGroupListView
import com.jakewharton.rxbinding3.view.clicks
import com.evrivex.module_personal.R
import com.evrivex.module_personal.databinding.ActivityGatewayInfoBinding
import com.evrivex.module_personal.dialog.UpGatewayDialog
import com.evrivex.module_personal.vm.GatewayInfoModel
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.tbruyelle.rxpermissions2.RxPermissions
import com.uuzuche.lib_zxing.activity.CaptureActivity
import io.reactivex.functions.Consumer
import java.io.Serializable

class GatewayInfoNewActivity : com.example.lib_common.base.BaseActivity<ActivityGatewayInfoBinding, GatewayInfoModel>(), View.OnClickListener {
    /**
     * Assigned from the "device" intent extra by the ARouter injector; as a lateinit it must be
     * set before initViewObservable reads it, or access throws.
     */
    lateinit var device: Device
    /**
     * Created in initViewObservable; showPopup uses it to request the camera permission before
     * scanning.
     */
    lateinit var rxPermissions: RxPermissions
    lateinit var nameItme: QMUICommonListItemView
    lateinit var idItme: QMUICommonListItemView
    lateinit var gatewayType: QMUICommonListItemView
    lateinit var versionCodeItme: QMUICommonListItemView
    /**
     * Holds the dialog most recently shown by upGatewayVCode; it stays null until an upgrade
     * request succeeds.
     */
    var upGatewayDialog: UpGatewayDialog? = null
    lateinit var addNetItem: QMUICommonListItemView
    lateinit var wgReplaceItem: QMUICommonListItemView
    lateinit var bindingItme: QMUICommonListItemView

    @SuppressLint("CheckResult")
    override fun initViewObservable() {
        super.initViewObservable()
        rxPermissions = RxPermissions(this)
        //激活/綁定
        bindingItme = findViewById<QMUIGroupListView>(R.id.groupListView).
                createItemView(getString(R.string.personal_gateway_active))
        bindingItme.setAccessoryType(1)
        //网关名字
        nameItme = findViewById<QMUIGroupListView>(R.id.groupListView)
                .createItemView("网关名称")
        nameItme.setAccessoryType(1)
        nameItme .setDetailText(device.deviceName)
        //网关ID
        idItme = findViewById<QMUIGroupListView>(R.id.groupListView).
        createItemView(getString(R.string.personal_gateway_sn))
        idItme .setDetailText(device.barCode)
        //网关类型
        gatewayType = findViewById<QMUIGroupListView>(R.id.groupListView).
        createItemView(getString(R.string.personal_gateway_type))
        gatewayType.setDetailText(device.deviceType)
        //设备版本号
        versionCodeItme = findViewById<QMUIGroupListView>(R.id.groupListView).
        createItemView(getString(R.string.personal_gateway_device_version))
        versionCodeItme.setDetailText(device.deviceVersion)
        //网关重新设置
        addNetItem = findViewById<QMUIGroupListView>(R.id.groupListView).
        createItemView(getString(R.string.personal_gateway_join_retry))
        addNetItem.setAccessoryType(1)
        //替换网关
        wgReplaceItem = findViewById<QMUIGroupListView>(R.id.groupListView).
        createItemView(getString(R.string.personal_gateway_replace))
        wgReplaceItem.setAccessoryType(1)
        //添加到组
        val section = QMUIGroupListView.newSection(this)
       // The activation row is added only when the id's string form is empty. Its click opens
       // showPopup directly, while the ID row opens it only when barCode is empty.
       if (TextUtils.isEmpty(device.id.toString()))section.addItemView(bindingItme, this)
        // Every row is added with this activity as its listener, which is why onClick can cast any
        // clicked view to QMUICommonListItemView; the order of adding is the display order.
        section.addItemView(nameItme, this)
        section.addItemView(idItme, this)
        section.addItemView(gatewayType, this)
        section.addItemView(versionCodeItme, this)
        section.addItemView(addNetItem, this)
        section.addItemView(wgReplaceItem, this)
        section.addTo(findViewById<QMUIGroupListView>(R.id.groupListView))
        // Delete first asks HomeHelper.isShareHomeAddDelete() and returns silently if it is false;
        // otherwise the confirmation dialog calls deleteGateway only when the user confirms.
        // Errors in the click stream are only printed.
        findViewById<QMUIRoundButton>(R.id.btnDel).clicks().subscribe({
            if (!HomeHelper.isShareHomeAddDelete()) return@subscribe
            Components.showMessageNegativeDelDialog2(this,
                getString(R.string.personal_gateway_delete_tip1), ""
            ) { deleteGateway() }
        },{it.printStackTrace()} )
        //升级
        upGateway()
    }

    fun initGateway() {
    }

    fun upGateway() {
    }

    private fun gatewayAddNet1(barCode:String){
        // Runs when a looked-up code needs network setup. gateway1 types open AddNetOneActivity
        // with the device's own homeId and expect no result. gateway2 types open AddNetTwoActivity
        // for request 2, whose returned barCode onActivityResult passes to addDevice. A type in
        // neither set does nothing.
        when (device.deviceType) {
            in DeviceType.gateway1 -> {
                val intent = Intent(this, AddNetOneActivity::class.java)
                val gatewayBean = GatewayBean()
                gatewayBean.gatewayCode = device.barCode
                gatewayBean.homeId = device.homeId
                intent.putExtra("gateway", gatewayBean as Serializable)
                startActivity(intent)
            }
            in DeviceType.gateway2 -> {
                val intent  = Intent(this, AddNetTwoActivity::class.java)
                val deviceTypeBean = AddDeviceTypeBean()
                deviceTypeBean.barCode = barCode
                deviceTypeBean.deviceType = device.deviceType
                intent.putExtra("scanInfoBean", deviceTypeBean as Serializable)
                startActivityForResult(intent, 2)
            }
        }
    }

    private fun gatewayAddNet(){
        // Re-runs network setup for this gateway. Unlike gatewayAddNet1, it always uses
        // device.barCode, takes the home id from the current home rather than the device, sets
        // replay to true and starts both screens without waiting for a result.
        when (device.deviceType) {
            in DeviceType.gateway1 -> {
                val intent = Intent(this, AddNetOneActivity::class.java)
                val gatewayBean = GatewayBean()
                gatewayBean.gatewayCode = device.barCode
                gatewayBean.homeId = BaseApplication.getInstance().currentHome.id
                intent.putExtra("gateway", gatewayBean as Serializable)
                intent.putExtra("replay",true)
                startActivity(intent)
            }
            in DeviceType.gateway2 -> {
                val intent  = Intent(this, AddNetTwoActivity::class.java)
                val deviceTypeBean = AddDeviceTypeBean()
                deviceTypeBean.barCode = device.barCode
                deviceTypeBean.deviceType = device.deviceType
                deviceTypeBean.homeId = BaseApplication.getInstance().currentHome.id.toLong()
                intent.putExtra("scanInfoBean", deviceTypeBean as Serializable)
                intent.putExtra("replay",true)
                startActivity(intent)
            }
        }
    }


    fun deleteGateway() {
        // Deletes by the id's string form. On success it toasts, posts events 268, 279 and 278
        // (the last carrying the room id) and closes the screen; failures are only printed,
        // leaving the screen open.
        DeviceManagerInteractor.deleteDevice(device.id.toString(),device.deviceType)
            .subscribe(
                {
                    viewModel.showToast(getString(R.string.operationSuccess))
                    RxBus.getDefault().post(BusEvent(268))
                    RxBus.getDefault().post(BusEvent(279))
                    RxBus.getDefault().post(BusEvent(278, device.roomId))
                    finish()
                },
                {it.printStackTrace() })
    }
    //替换网关
    fun upNewGateway(v : View){
        // Opens the gateway list with the current home as placeId and this gateway's barcode as
        // oldGatewayCode, so that screen receives the gateway being replaced.
        RouterUtil
            .build("/home/activity/GatewayListActivity")
            .withLong("placeId", BaseApplication.getInstance()
                .currentHome.id.toLong())
            .withString("oldGatewayCode", device.barCode)
            .launch()

    }
    //升级网关软件
    fun upGatewayVCode (){
        // The upgrade dialog appears only after the request succeeds, and each success replaces
        // the stored dialog reference; failures are only printed.
        GatewayInteractor.upgradeGateway(device.gateway.gatewayId, device.gateway.type)
            .subscribe({
                upGatewayDialog = UpGatewayDialog()
                upGatewayDialog?.show(supportFragmentManager, "upGateway")
            }, { it.printStackTrace() })
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_gateway_info
    }

    override fun initViewModel(): GatewayInfoModel {
        return GatewayInfoModel()
    }
    override fun getTitleText(): CharSequence {
        return getString(R.string.my_gateway)
    }

    /**
     * Returning true subscribes this screen to RxBus, so events reach eventComing, which passes
     * them on to the base class.
     */
    override fun registerRxBus(): Boolean {
        return true
    }

    override fun eventComing(t: BusEvent?) {
        super.eventComing(t)

    }

    override fun onClick(v: View?) {
        // Every row action is gated on HomeHelper.isShareHomeSet(); when it returns false the
        // click is ignored with no feedback.
        if (!HomeHelper.isShareHomeSet()) return
        val itemview = v as QMUICommonListItemView
        val txt = itemview.text
        // Dispatch goes by title text. For example, tapping the version row matches
        // personal_gateway_device_version and starts upGatewayVCode. The type row matches no
        // branch, so its click does nothing.
        if (txt == "网关名称") {
            upName()
        } else if (txt == getString(R.string.personal_gateway_sn)) {
            showPop()
        } else if (txt == getString(R.string.personal_gateway_join_retry)) {
            gatewayAddNet()
        } else if (txt == getString(R.string.personal_gateway_replace)) {
            upNewGateway(v)
        }else if (txt == getString(R.string.personal_gateway_device_version)) {
            upGatewayVCode()
        }else if (txt == getString(R.string.personal_gateway_active)) {
            showPopup()
        }
    }

    /**
     * 更新名字
     */
    @SuppressLint("CheckResult")
    fun upName() {
        Components.showInputTextDialog(this, getString(R.string.common_update_name)
            ) { text: String ->
                if (RegexUtils.isMatch("^[a-z0-9A-Z\\u4e00-\\u9fa5]+$", text)
                ) {
                    DeviceManagerInteractor.updateGatewayName(device.id.toString(),text
                    )
                        .subscribe(
                            {
                                // Local state and the name row change only after the server
                                // confirms, so a failed request leaves the old name showing.
                                device.deviceName = text
                                nameItme.setDetailText(device.deviceName)
                                RxBus.getDefault().post(BusEvent(279))
                                RxBus.getDefault().post(BusEvent(278, device.roomId))
                            }, {
                                it.printStackTrace()
                            })
                } else {
                    viewModel.showToast("名称只能包含中文英文数字")
                }
            }
    }

    fun showPop() {
        //无网关id时只能重新绑定
        if (device.barCode.length == 0) {
            showPopup()
        }
    }
    /**
     * 本地拍照或手动输入再配网
     */
    fun showPopup() {
        val choices = arrayOf(
            getString(R.string.scan_code_to_add), getString(R.string.input_id)
        )
        Components.showSingleChoiceDialog(
            this, choices
        ) { index: Int? ->
            if (index != null && index == 0) {
                rxPermissions.request(Manifest.permission.CAMERA)
                    .subscribe(Consumer { granted: Boolean ->
                        if (granted) {
                            val intent = Intent(this, CaptureActivity::class.java)
                            startActivityForResult(intent, 1)
                        } else {
                            viewModel.showToast(getString(R.string.personal_gateway_please_permission))

                        }
                    })
            } else if (index != null && index == 1) {
                Components.showInputTextMyDialog(
                    this, getString(R.string.personal_gateway_join_sn_hint), 2, IData.digits
                )
                { text: String ->
                    addGateway(text)
                }
            }
        }
    }

    /**
     * 扫码或手动输入
     */
    @SuppressLint("CheckResult")
    fun addGateway(barCode: String) {
        // Looks the code up in the current home. When the response's comm flag is true the device
        // is added directly; otherwise network setup runs through gatewayAddNet1 with the same
        // code.
        DeviceManagerInteractor.scanDevice(barCode, BaseApplication.getInstance()
            .currentHome.id
        )
            .subscribe(
                {
                        if (it.comm)addDevice(barCode)
                        else  gatewayAddNet1(barCode)
                },
                {
                   it.printStackTrace()
                })
    }

    @SuppressLint("CheckResult")
    fun addDevice(barCode: String) {
        var icon: String? = ""
        if (device.iconImage != null) {
            icon = device.iconImage
        }
        // Each !! throws NullPointerException before any request is sent if gatewayIndex, id,
        // commonly or roomId is null. commonly is converted to Int and then to Boolean, and the
        // current home id goes through its string form to Long.
        DeviceManagerInteractor
            .addDevice(barCode, device.gatewayIndex!!.toInt(), "", device.deviceName,
                device.deviceType, device?.id!!.toLong(),
                device?.commonly!!.toInt().toBool(),
                BaseApplication.getInstance().currentHome.id.toString().toLong(),
                device?.roomId!!.toLong(),1
            )
            .doFinally { }
            .subscribe(
                {
                    // On success the screen toasts, posts event 278 with the room id and event
                    // 279, then finishes; failures are only printed.
                    com.blankj.utilcode.util.ToastUtils.showShort(getString(R.string.device_add_search_tip4))
                    RxBus.getDefault().post(BusEvent(278, device.roomId))
                    RxBus.getDefault().post(BusEvent(279))
                    finish()
                },
                {
                   it.printStackTrace()
                })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK results are handled; a cancelled scan or setup screen falls through
        // silently.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                if (data == null) return
                //处理扫描结果
                val result = data.getStringExtra("result_string")
                if (!result.isNullOrEmpty()) {
                    //扫描成功可执行的操作
                    addGateway(result)
                }
            }
            // Request 2 comes from AddNetTwoActivity in gatewayAddNet1, and its returned barCode
            // is added directly through addDevice.
            if (requestCode == 2) {
                if (data == null) return
                val barCode = data.getStringExtra("barCode")
                if (!barCode.isNullOrEmpty()) {
                    addDevice(barCode)
                }
            }
        }
    }

}
