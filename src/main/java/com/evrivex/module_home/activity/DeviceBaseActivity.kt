/*
 * Base screen for one device: it reads the Device from the launching Intent, shows its name as the
 * title and opens DeviceSetActivity from the right menu, copying mark and actionSourceType back
 * when that screen returns a Device. During initData it may request the device's status using the
 * gateway's MQTT settings. It listens on RxBus, where state notices are routed by device type to
 * the upState1 or upState1066 hooks that subclasses override, and are then uploaded as a log. It
 * also runs activation: active asks for confirmation, then activates with the stored bar code or
 * lets the user scan or type one, and ends by posting two bus events.
 */
package com.evrivex.module_home.activity

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.MutableLiveData
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.example.lib_common.R
import com.example.lib_common.adc.entity.device.MqContext
import com.example.lib_common.base.AppManager
import com.example.lib_common.base.BaseActivity
import com.example.lib_common.base.BaseApplication
import com.example.lib_common.base.BaseViewModel
import com.example.lib_common.base.MyActivityContract
import com.example.lib_common.bus.BusEvent
import com.example.lib_common.bus.RxBus
import com.example.lib_common.entity.Device
import com.example.lib_common.entity2.AddDeviceTypeBean
import com.example.lib_common.entity2.ControlResult
import com.example.lib_common.netservice2.control.ControlInteractor
import com.example.lib_common.netservice2.devicemanager.DeviceManagerInteractor
import com.example.lib_common.uiutils.IData
import com.example.lib_common.utils.MLog
import com.example.lib_common.widget.qm.Components
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.evrivex.module_home.activity.set.DeviceSetActivity
import com.tbruyelle.rxpermissions2.RxPermissions
import com.uuzuche.lib_zxing.activity.CaptureActivity
import java.io.Serializable

abstract class DeviceBaseActivity<V : ViewBinding, VM : BaseViewModel> : BaseActivity<V, VM>() {
    /**
     * Set from the Intent in onCreate; it is replaced as a whole when the event the log labels
     * DEV_SETKEY_SUCCESS arrives.
     */
    lateinit var device: Device
    lateinit var rxPermissions: RxPermissions
    /**
     * Launches the settings screen through a contract built around intentSet; its callback copies
     * fields back into device.
     */
    lateinit var roomResult: ActivityResultLauncher<String>
    lateinit var intentSet: Intent

    val devOpen = "241"
    val devClose = "242"
    val devStop = "240"
    val devCut = "243"
    val devTrigger = "239"
    val switchOn = "64"
    val switchOff = "0"
    val REQUESTCODE = 200
    /**
     * Publishes the replacement Device from the DEV_SETKEY_SUCCESS event, so observers see the new
     * object rather than a change inside the old one.
     */
    var mDevice: MutableLiveData<Device> = MutableLiveData()
    /**
     * device and rxPermissions are assigned before super.onCreate, so they are ready for any hooks
     * the base class runs during it. The cast throws if the "device" extra is missing or is not a
     * Device.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val serializableExtra = intent.getSerializableExtra("device")
        device = serializableExtra as Device
        rxPermissions = RxPermissions(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * The bus event code that eventComing treats as a state notice; subclasses can override it to
     * listen for a different code.
     */
    protected open fun getStateNoticeType(): Int {
        return 252
    }

    override fun initData() {
        if (openQueryDeviceState()) {
            queryDeviceState()
        }
    }

    /**
     * Subclasses return false to skip the initial status request in initData.
     */
    protected open fun openQueryDeviceState(): Boolean {
        return true
    }

    /**
     * registerForActivityResult has to run before the activity reaches STARTED, which is why the
     * launcher is created here rather than on click. Only mark and actionSourceType are taken from
     * the returned Device; a null result leaves device unchanged.
     */
    override fun initParam() {
        intentSet = Intent(this, DeviceSetActivity::class.java)
        intentSet.putExtra("device", device as Serializable)
        roomResult =
            registerForActivityResult(MyActivityContract(intentSet)) { result: Device? ->
                if (result != null) {
                    device.mark = result.mark
                    device.actionSourceType = result.actionSourceType
                }
            }
    }

