/*
 * Registers gateways for one place by scanned code, and keeps an on-screen gateway list in step
 * with the server. addGate first classifies the code through scanDevice and accepts only gateway
 * types. It then adds the gateway through GatewayInteractor, either at once or after a join
 * dialog, and may open a network setup screen that depends on deviceType. Every add that succeeds
 * appends a row to the shared adapter and posts bus event 268. getGateList replaces the whole
 * list, and delGate removes one row by position once the server confirms the delete.
 */
package com.evrivex.module_personal.vm

import android.content.Intent

import com.example.lib_common.activity.AddNetOneActivity
import com.example.lib_common.activity.AddNetTwoActivity
import com.example.lib_common.base.BaseViewModel
import com.example.lib_common.bus.BusEvent
import com.example.lib_common.bus.RxBus
import com.example.lib_common.entity.GatewayBean
import com.example.lib_common.entity.HomeBean
import com.example.lib_common.entity2.AddDeviceTypeBean
import com.example.lib_common.netservice.gateway.GatewayInteractor
import com.example.lib_common.utils.RouterUtil
import com.example.lib_common.widget.qm.Components
import com.evrivex.module_personal.R
import com.evrivex.module_personal.adapter.GatewayListAdapter
import com.evrivex.module_personal.service.PersonalInteractor

class GatewayManagerModel(private val placeId: String) :
    BaseViewModel() {

    /**
     * Holds the single list that every callback here changes. It starts empty, setList fills it,
     * addData appends to it and remove drops rows from it.
     */
    var adapter = GatewayListAdapter(arrayListOf())

    override fun onCreate() {
        super.onCreate()
    }


    /**
     * The scan result drives everything that follows. A null bean ends the call silently, and
     * isComm picks between adding the gateway directly and going through the join dialog first.
     */
    fun addGate(code: String) {
        GatewayInteractor.scanDevice(code, placeId)
            .subscribe({ bean: AddDeviceTypeBean? ->
                bean?:return@subscribe

                // Only type "1037" or "37" goes on; any other type shows the not-gateway toast and
                // nothing is added. deviceType is the model (MSN02, MSN03, MSN11).
                if (bean.type != "1037" && bean.type != "37") {
                    showToast(context.getString(R.string.personal_gateway_tip_not_gateway))
                    return@subscribe
                }
                // When isComm is false, nothing is added until the dialog callback runs. MSN03 and
                // MSN02 then call addGateway, MSN11 skips the add and goes to the wireless setup
                // screen, and any other deviceType does nothing.
                if (!bean.isComm) {//是否没有网络
                    Components.showMessageNegativeDelDialog2(context,
                        context.getString(R.string.personal_gateway_join_title),
                        context.getString(R.string.personal_gateway_join_tip1),
                        { _ ->
                            if (bean.deviceType == "MSN03" || bean.deviceType == "MSN02") { //有线，先接入网关
                                // The type sent to addGateway is the scanned bean.type, which by
                                // this point is "1037" or "37".
                                GatewayInteractor
                                    .addGateway(code, placeId, bean.type)
                                    .subscribe({
                                        // The same GatewayBean object fills the adapter row and is
                                        // also handed to the setup screen.
                                        val mGateway = it as GatewayBean
                                        if (bean.deviceType == "MSN03") {//网线

                                            // The row and event 268 come before the second dialog,
                                            // so the list already shows the gateway whatever the
                                            // user picks there.
                                            adapter.addData(mGateway)
                                            RxBus.getDefault().post(BusEvent(268))
                                            Components.showMessageNegativeDelDialog2(context,
                                                context.getString(R.string.personal_gateway_join_title2),
                                                context.getString(R.string.personal_gateway_join_tip2),
                                                { _ ->
                                                    val intent = Intent(context,
                                                        AddNetOneActivity::class.java)
                                                    // AddNetOneActivity reads the added gateway under
                                                    // the key "gateway".
                                                    intent.putExtra("gateway", mGateway)
                                                    context.startActivity(intent)
                                                })
                                        } else if (bean.deviceType == "MSN02") {
                                            adapter.addData(mGateway)
                                            RxBus.getDefault().post(BusEvent(268))
                                            // For MSN02 the route opens at once with no second
                                            // dialog, and it carries both the gateway and placeId.
                                            RouterUtil
                                                .build("/personal/activity/gatewayAddNetActivity")
                                                .withSerializable("gateway", mGateway)
                                                .withString("placeId", placeId)
                                                .launch()
                                        }
                                    }, {
                                        it.printStackTrace()
                                    })
                            } else if (bean.deviceType == "MSN11") { //无线
                                val intent = Intent(
                                    context,
                                    AddNetTwoActivity::class.java
                                )
                                // This branch hands over the scan result instead of a GatewayBean,
                                // because addGateway has not been called for MSN11.
                                intent.putExtra("scanInfoBean", bean)
                                intent.putExtra("placeId", placeId)
                                context.startActivity(intent)
                            }
                        })
                } else {//网络正常
                    // When isComm is true, the gateway is added and listed with no dialog and no
                    // setup screen.
                    GatewayInteractor
                        .addGateway(code, placeId, bean.type)
                        .subscribe({
                            val mGateway = it as GatewayBean
                            adapter.addData(mGateway)
                            RxBus.getDefault().post(BusEvent(268))
                        }, {
                            it.printStackTrace()
                        })
                }
            }, {
                // Errors are only printed. The adapter stays unchanged and the user sees no
                // message.
                it.printStackTrace()
            })
    }

    /**
     * Binds the code to home.id through PersonalInteractor. Only a stat of "03" shows the success
     * toast, and the adapter is left alone, so the list changes only on the next getGateList.
     */
    fun addGate2(code: String, home: HomeBean) {
        PersonalInteractor
            .addGatewayid(code, home.id)
            .subscribe({ gate ->
                if (gate.stat == "03") {
                    showToast(context.getString(R.string.operationSuccess))
                }
            }, {
                it.printStackTrace()
            })
    }

    /**
     * The row is removed only after the server confirms the delete. position must still be that
     * gateway's index in the adapter when the response arrives.
     */
    fun delGate(id: String, position: Int, homeId: String) {
        PersonalInteractor
            .delGatewayid(id, homeId)
            .subscribe({
                // remove notifies the removal and the rows after it.
                adapter.remove(position)
                showToast(context.getString(R.string.operationSuccess))
            }, {
                it.printStackTrace()
            })
    }

    /**
     * placeId must be numeric, because toLong throws NumberFormatException before any request is
     * made. setList then drops any rows that addGate appended earlier.
     */
    fun getGateList() {
        GatewayInteractor
            .getHomeGateway(placeId.toLong())
            .subscribe({ list ->
                adapter.setList(list)
            }, {
                it.printStackTrace()
            })
    }

}
