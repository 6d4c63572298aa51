/*
 * ViewModel for a device settings screen. Dialogs from Components collect the user's choice, a
 * DeviceManagerInteractor or ControlInteractor request sends it to the server, and the success
 * callback updates the Device, assigns it to mDevice and posts RxBus events so other screens can
 * reload. Deleting and adding devices also drive a loading indicator, toasts and navigation.
 * onCreate must run before the camera branch of showPopup, because that branch uses rxPermissions.
 */
package com.evrivex.module_home.m

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.InputType
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.example.lib_common.base.AppManager
import com.example.lib_common.base.BaseApplication
import com.example.lib_common.base.BaseViewModel
import com.example.lib_common.bus.BusEvent
import com.example.lib_common.bus.RxBus
import com.example.lib_common.entity.Device
import com.example.lib_common.netservice2.control.ControlInteractor
import com.example.lib_common.netservice2.devicemanager.DeviceManagerInteractor
import com.example.lib_common.uiutils.IData
import com.example.lib_common.uiutils.RxTimerUtil
import com.example.lib_common.utils.AdcOutTime
import com.example.lib_common.utils.HomeHelper
import com.example.lib_common.utils.RouterUtil
import com.example.lib_common.widget.qm.Components
import com.evrivex.module_home.R
import com.evrivex.module_home.dialog.ActivationHintDialog
import com.tbruyelle.rxpermissions2.RxPermissions
import com.uuzuche.lib_zxing.activity.CaptureActivity
import java.io.Serializable

class DeviceSetModel(context: Context): BaseViewModel(context) {
    lateinit var rxPermissions: RxPermissions
    override fun onCreate() {
        super.onCreate()
        val activity=context as FragmentActivity
        // The context must be a FragmentActivity or this cast throws. Until this line runs,
        // reading the lateinit rxPermissions throws UninitializedPropertyAccessException.
        rxPermissions= RxPermissions(activity)
    }

    //设备
    var mDevice = MutableLiveData<Device>()

    //接口请求 区域
    /**
     * 设备重命名
     */
    fun upName(device: Device) {
        // The entered text is passed unchanged to renameDevice. No check for empty or blank input
        // is made here.
        Components.showInputTextDialog(
            context,
            context.getString(R.string.common_update_name),
        ) { name ->
            renameDevice(device, name)
        }
    }

    var actionSourceTypes: ArrayList<String> = arrayListOf(
        context.getString(R.string.home_bg_music_cycle_actionSourceType_local),
        context.getString(R.string.home_bg_music_cycle_actionSourceType_external),
        context.getString(R.string.home_bg_music_cycle_actionSourceType_ble)
    )
    var actionSourceType = MutableLiveData<String>()

    /**
     * 查看设备联动
     */
    fun showKeyList(device: Device) {
        // The dialog labels are built from this same list, so the chosen index `which` picks the
        // matching loop. Both extras are cast to Serializable, and the cast throws if either
        // object does not implement it.
        val loopDates = device.loopDates
        Components.showSingleChoiceDialog(
            context,
            context.getString(R.string.home_room_device_set_key_select),
            loopDates.map { it.loopName }.toTypedArray()
        ) { which ->
            RouterUtil.build("/home/activity/LinkageListActivity")
                .withSerializable("loop", loopDates[which] as Serializable)
                .withSerializable("device", device as Serializable)
                .launch()
        }
    }

    /**
     * 收藏
     */
    fun favoriteSet(device: Device, commonly: Boolean) {
        // On a shared home this returns without a request and without any feedback.
        if (HomeHelper.isShare()) {
            return
        }
        // The flag is stored inverted: commonly = true saves 0 and false saves 1. A failed request
        // puts the old flag back.
        val oldCommonly = device.commonly
        device.commonly = if (commonly) 0 else 1
        DeviceManagerInteractor.updateDeviceCommonly(device.id.toString(), device.commonly)
               .subscribe({
                      mDevice.value=device
                       upDeviceData(device)
                   },{
                       it.printStackTrace()
                       device.commonly = oldCommonly
                       mDevice.value=device
                   })
    }


