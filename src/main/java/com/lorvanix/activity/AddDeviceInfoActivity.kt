/*
 * Shows the confirmation screen for adding a device. It fills in the device's name, serial label
 * and icon, lets the user pick a room from a grid and a gateway from a dialog, and sends the add
 * request through viewModel.addDevice. initParam reads the "item" extra and registers two result
 * launchers. initViewObservable then builds the views, observes addResult and rooms, and starts
 * loading the home, the rooms and the gateways. For some types, submit first checks the gateway's
 * network status; when it is offline, gatewayAddNet opens a network-setup screen, and a successful
 * return there either retries the add or ends the screen. Subscriptions are kept in dis1 and
 * netStatusDis and released in onDestroy.
 */
package com.lorvanix.activity

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.lib_common.activity.AddNetOneActivity
import com.example.lib_common.activity.AddNetTwoActivity
import com.example.lib_common.activity.InfraRedAddNetActivity
import com.example.lib_common.base.BaseActivity
import com.example.lib_common.base.BaseApplication
import com.example.lib_common.bus.BusEvent
import com.example.lib_common.entity.Device
import com.example.lib_common.entity.DeviceLoop
import com.example.lib_common.entity.GatewayBean
import com.example.lib_common.entity.RoomBean
import com.example.lib_common.entity2.AddDeviceTypeBean
import com.example.lib_common.netservice2.devicemanager.DeviceManagerInteractor
import com.example.lib_common.utils.DeviceType
import com.example.lib_common.utils.DisposeUtil
import com.example.lib_common.widget.qm.Components
import com.example.lib_common.widget.recycler.GridSpacingItemDecoration
import com.lorvanix.R
import com.lorvanix.databinding.ActivityAddDeviceInfoBinding
import com.lorvanix.m.AddDeviceInfoModel
import com.qmuiteam.qmui.kotlin.onDebounceClick
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * 添加设备页面
 **/
class AddDeviceInfoActivity : BaseActivity<ActivityAddDeviceInfoBinding, AddDeviceInfoModel>() {

    /**
     * Taken from the "item" extra; when it is null, most methods here return without doing
     * anything.
     */
    private var deviceType: AddDeviceTypeBean? = null
    private var roomAdapter: BaseQuickAdapter<RoomBean, BaseViewHolder>? = null
    /**
     * The chosen room. It defaults to the first loaded room, and convert compares rooms by
     * equality to highlight this one.
     */
    private var selRoom: RoomBean? = null
    /**
     * Set either from the first gateway loaded in initGateway or from the dialog in showGateway,
     * and shown in tv_gateway as "name(id)".
     */
    private var selGateway: GatewayBean? = null
    /**
     * Filled only on the first tap of tv_gateway while it is empty; initGateway's load does not
     * put anything in it.
     */
    private val gatewayList = ArrayList<GatewayBean>()
    /**
     * Both gateway-list loads share this field, and each closes the previous subscription before
     * replacing it, so only the latest load stays live.
     */
    private var dis1: Disposable? = null
    /**
     * Holds the network-status subscriptions from submit and from the addResult observer until
     * onDestroy disposes them.
     */
    private val netStatusDis = CompositeDisposable()
    /**
     * Set to 1 by default and 0 while cb_gateway_no is checked; it is passed as the last argument
     * of every addDevice call.
     */
    private var needGateway = 1

    /**
     * Receives the result of the AddNetOne and AddNetTwo setup screens; on RESULT_OK it repeats
     * the add with the current form values.
     */
    lateinit var Launch: ActivityResultLauncher<Intent>