    override fun rightMenuVisibility(): Int {
        return View.VISIBLE
    }

    /**
     * The extra is put again before each launch because the contract holds this same Intent
     * object, so the settings screen receives the current device, including any mark changed since
     * initParam.
     */
    override fun rightMenuClick(): View.OnClickListener {
        return View.OnClickListener {
            intentSet.putExtra("device", device as Serializable)
            roomResult.launch("")
        }
    }

    override fun rightMenuIcon(): Int {
        return R.mipmap.icon_menus
    }

    override fun getTitleText(): CharSequence {
        return device.deviceName
    }

    override fun getSubTitleText(): CharSequence {
        return ""
    }

    override fun registerRxBus(): Boolean {
        return true
    }

    /**
     * Requests the device's status only for types not excluded by the category lists in
     * BaseApplication, and only when the gateway is present and not marked. A list that is null
     * excludes nothing.
     */
    private fun queryDeviceState() {
        MLog.d("DeviceBaseActivity--queryDeviceState device type==>" + device.deviceType)
        val list1 = BaseApplication.getInstance().deviceTypeListBean?.switches
        val listVol = BaseApplication.getInstance().deviceTypeListBean?.music
        val list3 = BaseApplication.getInstance().deviceTypeListBean?.infrared
        val list4 = BaseApplication.getInstance().deviceTypeListBean?.sensors
        val list = BaseApplication.getInstance().deviceTypeListBean?.voiceClass
        // Music, sensor, infrared and voice-class devices are not queried
        if (listVol != null) {
            if(BaseApplication.getInstance().deviceTypeListBean.music.contains(device.deviceType)){
                return
            }
        }
        if (list4 != null) {
            if (BaseApplication.getInstance().deviceTypeListBean.sensors.contains(device.deviceType)) {
                return
            }
        }
        if (list3 != null) {
            if (BaseApplication.getInstance().deviceTypeListBean.infrared.contains(device.deviceType)) {
                return
            }
        }
        // A voice-class type is skipped only when it is not also listed among switches; a type
        // found in both lists is still queried.
        if (list1 != null) {
            if (!BaseApplication.getInstance().deviceTypeListBean.switches.contains(device.deviceType)) {
                if (list != null) {
                    if (BaseApplication.getInstance().deviceTypeListBean.voiceClass.contains(device.deviceType)) {
                        return
                    }
                }
            }
        }
        if (device.gateway == null) {
            ToastUtils.showShort(R.string.gateway_null)
            return
        }
        // A non-zero mark blocks the query; it is reset to 0 by the DEV_ADD_SUCCESS event and by a
        // successful addDevice2.
        if (device.mark != 0) {
            ToastUtils.showShort(R.string.query_device_status_mark)
            return
        }
        val home = BaseApplication.getInstance().currentHome
        // Every gateway and device field passed to getDeviceStatus must be non-null; if any is
        // missing, the method returns without a toast.
        if (device.gateway != null && device.gateway.gatewayId != null && device.gateway.gatewayVersion != null
            && device.gateway.type != null && device.gateway.mqttReadTopic != null
            && device.gateway.mqttHost != null && device.gateway.mqttPort != null
            && device.gateway.adcKey != null && device.barCode != null && device.deviceId != null && device.deviceType != null
        ) {
            // Null room addresses are replaced on the shared device object, so the change persists
            // after this call.
            if (device.indoorAddress == null) {
                device.indoorAddress = ""
            }
            if (device.outdoorAddress == null) {
                device.outdoorAddress = ""
            }
            val gateway = device.gateway
            gateway?.run {
                ControlInteractor.getDeviceStatus(
                    device.barCode,
                    gatewayId,
                    gatewayVersion,
                    device.deviceId,
                    type,
                    device.deviceType,
                    mqttHost,
                    mqttReadTopic,
                    mqttPort,
                    adcKey,
                    device.indoorAddress,
                    device.outdoorAddress
                )
                    .doFinally { }
                    .subscribe({ result: ControlResult -> },
                        { e: Throwable -> e.printStackTrace() })
            }

        }
    }