    /**
     * 设备命名
     */
    fun deviceDataSet(device: Device){
        // Unlike renameDevice, this sends the name already stored on the device, so the caller
        // changes deviceName first. If the request fails, that local change stays.
        DeviceManagerInteractor.renameDevice(device.id.toString(), device.deviceName)
            .subscribe({
                mDevice.value=device
                upDeviceData(device)
            }, {
                it.printStackTrace()
            })
    }


    /**
     * 设备重命名. The device takes the name only once the server has it.
     */
    fun renameDevice(device: Device, name: String) {
        DeviceManagerInteractor.renameDevice(device.id.toString(), name)
            .subscribe({
                device.deviceName=name
                mDevice.value=device
                upDeviceData(device)
            }, {
                it.printStackTrace()
            })
    }

    /**
     * 修改设备房间
     */
    fun updateDeviceRegionIndex(device: Device,oldRoomId:String) {
        // The caller has already set the new roomId on the device. oldRoomId is passed on so the
        // room the device left also gets a refresh event.
        DeviceManagerInteractor.updateDeviceRegionIndex(device.id.toString(), device.roomId)
            .subscribe({
                mDevice.value=device
                upDeviceData(device,oldRoomId)
            }, {
                it.printStackTrace()
            })
    }

    /**
     * 删除设备
     */
    fun delete(device: Device) {
        showLoading()
        DeviceManagerInteractor.deleteDevice(device.id.toString(), device.deviceType)
            .doFinally {
                dismissLoading()
            }
            .subscribe({
                deleteDeviceSuccess(device)
            }, {
                it.printStackTrace()
            })
    }

    var activationHintDialog: ActivationHintDialog? = null

    /**
     * Set to true by both upDeviceData overloads and reset by dleOutTime. When dleOutTime's timer
     * fires while this is still false, it shows the timeout toast.
     */
    var dleDeviceResult = false
    fun upDeviceData(device: Device) {
        dleDeviceResult=true
        // Event 279 carries no payload, 278 carries the device's room id, and 305 carries the
        // device itself.
        RxBus.getDefault().post(BusEvent(279))
        RxBus.getDefault().post(BusEvent(278,device.roomId))
        RxBus.getDefault().post(BusEvent(305,device))
    }
    fun upDeviceData(device: Device,oldRoomId:String) {
        dleDeviceResult=true
        RxBus.getDefault().post(BusEvent(279))
        RxBus.getDefault().post(BusEvent(278,device.roomId))
        // A second 278 event goes out for the old room id, so both the new room and the old room
        // receive one.
        RxBus.getDefault().post(BusEvent(278,oldRoomId))
        RxBus.getDefault().post(BusEvent(305,device))
    }
    fun deleteDeviceSuccess(device: Device) {
        // The dialog may never have been assigned, hence the safe call.
        activationHintDialog?.dismiss()
        RxBus.getDefault().post(BusEvent(279))
        RxBus.getDefault().post(BusEvent(278, device.roomId))
        showToast(context.getString(R.string.device_delete_success))
        // After 200 ms this routes to the home activity. CLEAR_TOP with SINGLE_TOP finishes the
        // activities above an existing instance and reuses that instance instead of creating a new
        // one.
        Handler(Looper.getMainLooper()).postDelayed({
            RouterUtil.build("/main/activity/homeActivity")
                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .launch(context)
        }, 200)
    }

    private fun dleOutTime() {
        // The flag is reset before the timer starts, so only an upDeviceData call made after this
        // point stops the timeout toast.
        dleDeviceResult=false
        RxTimerUtil.timer(5L) {
            // The callback acts only when it delivers exactly 0L. Any other value, or null, is
            // ignored.
            if (it != null && it==0L) {
                if (!dleDeviceResult) {
                    dismissLoading()
                    showToast(context.getString(R.string.home_delete_device_timeout))
                }
            }
        }
    }


    /**
     * 设置设备的输入源类型
     */
    fun actionSource(device: Device, source: Int) {
        ControlInteractor.actionSource(device.id.toString(), source)
            .subscribe({
                device.actionSourceType = source.toString()
                mDevice.value = device
            }, {
                it.printStackTrace()
            })
    }

