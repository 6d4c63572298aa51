/*
 * Loads the current home from a JSON string cached in preferences, fetches that home's rooms and
 * gateways, and adds devices through backend calls chosen by device type. initHome must run first,
 * because every other request method returns early, or returns an empty Observable, while homeBean
 * is null. Results reach the screen through the rooms and addResult LiveData and through RxBus
 * events that carry the room id. Some add paths wait for the user to confirm in an
 * ActivationHintDialog, then call a second endpoint and start addOutTime's timer. dis1 to dis3
 * each hold one in-flight request, which is closed before that slot is reused and again in
 * onDestroy.
 */
package com.lorvanix.m

import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.example.lib_common.R
import com.example.lib_common.base.BaseViewModel
import com.example.lib_common.bus.BusEvent
import com.example.lib_common.bus.RxBus
import com.example.lib_common.entity.GatewayBean
import com.example.lib_common.entity.HomeBean
import com.example.lib_common.entity.RoomBean
import com.example.lib_common.entity2.AddDeviceTypeBean
import com.example.lib_common.netservice.dev.DeviceInteractor
import com.example.lib_common.netservice2.devicemanager.DeviceManagerInteractor
import com.example.lib_common.netservice2.homemanager.HomeManagerInteractor
import com.example.lib_common.uiutils.PreferencesUtils
import com.example.lib_common.uiutils.RxTimerUtil
import com.example.lib_common.utils.DisposeUtil
import com.example.lib_common.utils.GsonUtils
import com.example.lib_common.utils.toInt
import com.lorvanix.dialog.ActivationHintDialog
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

private const val TAG = "AddDeviceInfoModel"

class AddDeviceInfoModel : BaseViewModel() {
    private var homeBean: HomeBean? = null
    private var dis1: Disposable? = null
    private var dis2: Disposable? = null
    private var dis3: Disposable? = null
    /**
     * Filled only by getRooms_2; a failed request sets an empty list, so observers still get a
     * value.
     */
    var rooms = MutableLiveData<List<RoomBean>>()
    /**
     * Starts as null, becomes true after a confirmed add, and becomes false 1500 ms after
     * addOutTime reports a timeout.
     */
    var addResult = MutableLiveData<Boolean>(null)
    /**
     * Read by addOutTime's timer callback: a timeout is reported only while this is still false,
     * and addOutTime resets it each time it starts.
     */
    var addDeviceResult: Boolean = false
    var activationHintDialog: ActivationHintDialog? = null

    /**
     * Must be called before the other request methods, since they all read homeBean.
     */
    fun initHome() {
        val cacheHome = PreferencesUtils.getString(context, "home")
        homeBean = GsonUtils.gson.fromJson(
            cacheHome,
            HomeBean::class.java
        )
    }

    fun getRooms_2() {
        // Both id and isSelf are required; if either is null, nothing loads and rooms keeps its
        // old value.
        val homeCode = homeBean?.id ?: return
        val isSelf = homeBean?.isSelf ?: return
        showLoading()
        // Closing the earlier request stops a late response from overwriting a newer room list.
        DisposeUtil.close(dis1)
        dis1 = HomeManagerInteractor.getRooms(homeCode, isSelf)
            .doFinally { dismissLoading() }
            .subscribe({
                rooms.value = it
            }, {
                it.printStackTrace()
                rooms.value = emptyList()
            })
    }

