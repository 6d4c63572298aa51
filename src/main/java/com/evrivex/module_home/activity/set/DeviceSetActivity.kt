/*
 * Builds one settings section for the device it is given, and each row passes the current device
 * to DeviceSetModel or opens another screen. Each device the model publishes through mDevice
 * replaces the field, and showDevice then redraws the rows. Results from the room picker, the key
 * settings screen and the scanner return through onActivityResult, which edits the device or hands
 * it to the model. The key, linkage, source and activation rows are added only when their
 * conditions hold.
 */
package com.evrivex.module_home.activity.set

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.example.lib_common.base.BaseActivity
import com.example.lib_common.base.BaseApplication
import com.example.lib_common.entity.Device
import com.example.lib_common.entity.RoomBean
import com.example.lib_common.utils.HomeHelper
import com.example.lib_common.widget.qm.Components
import com.evrivex.module_home.R
import com.evrivex.module_home.activity.DeviceRoomSetActivity
import com.evrivex.module_home.databinding.ActivityDeviceSetBinding
import com.evrivex.module_home.m.DeviceSetModel
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import java.io.Serializable

/**
 * Settings of one device, opened from the right menu of every device screen with the "device" extra: rename,
 * room, frequently used, key names, key linkage, input source (music), activation and delete. Going back returns
 * the device as "result" with RESULT_OK (DeviceBaseActivity copies mark and actionSourceType from it).
 */
class DeviceSetActivity : BaseActivity<ActivityDeviceSetBinding, DeviceSetModel>() {
    /**
     * The mDevice updates and the key settings result both replace this field, and every handler
     * reads it when tapped, so none of them works on a copy taken at startup.
     */
    lateinit var device: Device
    private lateinit var nameItem: QMUICommonListItemView
    private lateinit var roomItem: QMUICommonListItemView
    private lateinit var commonlyItem: QMUICommonListItemView
    /**
     * Null unless the device type is in the music list, and showDevice touches it only when it
     * exists.
     */
    private var sourceItem: QMUICommonListItemView? = null

    override fun initViewModel(): DeviceSetModel {
        return DeviceSetModel(this)
    }

    override fun getTitleText(): CharSequence {
        return getString(R.string.home_device_set_title)
    }

    override fun initParam() {
        // Device is non-null here, so launching without the "device" extra makes this cast throw
        // before any row is built.
        device = intent.getSerializableExtra("device") as Device
    }