    override fun initParam() {
        super.initParam()

        // A missing extra gives null through the nullable cast instead of throwing.
        deviceType = intent.getSerializableExtra("item") as AddDeviceTypeBean?

        Launch = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == RESULT_OK) {
                if (deviceType == null) {
                    return@registerForActivityResult
                }
                if (selRoom == null) {
                    return@registerForActivityResult
                }
                // The name is read again when the result arrives, so edits made in the meantime
                // are used; an empty field falls back to the device type's name, as in submit.
                var name: String? = findViewById<EditText>(R.id.et_name).text?.toString()
                if (name.isNullOrEmpty()) {
                    name = deviceType!!.deviceName
                }
                // The value sent is the inverse of the switch, so a checked sw_action sends false.
                val action: Boolean = !findViewById<Switch>(R.id.sw_action).isChecked
                viewModel.addDevice(
                    deviceType!!,
                    action,
                    name ?: "",
                    selRoom!!.id,
                    needGateway
                )
            }
        }

        // On success from the infrared setup screen, the activity ends with RESULT_OK without
        // calling addDevice again.
        infraRedLaunch = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == RESULT_OK) {
                Handler(Looper.getMainLooper()).postDelayed({
                    setResult(RESULT_OK)
                    finish()
                }, 200)
            }
        }
    }

    override fun initViewModel(): AddDeviceInfoModel {
        return AddDeviceInfoModel()
    }

    override fun initViewObservable() {
        super.initViewObservable()

        // initView must run before the rooms arrive, because the rooms observer only fills
        // roomAdapter when it already exists.
        setupDevice()
        initView()

        // Null values are ignored. The toast chooses its text from true or false, but the
        // follow-up below runs in both cases.
        viewModel.addResult.observe(this) {
            if (it != null) {
                viewModel.showToast(
                    getString(
                        if (it) {
                            R.string.device_add_search_tip4
                        } else {
                            R.string.device_add_search_tip5
                        }
                    )
                )
                if (deviceType == null) {
                    return@observe
                }
                // For these types the add is followed by a network check. If comm is true, the
                // screen finishes after 200 ms; otherwise a dialog offers network setup, and
                // confirming it calls gatewayAddNet.
                if (deviceType!!.deviceType in DeviceType.infraRedTwo) {
                    DeviceManagerInteractor.getGatewayNetStatus(deviceType!!.barCode)
                        .subscribe({ gatewayNetStatusBeanResponseBaseResponse ->
                            if (gatewayNetStatusBeanResponseBaseResponse.comm) {
                                Handler(Looper.getMainLooper()).postDelayed({
                                    setResult(RESULT_OK)
                                    finish()
                                }, 200)
                            } else {
                                Components.showMessageNegativeDelDialog2(
                                    this,
                                    getString(R.string.device_add_wheather_add_net),
                                    ""
                                ) {
                                    gatewayAddNet(deviceType!!)
                                }
                            }
                        }, { throwable -> throwable.printStackTrace() }).let { netStatusDis.add(it) }
                } else if (deviceType!!.deviceType == "1045") {
                    // For type "1045", a tips dialog is shown, and the screen finishes only after
                    // the user confirms it.
                    Components.showMessageNegativeDelDialog2(
                        this,
                        getString(R.string.device_add_1045_tips),
                        ""
                    ) {
                        Handler(Looper.getMainLooper()).postDelayed({
                            setResult(RESULT_OK)
                            finish()
                        }, 200)
                    }
                } else {
                    Handler(Looper.getMainLooper()).postDelayed({
                        setResult(RESULT_OK)
                        finish()
                    }, 200)
                }
            }
        }

        // A non-empty list selects its first room; an empty list keeps the earlier selection but
        // clears the grid.
        viewModel.rooms.observe(this) {
            if (it.isNotEmpty()) {
                selRoom = it[0]
            }
            roomAdapter?.setList(it)
        }

        // initHome is called before the rooms are requested.
        viewModel.initHome()

        viewModel.getRooms_2()

        initGateway()
    }

    /**
     * Only bus events whose what is 265 are handled. Such an event marks the add as done, closes
     * the loading and activation dialogs, and finishes after a 1500 ms delay posted on the submit
     * button.
     */
    override fun eventComing(t: BusEvent?) {
        if (t != null) {
            if (t.what == 265) {
                viewModel.addDeviceResult = true
                viewModel.dismissLoading()
                if (viewModel.activationHintDialog != null) {
                    viewModel.activationHintDialog!!.dismiss()
                }
                viewModel.showToast(getString(R.string.device_add_search_tip4))
                findViewById<QMUIRoundButton>(R.id.btn_submit).postDelayed({
                    setResult(RESULT_OK)
                    finish()
                }, 1500)
            }
        }
    }

    override fun getTitleText(): CharSequence {
        return getString(R.string.device_add_info_title)
    }

    private fun initView() {
        // Lays out a three-column grid with 10 dp spacing in both directions and no outer edge
        // spacing.
        findViewById<RecyclerView>(R.id.recycler_room)
            .addItemDecoration(
                GridSpacingItemDecoration(
                    3,
                    QMUIDisplayHelper.dp2px(this, 10),
                    QMUIDisplayHelper.dp2px(this, 10),
                    false
                )
            )

        roomAdapter = object : BaseQuickAdapter<RoomBean, BaseViewHolder>(
            R.layout.item_add_device_info_room
        ) {
            // The selected room gets white text on theme_blue; every other room gets black3 text
            // on white.
            override fun convert(holder: BaseViewHolder, item: RoomBean) {
                val roomName = holder.getView<QMUIRoundButton>(R.id.btn_room_name)
                roomName.text = item.roomName
                roomName.setTextColor(
                    ContextCompat.getColor(
                        this@AddDeviceInfoActivity,
                        if (item == selRoom) {
                            R.color.qmui_config_color_white
                        } else {
                            R.color.black3
                        }
                    )
                )
                roomName.setBackgroundColor(
                    ContextCompat.getColor(
                        this@AddDeviceInfoActivity,
                        if (item == selRoom) {
                            R.color.theme_blue
                        } else {
                            R.color.qmui_config_color_white
                        }
                    )
                )
            }

        }
        roomAdapter!!.setOnItemClickListener { _, _, position ->
            selRoom = roomAdapter?.getItem(position)
            // The whole list is redrawn, so the room selected before loses its highlight.
            roomAdapter?.notifyDataSetChanged()
        }

        findViewById<RecyclerView>(R.id.recycler_room).adapter =
            roomAdapter

        // The first tap loads gateways and then shows the dialog. Later taps reuse the cache. If
        // the server returns an empty list, nothing is shown and the next tap loads again.
        findViewById<TextView>(R.id.tv_gateway).onDebounceClick {
            if (gatewayList.isEmpty()) {
                DisposeUtil.close(dis1)
                dis1 = viewModel.getGatewayList()
                    .subscribe({ beans ->
                        gatewayList.clear()
                        gatewayList.addAll(beans)
                        showGateway()
                    }, {
                        it.printStackTrace()
                    })
            } else {
                showGateway()
            }
        }

        findViewById<TextView>(R.id.tv_action_setting).onDebounceClick {
            goActionSetting()
        }

        findViewById<QMUIRoundButton>(R.id.btn_submit).onDebounceClick {
            submit()
        }

        // Falls back to the default icon while the image loads, on failure, and when deviceType is
        // null.
        Glide.with(this)
            .load(deviceType?.iconImage)
            .placeholder(R.mipmap.icon_device_default)
            .error(R.mipmap.icon_device_default)
            .into(findViewById<ImageView>(R.id.iv_icon))
    }

    private fun goActionSetting() {
        if (deviceType == null) {
            return
        }
        // The device being added: its id on the server, bar code, type, and a loop of its type for
        // each of its keys, which the server knows by their numbers until the device is added.
        val device = Device()
        device.id = deviceType!!.deviceId?.toLong()
        device.barCode = deviceType!!.barCode
        device.deviceType = deviceType!!.deviceType
        device.type = deviceType!!.type
        // For keySum 3, this builds loops whose id and loopNumber are 1, 2 and 3; a keySum of 0
        // gives an empty list.
        device.loopDates = (1..deviceType!!.keySum).map {
            DeviceLoop().apply { id = it.toLong(); loopNumber = it; loopType = deviceType!!.deviceType }
        }
        DeviceKeySettingActivity.start(this, device)
    }

    /**
     * Wires the "no gateway" checkbox and preselects the first gateway the view model returns.
     */
    private fun initGateway() {
        findViewById<CheckBox>(R.id.cb_gateway_no)
            .setOnCheckedChangeListener { _, isChecked ->
                needGateway = if (isChecked) {
                    0
                } else {
                    1
                }
            }
        // Only type "1040" offers the choice; for all other types the box stays hidden, so
        // needGateway stays 1.
        if (deviceType?.deviceType == "1040") {
            findViewById<CheckBox>(R.id.cb_gateway_no).visibility = View.VISIBLE
        } else {
            findViewById<CheckBox>(R.id.cb_gateway_no).visibility = View.GONE
        }
        DisposeUtil.close(dis1)
        // A null or empty result leaves tv_gateway and selGateway unchanged.
        dis1 = viewModel.getGatewayList()
            .subscribe({ beans ->
                if (!beans.isNullOrEmpty()) {
                    selGateway = beans[0]
                    selGateway?.let { gateway ->
                        findViewById<TextView>(R.id.tv_gateway).text =
                            "${gateway.gatewayName}(${gateway.gatewayId})"
                    }
                }
            }, {
                it.printStackTrace()
            })
    }

    /**
     * Fills the name and serial labels, then locks the name field for types listed as gateways by
     * the application.
     */
    private fun setupDevice() {
        if (deviceType == null) {
            return
        }

        findViewById<TextView>(R.id.tv_name).text = deviceType?.deviceName
        findViewById<TextView>(R.id.tv_sn).text =
            getString(R.string.device_add_sn_label) + deviceType?.barCode

        // With no gateway type list loaded, the name field stays editable.
        if (BaseApplication.getInstance().deviceTypeListBean?.gateway.isNullOrEmpty()) {
            return
        }

        if (BaseApplication.getInstance().deviceTypeListBean.gateway.contains(deviceType?.deviceType)) {
            findViewById<EditText>(R.id.et_name).isFocusable = false
            findViewById<EditText>(R.id.et_name).isEnabled = false
        }
    }

    /**
     * The dialog index matches the order of gatewayList, so the chosen index maps straight back to
     * a bean.
     */
    private fun showGateway() {
        if (gatewayList.isEmpty()) {
            return
        }
        val items: Array<String> = gatewayList.map {
            "${it.gatewayName}(${it.gatewayId})"
        }.toTypedArray()

        Components.showSingleChoiceDialog(this, items) {
            selGateway = gatewayList[it]
            findViewById<TextView>(R.id.tv_gateway).text =
                "${selGateway!!.gatewayName}(${selGateway!!.gatewayId})"
        }
    }

    /**
     * Chooses how to add the device. With no gateway list loaded, or for a type not in that list,
     * it adds at once. For a listed type of type "MSN20" or device type "1045", it also adds at
     * once. Any other listed type first checks network status, and adds only if comm is true.
     */
    private fun submit() {
        if (deviceType == null) {
            return
        }
        if (selRoom == null) {
            // Without a selected room nothing is sent; only a toast is shown.
            viewModel.showToast(getString(R.string.device_add_search_tip2))
            return
        }
        var name: String? = findViewById<EditText>(R.id.et_name).text?.toString()
        if (name.isNullOrEmpty()) {
            name = deviceType!!.deviceName
        }
        if (BaseApplication.getInstance().deviceTypeListBean?.gateway.isNullOrEmpty()) {
            val action: Boolean = !findViewById<Switch>(R.id.sw_action).isChecked
            viewModel.addDevice(
                deviceType!!,
                action,
                name ?: "",
                selRoom!!.id,
                needGateway
            )
            return
        }
        if (BaseApplication.getInstance().deviceTypeListBean.gateway.contains(deviceType!!.deviceType)) {
            if (deviceType!!.type == "MSN20") {
                val action: Boolean = !findViewById<Switch>(R.id.sw_action).isChecked
                viewModel.addDevice(
                    deviceType!!,
                    action,
                    name ?: "",
                    selRoom!!.id,
                    needGateway
                )
                return
            } else if (deviceType!!.deviceType == "1045") {
                val action: Boolean = !findViewById<Switch>(R.id.sw_action).isChecked
                viewModel.addDevice(
                    deviceType!!,
                    action,
                    name ?: "",
                    selRoom!!.id,
                    needGateway
                )
                return
            }
            // The room is captured now so that the asynchronous callback uses the room chosen at
            // submit time.
            val room = selRoom!!
            DeviceManagerInteractor.getGatewayNetStatus(deviceType!!.barCode)
                .subscribe({ gatewayNetStatusBeanResponseBaseResponse ->
                    if (gatewayNetStatusBeanResponseBaseResponse.comm) {
                        val action: Boolean = !findViewById<Switch>(R.id.sw_action).isChecked
                        viewModel.addDevice(
                            deviceType!!,
                            action,
                            name ?: "",
                            room.id,
                            needGateway
                        )
                    } else {
                        // Offline: the setup screen is opened, and a successful return through
                        // Launch or infraRedLaunch continues from there.
                        gatewayAddNet(deviceType!!)
                    }
                }, { throwable -> throwable.printStackTrace() }).let { netStatusDis.add(it) }
        } else {
            val action: Boolean = !findViewById<Switch>(R.id.sw_action).isChecked
            viewModel.addDevice(deviceType!!, action, name ?: "", selRoom!!.id, needGateway)
        }
    }

    companion object {

        const val REQUEST_CODE = 1009

        /**
         * A null context does nothing. The caller receives the result under REQUEST_CODE.
         */
        fun start(context: Activity?, deviceType: AddDeviceTypeBean) {
            context?.startActivityForResult(Intent(context, AddDeviceInfoActivity::class.java).putExtra("item", deviceType), REQUEST_CODE)
        }
    }

    /**
     * Picks a network-setup screen by the first group that contains the device type; a type in
     * none of the groups launches nothing. gateway1 sends a GatewayBean carrying the bar code as
     * gatewayCode, gateway2 sends the whole bean, and infraRedTwo sends a Device through
     * infraRedLaunch.
     */
    fun gatewayAddNet(addDeviceTypeBean: AddDeviceTypeBean) {
        if (addDeviceTypeBean.deviceType in DeviceType.gateway1) {
            val gatewayBean = GatewayBean()
            gatewayBean.gatewayCode = addDeviceTypeBean.barCode
            Launch.launch(
                Intent(
                    this,
                    AddNetOneActivity::class.java
                ).putExtra("gateway", gatewayBean)
            )
        } else if (addDeviceTypeBean.deviceType in DeviceType.gateway2) {
            Launch.launch(
                Intent(
                    this,
                    AddNetTwoActivity::class.java
                ).putExtra("scanInfoBean", addDeviceTypeBean)
            )
        } else if (addDeviceTypeBean.deviceType in DeviceType.infraRedTwo) {
            //红外二代
            val device = Device()
            device.barCode = (addDeviceTypeBean.barCode)
            device.deviceType = (addDeviceTypeBean.deviceType)
            infraRedLaunch.launch(
                Intent(
                    this,
                    InfraRedAddNetActivity::class.java
                ).putExtra("device", device)
            )
        }
    }

    /**
     * Assigned in initParam together with Launch.
     */
    lateinit var infraRedLaunch: ActivityResultLauncher<Intent>

    override fun registerRxBus(): Boolean {
        return true
    }

    /**
     * Stops any pending gateway-list and network-status callbacks from touching views after
     * destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        DisposeUtil.close(dis1)
        netStatusDis.dispose()
    }

}
