/*
 * Shows a door lock control screen on top of DeviceBaseActivity, which supplies `device` and sends
 * state pushes through upState. For deviceType "103A" the screen hides the open tip and asks
 * DeviceManagerInteractor.getMachDoorLock whether the lock is paired. When it is not paired, a
 * dialog offers to open LockPairActivity with the device. For "103A" the open button repeats that
 * check before it sends ActionManager.lock(device, 1), while other types send the action straight
 * away. A pushed MqContext with lock.isLock set dismisses the held dialog, if any, and shows an
 * "open" toast.
 */
package com.evrivex.module_home.activity

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.example.lib_common.adc.action.ActionManager
import com.example.lib_common.adc.entity.device.MqContext
import com.example.lib_common.base.BaseViewModel
import com.example.lib_common.netservice2.devicemanager.DeviceManagerInteractor
import com.example.lib_common.widget.qm.Components
import com.jakewharton.rxbinding3.view.clicks
import com.evrivex.module_home.R
import com.evrivex.module_home.databinding.ActivityLockBinding
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

class LockActivity : DeviceBaseActivity<ActivityLockBinding, BaseViewModel>() {

    override fun initViewModel(): BaseViewModel = BaseViewModel()

    override fun initViewObservable() {
        super.initViewObservable()
        if(device.deviceType == "103A"){
            // INVISIBLE rather than GONE, so the tip keeps its layout space and the button does
            // not shift.
            findViewById<TextView>(R.id.openLock_tips).visibility = View.INVISIBLE
        }
        if(device.deviceType == "103A"){
            // Checks pairing once at setup, so an unpaired "103A" lock prompts the user before any
            // press.
            getMatch()
        }
        val openLockBtn = findViewById<QMUIRoundButton>(R.id.openLock)
        openLockBtn
            .clicks()
            .subscribe({
                if (device.deviceType == "103A"){
                    openLock1()
                }else{
                    openLock()
                }
            }, { e -> e.printStackTrace()})
    }
    private fun getMatch() {
        val applicationId: Long = device.id
        // Only prompts for pairing and never sends the lock action, unlike openLock1.
        DeviceManagerInteractor.getMachDoorLock(applicationId)
            .subscribe({
                if(!it.isMatch) {
                    Components.showMessageNegativeDelDialog2(this,getString(R.string.home_room_device_set_needpair),getString(R.string.home_room_device_set_pairnow)){
                        startActivity(Intent(this@LockActivity, LockPairActivity::class.java).putExtra("device", device))
                    }
                }
            }, { e -> e.printStackTrace() })

    }



    private fun openLock() {
        // Sends the lock action with argument 1 without any pairing check.
        ActionManager.lock(device, 1)
    }

    private fun openLock1() {
        val applicationId: Long = device.id
        // Queries pairing on every press, so for "103A" the action waits on this reply; a failed
        // query is only printed and nothing is sent.
        DeviceManagerInteractor.getMachDoorLock(applicationId)
            .subscribe({
                if(!it.isMatch) {
                  Components.showMessageNegativeDelDialog2(this,getString(R.string.home_room_device_set_needpair),getString(R.string.home_room_device_set_pairnow)){
                      startActivity(Intent(this@LockActivity, LockPairActivity::class.java).putExtra("device", device))
                  }
                }else{
                    ActionManager.lock(device, 1)
                }
            }, { e -> e.printStackTrace() })
    }
    override fun upState(context: MqContext) {
        super.upState(context)
        // A true isLock is shown to the user as the door-lock-open message.
        if (context.lock.isLock) {
            if (dialog != null) dialog!!.dismiss()
            viewModel.showToast(getString(R.string.home_door_lock_is_open))
        }
    }
    /**
     * Nullable so upState dismisses it only when one is held.
     */
    var dialog: QMUITipDialog? = null
}
