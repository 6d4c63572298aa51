/*
 * Drives replacing a home's gateway. addMode offers scanning or typing the new code, and addGate
 * checks that code through GatewayInteractor.scanDevice before acting. Scanning needs the camera
 * permission from the RxPermissions set up in onCreate and opens CaptureActivity for a result,
 * while a typed code goes straight to addGate. A device already in communication is swapped by a
 * replace command that posts RxBus events and closes this screen. Otherwise the user confirms and
 * is sent to a network setup flow chosen by the device model.
 */
package com.evrivex.module_personal.vm

import android.Manifest
import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.example.lib_common.activity.AddNetOneActivity
import com.example.lib_common.activity.AddNetTwoActivity
import com.example.lib_common.base.BaseApplication
import com.example.lib_common.base.BaseViewModel
import com.example.lib_common.bus.BusEvent
import com.example.lib_common.bus.RxBus
import com.example.lib_common.entity.GatewayBean
import com.example.lib_common.entity.HomeBean
import com.example.lib_common.entity2.AddDeviceTypeBean
import com.example.lib_common.netservice.gateway.GatewayInteractor
import com.example.lib_common.uiutils.IData
import com.example.lib_common.utils.RouterUtil
import com.example.lib_common.widget.qm.Components
import com.evrivex.module_personal.R
import com.qmuiteam.qmui.widget.popup.QMUIPopup
import com.tbruyelle.rxpermissions2.RxPermissions
import com.uuzuche.lib_zxing.activity.CaptureActivity

class GatewayInfoModel : BaseViewModel(){

    private var mNormalPopup : QMUIPopup? = null

    /**
     * Set in onCreate, so addMode must not run before it or the lateinit access throws.
     */
    lateinit var rxPermissions : RxPermissions

    override fun onCreate() {
        super.onCreate()
        // Requires the view model's context to be a FragmentActivity, and any other context makes
        // this cast throw.
        rxPermissions = RxPermissions(context as FragmentActivity)
    }

    fun addMode(v : View , home: HomeBean, gateway: GatewayBean) {
        val ss: Array<String> = arrayOf(context.getString(R.string.scan_code_to_add), context.getString(R.string.input_id))
        // The callback index follows ss: 0 scans, 1 asks for typed input, and null means nothing
        // was chosen.
        Components.showSingleChoiceDialog(context, ss) { integer ->
            if (integer == null) {
                return@showSingleChoiceDialog
            }
            if (integer == 0) {
                // Camera permission is asked each time scanning is picked, and denial only shows a
                // toast.
                rxPermissions.request(Manifest.permission.CAMERA)
                        .subscribe({
                            if (it){
                                // 201: request code of the scan result
                                startActivityForResult(Intent(context , CaptureActivity::class.java) , 201)
                            } else {
                                showToast(context.getString(R.string.personal_gateway_please_permission))
                            }
                        })
            } else if (integer == 1) {
                // Text entered in the dialog goes to addGate together with the home and the
                // gateway being replaced.
                Components.showInputTextMyDialog(context, context.getString(R.string.personal_gateway_join_sn_hint), 2,
                        IData.digits){
                    addGate(it ,home ,gateway)
                }
            }
        }
    }

    /**
     * code is the new gateway's identifier and gateway is the one being replaced. A null or failed
     * lookup shows nothing to the user beyond a printed stack trace.
     */
    fun addGate(code : String , home : HomeBean , gateway : GatewayBean){
        GatewayInteractor.scanDevice(code, home.id)
                .subscribe({ bean: AddDeviceTypeBean? ->
                    if (bean != null){
                        // Only types "1037" and "37" are treated as gateways; anything else shows the
                        // not-a-gateway toast. deviceType is the model (MSN02, MSN03, MSN11).
                        if (bean.type == "1037" || bean.type == "37"){
                            // isComm selects the path: true replaces the old gateway by command
                            // right away, and false starts network setup for the new device.
                            if (bean.isComm) {
                                showLoading()
                                // Resets the application-wide find flag before the replace command
                                // is sent.
                                BaseApplication.getInstance().find = false
                                GatewayInteractor.replaceGateway(gateway.gatewayCode, code)
                                        .doFinally {
                                            dismissLoading()
                                        }
                                        .subscribe({
                                            showToast(context.getString(R.string.personal_gateway_send_cmd_success))
                                            // Events 281 and 277 are posted only after the command
                                            // succeeds, and finishSelf runs after both are posted.
                                            RxBus.getDefault().post(BusEvent(281))
                                            RxBus.getDefault().post(BusEvent(277))
                                            finishSelf()
                                        },{
                                            it.printStackTrace()
                                        })
                            } else {
                                // This bean carries only the new code and home id, and only the
                                // MSN03 and MSN02 flows receive it.
                                val newGateway = GatewayBean()
                                newGateway.gatewayCode = code
                                newGateway.homeId = home.id
                                Components.showMessageNegativeDelDialog2(context, context.getString(R.string.personal_gateway_join_title),
                                        context.getString(R.string.personal_gateway_join_tip1)) {
                                    // deviceType values other than the three checked here do
                                    // nothing after the first confirmation. MSN03 needs a second
                                    // confirmation before AddNetOneActivity opens.
                                    if (bean.deviceType == "MSN03") {
                                        Components.showMessageNegativeDelDialog2(context, context.getString(R.string.personal_gateway_join_title2),
                                                context.getString(R.string.personal_gateway_join_tip2)) {
                                            val intent1 = Intent(context, AddNetOneActivity::class.java)
                                            intent1.putExtra("gateway", newGateway)
                                            context.startActivity(intent1)
                                        }
                                    } else if (bean.deviceType == "MSN02") {
                                        RouterUtil.build("/personal/activity/gatewayAddNetActivity")
                                                .withSerializable("gateway", newGateway)
                                                .withString("placeId", home.id)
                                                .launch()
                                    } else if (bean.deviceType == "MSN11") {
                                        // MSN11 does not use newGateway. It passes the scan bean,
                                        // the home, the action "replace" and both old and new
                                        // codes to AddNetTwoActivity.
                                        val other = Intent(context, AddNetTwoActivity::class.java)
                                        other.putExtra("scanInfoBean", bean)
                                        other.putExtra("home", home)
                                        other.putExtra("action", "replace")
                                        other.putExtra("oldCode", gateway.gatewayCode)
                                        other.putExtra("newCode", code)
                                        context.startActivity(other)
                                    }
                                }
                            }
                        } else {
                            showToast(context.getString(R.string.personal_gateway_tip_not_gateway))
                        }
                    }
                },{
                    it.printStackTrace()
                })
    }

}