    //网关 区域
    /**
     * 添加设备
     */
    fun showPopup(device: Device) {
        val list = arrayOf(
            context.getString(R.string.scan_code_to_add),
            context.getString(R.string.input_id)
        )
        // `which` may be null, in which case nothing happens. Index 0 starts the camera scan and
        // index 1 opens manual entry.
        Components.showSingleChoiceDialog(context, list) { which ->
            if (which != null) {
                if(which==0){
                    rxPermissions.request(Manifest.permission.CAMERA)
                        .subscribe {
                            if (it){
                                // If camera permission is granted, the scanner starts with request
                                // code 1. If it is refused, only a toast is shown.
                                startActivityForResult(Intent(context, CaptureActivity::class.java),1)
                            }else{
                                showToast(context.getString(R.string.common_please_permission))
                            }

                        }
                }else if (which==1){
                    // The input is numeric and limited to IData.digits. The entered code goes to
                    // addDevice together with the device being configured.
                    Components.showInputTextMyDialog(
                        context,
                        context.getString(R.string.home_device_enter_number),
                        InputType.TYPE_CLASS_NUMBER,
                        IData.digits
                    ) { name ->
                        addDevice(name, device)
                    }
                }
            }
        }
    }


    private fun addOutTime(){
        AdcOutTime.startOutTimeListener("add") {
            if (it){
            }
        }
    }

    fun addDevice(code: String, device: Device) {
        val gateways = BaseApplication.getInstance().gateways
        val currentHome = BaseApplication.getInstance().currentHome
        // The device needs a gateway with a non-empty gatewayId before anything else runs.
        // dismissLoading is called here so a caller that already showed loading gets it cleared.
        if (device.gateway == null) {
            showToast(context.getString(R.string.home_dev_set_gateway_needed))
            dismissLoading()
            return
        } else {
            if (TextUtils.isEmpty(device.gateway.gatewayId)) {
                showToast(context.getString(R.string.home_device_set_gateway_not_active))
                dismissLoading()
                return
            }
        }

        // An empty code returns quietly after the gateway checks, without a toast and without
        // showing loading.
        if (code.isEmpty()) return
        showLoading()

        // Adding takes two steps: scanDevice checks the code against the current home, and only on
        // success does deviceActivation run. doOnError clears loading if the scan fails, and the
        // activation's doFinally clears it afterwards.
        DeviceManagerInteractor.scanDevice(code, BaseApplication.getInstance().currentHome.id)
            .doOnError {
                dismissLoading()
            }
            .subscribe({ deviceType ->
                showLoading()
                DeviceManagerInteractor.deviceActivation(
                        code,
                        device.homeId.toLong(),
                        device.id.toLong(),
                        device.deviceId
                ).doFinally {
                        dismissLoading()
                    }.subscribe({
                        showToast(context.getString(R.string.device_add_search_tip4))
                        RxBus.getDefault().post(BusEvent(278, device.roomId))
                        RxBus.getDefault().post(BusEvent(279))
                        // 1000 ms after the success toast, AppManager's finishAllBugMainActivity
                        // is called.
                        Handler(Looper.getMainLooper()).postDelayed({
                            AppManager.getAppManager().finishAllBugMainActivity()
                        }, 1000)
                    }, {
                        it.printStackTrace()
                    })
            }, {
                it.printStackTrace()
            })
    }




    /**
     * Runs the same gateway and empty-code checks as addDevice but skips scanDevice and activates
     * the code directly. On success it shows a different toast and posts only event 265.
     */
    fun addDevice2(code: String, device: Device) {
        val gateways = BaseApplication.getInstance().gateways
        val currentHome = BaseApplication.getInstance().currentHome
        if (device.gateway == null) {
            showToast(context.getString(R.string.home_dev_set_gateway_needed))
            dismissLoading()
            return
        } else {
            if (TextUtils.isEmpty(device.gateway.gatewayId)) {
                showToast(context.getString(R.string.home_device_set_gateway_not_active))
                dismissLoading()
                return
            }
        }
        if (code.isEmpty()) return
        showLoading()
        DeviceManagerInteractor.deviceActivation(
                code,
                device.homeId.toLong(),
                device.id.toLong(),
                device.deviceId
        ).doFinally {
                    dismissLoading()
                }.subscribe({
                    showToast(context.getString(R.string.home_room_device_set_activation_device_success))
                    RxBus.getDefault().post(BusEvent(265))
                }, {
                     it.printStackTrace()
                })
    }

    fun addNet(device: Device) {
    }


}