    override fun initViewObservable() {
        super.initViewObservable()
        val groupListView = findViewById<QMUIGroupListView>(R.id.groupListView)
        nameItem = groupListView.createItemView(getString(R.string.home_device_set_name))
        nameItem.accessoryType = QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON
        roomItem = groupListView.createItemView(getString(R.string.home_device_set_room))
        roomItem.accessoryType = QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON
        commonlyItem = groupListView.createItemView(getString(R.string.home_room_commonly_used))
        commonlyItem.accessoryType = QMUICommonListItemView.ACCESSORY_TYPE_SWITCH
        val keyItem = groupListView.createItemView(getString(R.string.device_add_action_setting_label))
        keyItem.accessoryType = QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON
        val linkageItem = groupListView.createItemView(getString(R.string.linkage_device))
        linkageItem.accessoryType = QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON

        val section = QMUIGroupListView.newSection(this)
        section.addItemView(nameItem) { viewModel.upName(device) }
        section.addItemView(roomItem) {
            // The room chosen there comes back under REQUEST_ROOM and is applied in
            // onActivityResult.
            startActivityForResult(Intent(this, DeviceRoomSetActivity::class.java)
                .putExtra("device", device as Serializable), REQUEST_ROOM)
        }
        // favoriteSet takes whether the device is frequently used now (commonly 1) and turns it the other way;
        // shared homes keep the flag as it is (favoriteSet returns early there).
        commonlyItem.switch.setOnCheckedChangeListener { button, _ ->
            if (button.tag == null) viewModel.favoriteSet(device, device.commonly == 1)
        }
        section.addItemView(commonlyItem, null)
        // The key and linkage rows need loop data, so a null or empty loopDates leaves both of
        // them out.
        if (!device.loopDates.isNullOrEmpty()) {
            section.addItemView(keyItem) { DeviceKeySettingActivity.start(this, device) }
            section.addItemView(linkageItem) { viewModel.showKeyList(device) }
        }
        // Comparing with true means a missing type list or music list counts as no, and no source
        // row is added.
        if (BaseApplication.getInstance().deviceTypeListBean?.music?.contains(device.deviceType) == true) {
            sourceItem = groupListView.createItemView(getString(R.string.home_device_set_action_source)).also {
                it.accessoryType = QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON
                section.addItemView(it) {
                    // The chosen index is the same index that showDevice later reads from
                    // actionSourceTypes to show the current source.
                    Components.showSingleChoiceDialog(this, viewModel.actionSourceTypes.toTypedArray()) { which ->
                        viewModel.actionSource(device, which)
                    }
                }
            }
        }
        // Runs after sourceItem is created, so the source row has its detail text when the screen
        // first shows.
        showDevice()
        if (device.mark != 0) {
            val activeItem = groupListView.createItemView(getString(R.string.home_device_set_activation))
            activeItem.accessoryType = QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON
            section.addItemView(activeItem) {
                // Without a stored barcode the popup path is taken, and its scan returns as
                // REQUEST_SCAN. With a barcode, addDevice2 uses the stored code directly.
                if (TextUtils.isEmpty(device.barCode)) viewModel.showPopup(device) else viewModel.addDevice2(device.barCode, device)
            }
        }
        // Added last, so that the rows added conditionally above are part of the section.
        section.addTo(groupListView)

        findViewById<QMUIRoundButton>(R.id.deleteDevice).setOnClickListener {
            Components.showMessageNegativeDelDialog2(this, getString(R.string.common_delete),
                getString(R.string.common_delete_device)) { viewModel.delete(device) }
        }
        // Each published device replaces the field and refreshes the visible rows.
        viewModel.mDevice.observe(this) {
            device = it
            showDevice()
        }
    }

    private fun showDevice() {
        nameItem.detailText = device.deviceName
        roomItem.detailText = device.roomName ?: device.room?.roomName
        // While the tag is set, the switch listener skips favoriteSet, so setting isChecked from
        // code does not send a toggle back to the model. The tag is cleared straight after so that
        // user taps work again.
        commonlyItem.switch.tag = true
        commonlyItem.switch.isChecked = device.commonly == 1
        commonlyItem.switch.tag = null
        // In a shared home the switch still shows the flag but cannot be flipped.
        commonlyItem.switch.isEnabled = !HomeHelper.isShare()
        // For example, actionSourceType "1" gives index 1 and the second entry of
        // actionSourceTypes. A null, non-numeric or out-of-range value clears the detail text.
        sourceItem?.detailText = device.actionSourceType?.toIntOrNull()?.let { viewModel.actionSourceTypes.getOrNull(it) }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            requestCode == REQUEST_ROOM && resultCode == Activity.RESULT_OK -> {
                val room = data?.getSerializableExtra("result") as RoomBean? ?: return
                // The old room id is read before it is overwritten, so the model receives both the
                // previous room and the new one.
                val oldRoomId = device.roomId ?: ""
                device.roomId = room.id
                device.roomName = room.roomName
                viewModel.updateDeviceRegionIndex(device, oldRoomId)
            }
            requestCode == DeviceKeySettingActivity.REQUEST_CODE && data != null -> {
                // Any result that carries data is taken, whatever its result code, and a result
                // without a "device" extra keeps the current device.
                device = data.getSerializableExtra("device") as Device? ?: return
            }
            // DeviceSetModel.showPopup scans with request code 1
            requestCode == REQUEST_SCAN && resultCode == Activity.RESULT_OK -> {
                // Nothing is added when the scan result has no "result_string".
                val code = data?.extras?.getString("result_string") ?: return
                viewModel.addDevice(code, device)
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // The result must be set before super finishes the activity, or the caller would not
        // receive the updated device.
        setResult(Activity.RESULT_OK, Intent().putExtra("result", device as Serializable))
        super.onBackPressed()
    }

    companion object {
        const val REQUEST_SCAN = 1
        const val REQUEST_ROOM = 2
    }
}