    fun addDevice(dev: AddDeviceTypeBean, gateIndex: String, commonly: Boolean, deviceName: String, roomId: String) {
        val homeNumber = homeBean?.id ?: return
        // Types 1037, 37, 39 and 11 never call showLoading here; every other type does.
        when(dev.deviceType) {
            "1037", "37", "39", "11" -> when(dev.deviceType) {
                "1037","37" -> {}
                "39","11" ->{
                    DisposeUtil.close(dis2)
                    // On success it shows a toast, sets addResult to true and posts event 278 with
                    // roomId, then event 279.
                    dis2 = DeviceInteractor.addDevice(dev.barCode, deviceName, gateIndex, roomId, homeNumber)
                        .doFinally { dismissLoading() }
                        .subscribe({
                            showToast(context.getString(R.string.device_add_search_tip4))
                            addResult.value = true
                            RxBus.getDefault().post(BusEvent(278, roomId))
                            RxBus.getDefault().post(BusEvent(279))
                        }, {
                            it.printStackTrace()
                        })
                }
            }
            else -> {
                // Every type in this branch shows loading first. The 1040 and default paths have
                // no doFinally, so on success loading stays visible until the success handler,
                // addOutTime's timer or a dialog dismisses it.
                showLoading()
                // Types 40 and 42 use addDevice102 and count as added on success; 1040 uses
                // addInfrared; every other type uses addDevice200.
                when(dev.deviceType) {
                    "40","42" -> {
                        DisposeUtil.close(dis2)
                        dis2 = DeviceInteractor.addDevice102(dev.barCode, deviceName, gateIndex, roomId, homeNumber, false.toInt())
                            .doFinally { dismissLoading() }
                            .subscribe({ device ->
                                addResult.value = true
                                RxBus.getDefault().post(BusEvent(278, roomId))
                                RxBus.getDefault().post(BusEvent(279))
                            }, {
                                it.printStackTrace()
                            })
                    }
                    "1040" -> {
                        DisposeUtil.close(dis2)
                        dis2 = DeviceInteractor.addInfrared(dev.barCode, deviceName, gateIndex, roomId, homeNumber, false.toInt())
                            .subscribe({ device ->
                                val mark = device.mark
                                // A mark other than 1, including null, counts as added at once; a
                                // mark of exactly 1 asks the user to confirm first.
                                if (mark == null || mark != 1) {
                                    dismissLoading()
                                    addResult.value = true
                                    RxBus.getDefault().post(BusEvent(278, roomId))
                                    RxBus.getDefault().post(BusEvent(279))
                                } else {
                                    dismissLoading()
                                    // A new dialog replaces the field each time this path runs.
                                    activationHintDialog = ActivationHintDialog(1)
                                    activationHintDialog?.setListener { integer: Int? ->
                                        if (integer==null||integer != 1) {
                                            Log.d(TAG, "放弃添加")
                                        }else{
                                            showLoading()
                                            DisposeUtil.close(dis3)
                                            dis3 = DeviceInteractor.addDevicePush201(dev.barCode, deviceName, gateIndex, roomId, homeNumber, false.toInt())
                                                .doFinally { dismissLoading() }
                                                .subscribe({
                                                    // Success here does not set addResult; it starts the
                                                    // timeout check instead.
                                                    addOutTime(roomId)
                                                }, {
                                                    it.printStackTrace()
                                                })
                                        }
                                    }
                                    // context must be a FragmentActivity, otherwise this cast
                                    // throws a ClassCastException.
                                    activationHintDialog?.show((context as FragmentActivity).supportFragmentManager, "javaClass")
                                }
                            }, {
                                dismissLoading()
                                it.printStackTrace()
                            })
                    }
                    else -> {
                        DisposeUtil.close(dis2)
                        dis2 = DeviceInteractor.addDevice200(dev.barCode, deviceName, gateIndex, roomId, homeNumber, false.toInt())
                            .subscribe({ device ->
                                val mark = device.mark
                                // For these types a mark other than 1 does not mark the device as
                                // added; loading stays visible while addOutTime waits.
                                if (mark == null || mark != 1) {
                                    addOutTime(roomId)
                                } else {
                                    dismissLoading()
                                    activationHintDialog = ActivationHintDialog(1)
                                    activationHintDialog?.setListener { integer: Int? ->
                                        if (integer==null||integer != 1) {
                                            Log.d(TAG, "放弃添加")
                                        }else{
                                            showLoading()
                                            DisposeUtil.close(dis3)
                                            dis3 = DeviceInteractor.forcedAddDevice200(dev.barCode, deviceName, gateIndex, roomId, homeNumber, false.toInt())
                                                .doFinally { dismissLoading() }
                                                .subscribe({
                                                    addOutTime(roomId)
                                                }, {
                                                    it.printStackTrace()
                                                })
                                        }
                                    }
                                    activationHintDialog?.show((context as FragmentActivity).supportFragmentManager, "javaClass")
                                }
                            }, {
                                // These error handlers dismiss loading themselves because their
                                // chains have no doFinally.
                                dismissLoading()
                                it.printStackTrace()
                            })
                    }
                }
            }
        }
    }

    /**
     * Sends a single DeviceManagerInteractor request with QMUI loading and, on success, also posts
     * event 277. roomId must parse as a Long, or toLong throws before any request is made. This
     * subscription is not stored in any dis field.
     */
    fun addDevice(addDeviceTypeBean: AddDeviceTypeBean, isChecked: Boolean, deviceName: String, roomId: String, isAddGateway: Int) {
        val homeCode = homeBean?.id ?: return
        showQMUILoading("")
        DeviceManagerInteractor.addDevice(addDeviceTypeBean.barCode, 0, addDeviceTypeBean.iconImage, deviceName, addDeviceTypeBean.deviceType, 0L, isChecked, homeCode.toLong(), roomId.toLong(), isAddGateway)
            .doFinally { dismissQMUILoading() }
            .subscribe({
                addResult.value = true
                RxBus.getDefault().post(BusEvent(278, roomId))
                RxBus.getDefault().post(BusEvent(279))
                RxBus.getDefault().post(BusEvent(277))
            }, {
               it.printStackTrace()
            })
    }

    /**
     * Loading starts when this is called, but the request runs only when the caller subscribes;
     * doFinally dismisses loading after completion, an error or disposal.
     */
    fun getGatewayList(): Observable<List<GatewayBean>> {
        val homeCode = homeBean?.id ?: return Observable.empty()
        showLoading()
        return HomeManagerInteractor.getHomeGateway(homeCode)
            .doFinally { dismissLoading() }
    }


    /**
     * The timer callback reports a timeout only when it receives 0L while addDeviceResult is still
     * false; it then dismisses loading, shows a toast and refreshes both events.
     */
    private fun addOutTime(roomId: String) {
        addDeviceResult = false
        RxTimerUtil.timer(5) {
            if (it != null && it == 0L && !addDeviceResult) {
                dismissLoading()
                showToast("添加设备超时，请检查设备后重试！")
                upDeviceData(roomId)
                // addResult is set to false 1500 ms later on the main looper, which leaves the
                // toast on screen before observers react.
                Handler(Looper.getMainLooper()).postDelayed({
                    addResult.setValue(false)
                }, 1500)
            }
        }
    }

    /**
     * Posts 279 before 278, which is the reverse of the order used on the success paths.
     */
    fun upDeviceData(roomId: String) {
        RxBus.getDefault().post(BusEvent(279))
        RxBus.getDefault().post(BusEvent(278, roomId))
    }

    override fun onDestroy() {
        super.onDestroy()
        DisposeUtil.close(dis1)
        DisposeUtil.close(dis2)
        DisposeUtil.close(dis3)
    }

}