    protected open fun upState(context: MqContext) {}


    /**
     * Null events are ignored. A state notice is first routed to the type hooks and then logged;
     * the other two codes update device directly.
     */
    override fun eventComing(ev: BusEvent?) {
        if (ev != null) {
            val data = ev.data
            if (ev.what == getStateNoticeType()) {
                MLog.d("DeviceBaseActivity-->DEVICE_STATE")
                ordinaryAction1(device, data)
                // Gson turns data into a string, which is parsed back into a JsonObject; data must
                // serialize to a JSON object, otherwise asJsonObject throws.
                val to = GsonUtils.getGson().toJson(data)
                val asJsonObject = JsonParser().parse(to).asJsonObject
                uploadLog(device, asJsonObject)
            } else if (ev.what == 265) {
                MLog.d("DeviceBaseActivity-->DEV_ADD_SUCCESS")
                device.mark = 0
            } else if (ev.what == 305) {
                MLog.d("DeviceBaseActivity-->DEV_SETKEY_SUCCESS")
                // The event payload must be a Device or the cast throws; the new object replaces
                // the old one and is pushed to mDevice.
                device = data as Device
                mDevice.value = device
            }
        }
    }

    /**
     * Hook for state updates, with a category string such as "switch", "curtain" or "dimmer"
     * chosen from the device type; the default does nothing.
     */
    protected open fun upState1(data: Any, type: String) {

    }

    /**
     * Separate hook used only for type "1066", called with category "curtain".
     */
    protected open fun upState1066(data: Any, type: String) {
    }

    /**
     * Routes by fixed type codes instead of the server-provided lists used in ordinaryAction1. The
     * first matching array wins, and a type in none of them is not dispatched.
     */
    private fun ordinaryAction(device: Device, data: Any) {
        val swIDs = arrayOf("1022", "1043", "1060","1061","1062","1063", "1070", "1071", "1072", "1073", "1074", "1075", "1076", "107F","1050","1051","1052","1053","1054","107D","107F")
        val intIDs = arrayOf("1055", "1023")
        val interactions = arrayOf("1056")
        val airIds = arrayOf("107C")
        val curtainIds = arrayOf("1067", "1078", "1079", "107A", "107B")
        val curtainIds1066 = arrayOf("1066")
        val dimmerIds = arrayOf("106A", "106B", "106C", "106D", "106E")
        val lockIds = arrayOf("1064")
        val sensorIds1 = arrayOf("1059")
        val sensorIds2 = arrayOf("1058")
        when {
            swIDs.contains(device.deviceType) -> {
                upState1(data, "switch")
            }
            intIDs.contains(device.deviceType) -> {
                upState1(data, "interactions")
            }
            interactions.contains(device.deviceType) -> {
                upState1(data, "interactions")
            }
            airIds.contains(device.deviceType) -> {
                upState1(data, "thermostat")
            }
            curtainIds.contains(device.deviceType) -> {
                upState1(data, "curtain")
            }
            curtainIds1066.contains(device.deviceType) -> {
                upState1066(data, "curtain")
            }
            dimmerIds.contains(device.deviceType) -> {
                upState1(data, "dimmer")
            }
            lockIds.contains(device.deviceType) -> {
                upState1(data, "lock")
            }
        }
    }

