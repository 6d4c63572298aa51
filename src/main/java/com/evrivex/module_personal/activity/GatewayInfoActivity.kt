/*
 * Shows one gateway's details as a QMUI group list and drives its upgrade, replacement and
 * deletion. The gateway and home fields must be injected from the route before initViewObservable
 * builds the rows, because every row reads them. Taps on the version and replace rows arrive in
 * onClick, which tells them apart by identity. Replacement starts in GatewayInfoModel.addMode, and
 * its scan result returns to onActivityResult, which hands it to addGate. Upgrade and delete call
 * GatewayInteractor directly and report success through UpGatewayDialog, a toast or a bus event.
 */
package com.evrivex.module_personal.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.example.lib_common.base.BaseActivity
import com.example.lib_common.bus.BusEvent
import com.example.lib_common.bus.RxBus
import com.example.lib_common.entity.GatewayBean
import com.example.lib_common.entity.HomeBean
import com.example.lib_common.netservice.gateway.GatewayInteractor
import com.example.lib_common.widget.qm.Components
import com.example.lib_common.widget.qm.QMUICommonListItemView
import com.example.lib_common.widget.qm.QMUIGroupListView
import com.jakewharton.rxbinding3.view.clicks
import com.evrivex.module_personal.R
import com.evrivex.module_personal.databinding.ActivityGatewayInfoBinding
import com.evrivex.module_personal.dialog.UpGatewayDialog
import com.evrivex.module_personal.vm.GatewayInfoModel
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

/**
 * 网关详情: a gateway of a home (extras "gateway", "home"). The version row updates the gateway's
 * software (progress in UpGatewayDialog), the replace row swaps it for another gateway by scan or
 * typed ID (GatewayInfoModel), the button deletes it.
 */
class GatewayInfoActivity : BaseActivity<ActivityGatewayInfoBinding, GatewayInfoModel>(), View.OnClickListener {

    /**
     * Set from the "gateway" extra by GatewayInfoActivity$$ARouter$$Autowired; reading it before
     * that throws, because it is lateinit.
     */
    lateinit var gateway: GatewayBean

    lateinit var home: HomeBean

    /**
     * Kept as fields so onClick can compare the clicked view against them; both are assigned in
     * initViewObservable, before any click on them can arrive.
     */
    lateinit var versionItem: QMUICommonListItemView
    lateinit var replaceItem: QMUICommonListItemView
    /**
     * Null until the first accepted upgrade request; each accepted request creates and shows a new
     * dialog.
     */
    var upGatewayDialog: UpGatewayDialog? = null

    @SuppressLint("CheckResult")
    override fun initViewObservable() {
        super.initViewObservable()
        // createItemView only builds rows; they become visible once newSection(...).addTo adds
        // them to groupListView.
        val groupListView = findViewById<QMUIGroupListView>(R.id.groupListView)
        //网关ID
        val idItem = groupListView.createItemView(getString(R.string.personal_gateway_sn))
        idItem.detailText = gateway.gatewayCode
        //网关类型
        val typeItem = groupListView.createItemView(getString(R.string.personal_gateway_type))
        typeItem.detailText = gateway.type
        //网关版本 升级
        versionItem = groupListView.createItemView(getString(R.string.personal_gateway_version))
        versionItem.detailText = gateway.gatewayVersion
        versionItem.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON)
        //替换网关
        replaceItem = groupListView.createItemView(getString(R.string.personal_gateway_replace))
        replaceItem.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON)
        // The ID and type rows get a null listener, so onClick only ever receives the version and
        // replace rows.
        QMUIGroupListView.newSection(this)
            .addItemView(idItem, null)
            .addItemView(typeItem, null)
            .addItemView(versionItem, this)
            .addItemView(replaceItem, this)
            .addTo(groupListView)
        // Each tap opens a confirmation dialog, and deleteGateway runs only from its confirm
        // callback; errors from the click stream are only printed.
        findViewById<QMUIRoundButton>(R.id.btnDel).clicks().subscribe({
            Components.showMessageNegativeDelDialog2(this,
                getString(R.string.personal_gateway_delete_tip1), "") { deleteGateway() }
        }, { it.printStackTrace() })
    }

    override fun onClick(v: View) {
        // View equality is reference identity here, so only the row objects created in
        // initViewObservable match.
        if (v == versionItem) {
            upGateway()
        } else if (v == replaceItem) {
            viewModel.addMode(v, home, gateway)
        }
    }

    /**
     * 升级网关软件: the cloud tells the gateway to update; its progress comes back as BusEvent 249,
     * which the dialog shows until 100.
     */
    @SuppressLint("CheckResult")
    fun upGateway() {
        // The dialog appears only after the server accepts the request; on an error the stack
        // trace is printed and no dialog is shown.
        GatewayInteractor.upgradeGateway(gateway.gatewayId, gateway.type)
            .subscribe({
                upGatewayDialog = UpGatewayDialog()
                upGatewayDialog?.show(supportFragmentManager, "upGateway")
            }, { it.printStackTrace() })
    }

    /**
     * On success the gateway manager drops the row (BusEvent 248) and this screen closes.
     */
    @SuppressLint("CheckResult")
    fun deleteGateway() {
        // Deletion uses the record id gateway.id, whereas the upgrade call passes
        // gateway.gatewayId.
        GatewayInteractor.deleteGateway(gateway.id)
            .subscribe({
                viewModel.showToast(getString(R.string.operationSuccess))
                // The event is posted before finish(), while this screen is still alive.
                RxBus.getDefault().post(BusEvent(248))
                finish()
            }, { it.printStackTrace() })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 201: the scanner GatewayInfoModel.addMode started
        if (requestCode == 201 && resultCode == RESULT_OK) {
            // Missing data or a missing extra gives null, and isNullOrEmpty also rejects an empty
            // scan, so neither reaches addGate.
            val result = data?.getStringExtra("result_string")
            if (!result.isNullOrEmpty()) {
                viewModel.addGate(result, home, gateway)
            }
        }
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
}