    /**
     * Routes state data by checking the lists in deviceTypeListBean in order, and the first match
     * wins. For example, a type that is both a switch and a sensor gets "switch", and a type found
     * in no list triggers no hook.
     */
    private fun ordinaryAction1(device: Device, data: Any) {
        val curtainIds1066 = arrayOf("1066")
        val deviceType = device.deviceType
        when {
            BaseApplication.getInstance().deviceTypeListBean.switches.contains(deviceType) -> {
                upState1(data, "switch")
            }
            BaseApplication.getInstance().deviceTypeListBean.sensors.contains(deviceType) -> {
                upState1(data, "sensors")
            }
            BaseApplication.getInstance().deviceTypeListBean.airConditioners.contains(deviceType) -> {
                upState1(data, "thermostat")
            }
            // Checked before the curtains list, so "1066" goes to upState1066 even if the server
            // also lists it as a curtain.
            curtainIds1066.contains(deviceType) -> {
                upState1066(data, "curtain")
            }
            BaseApplication.getInstance().deviceTypeListBean.curtains.contains(deviceType) -> {
                upState1(data, "curtain")
            }
            BaseApplication.getInstance().deviceTypeListBean.dimming.contains(deviceType) -> {
                upState1(data, "dimmer")
            }
            BaseApplication.getInstance().deviceTypeListBean.rgbDimming.contains(deviceType) -> {
                upState1(data, "dimmer")
            }
            BaseApplication.getInstance().deviceTypeListBean.lrDimming.contains(deviceType) -> {
                upState1(data, "dimmer")
            }
            BaseApplication.getInstance().deviceTypeListBean.doorLock.contains(deviceType) -> {
                upState1(data, "lock")
            }
            BaseApplication.getInstance().deviceTypeListBean.inductor.contains(deviceType) -> {
                upState1(data, "inductor")
            }
            BaseApplication.getInstance().deviceTypeListBean.airConditionControlle.contains(deviceType) -> {
                upState1(data, "thermostat")
            }
            // This is the only list reached through a safe call; when wallHangingStove is null the
            // branch does not match.
            BaseApplication.getInstance().deviceTypeListBean.wallHangingStove?.contains(deviceType) == true -> {
                upState1(data, "wallHangingStove")
            }
        }
    }

    /**
     * The choice passed to the dialog callback is not used; after confirmation, an empty bar code
     * leads to the scan-or-type chooser, otherwise activation starts right away with the stored
     * code.
     */
    fun active(device: Device) {
        Components.showMessageNegativeDelDialog2(
            this,
            getString(com.evrivex.module_home.R.string.common_dialog_title_tip),
            getString(com.evrivex.module_home.R.string.home_room_device_control_need_active)
        ) { type ->
            if (TextUtils.isEmpty(device.barCode)) {

                showPopup(device)
            } else {
                addDevice2(device.barCode, device)
            }
        }
    }

    /**
     * Choice 0 asks for the camera permission and then opens the scanner with request code 1;
     * choice 1 opens a text input restricted to IData.digits and passes the entry to addDevice.
     */
    fun showPopup(device: Device) {
        val accordDialog2 = arrayOf(
            getString(com.evrivex.module_home.R.string.scan_code_to_add),
            getString(com.evrivex.module_home.R.string.input_id)
        )
        Components.showSingleChoiceDialog(
            this,
            accordDialog2
        ) { item ->
            if (item == 0) {
                rxPermissions.request(Manifest.permission.CAMERA).subscribe { granted ->
                    if (granted) {
                        startActivityForResult(Intent(this, CaptureActivity::class.java), 1)
                    } else {
                        viewModel.showToast(getString(com.evrivex.module_home.R.string.common_please_permission))
                    }
                }
            } else if (item == 1) {
                Components.showInputTextMyDialog(
                    this,
                    getString(com.evrivex.module_home.R.string.home_device_enter_number),
                    2,
                    IData.digits
                ) { text: String ->
                    addDevice(text, device)
                }
            }
        }
    }

    /**
     * Activation from a new bar code: scanDevice is called first, and only after it succeeds is
     * deviceActivation called. Failures are printed, and an empty bar code does nothing, with no
     * message.
     */
    fun addDevice(barCode: String, device: Device) {
        val gateways = BaseApplication.getInstance().gateways
        val home = BaseApplication.getInstance().currentHome
        // dismissLoading on the early returns clears any loading state shown before this call.
        if (device.gateway == null) {
            viewModel.showToast(getString(com.evrivex.module_home.R.string.home_dev_set_gateway_needed))
            viewModel.dismissLoading()
            return
        }
        if (TextUtils.isEmpty(device.gateway.gatewayId)) {
            viewModel.showToast(getString(com.evrivex.module_home.R.string.home_device_set_gateway_not_active))
            viewModel.dismissLoading()
            return
        }
        if (!TextUtils.isEmpty(barCode)) {
            viewModel.showLoading()
            DeviceManagerInteractor.scanDevice(barCode, BaseApplication.getInstance().currentHome.id)
                .doOnError {
                    viewModel.dismissLoading()
                }
                .subscribe(
                    { bean: AddDeviceTypeBean ->
                        viewModel.showLoading()
                        DeviceManagerInteractor.deviceActivation(
                            barCode,
                            device.homeId.toLong(),
                            device.id.toLong(),
                            device.deviceId
                        ).doFinally { viewModel.dismissLoading() }.subscribe(
                            {
                                viewModel.showToast(getString(com.evrivex.module_home.R.string.device_add_search_tip4))
                                // Posts code 278 with the room id and then code 279. After 1000 ms
                                // on the main looper, AppManager closes activities through
                                // finishAllBugMainActivity.
                                RxBus.getDefault().post(BusEvent(278,device.roomId))
                                RxBus.getDefault().post(BusEvent(279))
                                Handler(Looper.getMainLooper()).postDelayed({
                                    AppManager.getAppManager().finishAllBugMainActivity()
                                }, 1000)
                            },
                            { e: Throwable -> e.printStackTrace() })
                    },
                    { e: Throwable -> e.printStackTrace() })
        }
    }
    /**
     * Same checks as addDevice, but the bar code is already on the device, so scanDevice is
     * skipped. On success the screen stays open and mark is set to 0 locally, so queryDeviceState
     * no longer refuses the device.
     */
    fun addDevice2(barCode: String, device: Device) {
        val gateways = BaseApplication.getInstance().gateways
        val home = BaseApplication.getInstance().currentHome
        if (device.gateway == null) {
            viewModel.showToast(getString(com.evrivex.module_home.R.string.home_dev_set_gateway_needed))
            viewModel.dismissLoading()
            return
        }
        if (TextUtils.isEmpty(device.gateway.gatewayId)) {
            viewModel.showToast(getString(com.evrivex.module_home.R.string.home_device_set_gateway_not_active))
            viewModel.dismissLoading()
            return
        }
        if (!TextUtils.isEmpty(barCode)) {
            viewModel.showLoading()
            DeviceManagerInteractor.deviceActivation(
                barCode,
                device.homeId.toLong(),
                device.id.toLong(),
                device.deviceId
            ).doFinally { viewModel.dismissLoading() }.subscribe(
                {
                    viewModel.showToast(getString(com.evrivex.module_home.R.string.home_room_device_set_activation_device_success))
                    device.mark = 0
                    RxBus.getDefault().post(BusEvent(278,device.roomId))
                    RxBus.getDefault().post(BusEvent(279))
                }
                , { e: Throwable -> e.printStackTrace() })
        }
    }

    /**
     * Sends the state JSON to linkLog along with the device's id, type and home; the returned
     * string is discarded and errors are only printed.
     */
    fun uploadLog(device: Device, jsonObject: JsonObject) {
        ControlInteractor.linkLog(
            device.deviceId,
            device.deviceType,
            device.homeId.toLong(),
            "",
            6,
            jsonObject.toString()
        ).doFinally { }
            .subscribe({ result: String -> }, { e: Throwable -> e.printStackTrace() })
    }
}
