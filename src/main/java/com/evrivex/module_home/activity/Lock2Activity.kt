/*
 * Drives a numeric keypad that builds a masked password of digits and '#'. It then either opens
 * the device's lock or stores the entry as the door lock's password. The mode comes from the
 * set_password intent extra, read in initParam. That mode decides the title, the right menu, the
 * main button text and which action the button runs. Each key adds to both the raw password and a
 * parallel mask string, and the delete key trims both. Lock pushes arrive in upState, which shows
 * a toast when the reported lock flag is set.
 */
package com.evrivex.module_home.activity

import android.view.View
import androidx.cardview.widget.CardView
import com.blankj.utilcode.util.ToastUtils
import com.example.lib_common.adc.action.ActionManager
import com.example.lib_common.adc.entity.device.MqContext
import com.example.lib_common.base.BaseViewModel
import com.example.lib_common.netservice2.devicemanager.DeviceManagerInteractor
import com.jakewharton.rxbinding3.view.clicks
import com.evrivex.module_home.R
import com.evrivex.module_home.databinding.ActivityLock1Binding
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

class Lock2Activity : DeviceBaseActivity<ActivityLock1Binding, BaseViewModel>() {
    /**
     * Raw keys entered so far. tempInvisible gets one '*' per key, so the two strings always have
     * the same length, which del depends on.
     */
    var password: String = ""
    var tempInvisible: String = ""
    var dialog: QMUITipDialog? = null

    /**
     * This is both the cap on key presses and the exact length that opening and setting require.
     */
    val maxNum = 10
    /**
     * Defaults to false, so a null intent or a missing extra means open-lock mode.
     */
    var isSet = false

    override fun initViewModel(): BaseViewModel {
        return BaseViewModel()
    }

    /**
     * Must run before getTitleText, rightMenuVisibility and initViewObservable, since each of them
     * reads isSet.
     */
    override fun initParam() {
        super.initParam()
        if (intent != null)
            isSet = intent.getBooleanExtra("set_password", false)
    }

    /**
     * Set mode shows a fixed reset title; otherwise device.deviceName must be non-null or the !!
     * throws.
     */
    override fun getTitleText(): CharSequence {
        return if (isSet) getString(R.string.home_room_device_set_resetpwd)
        else device.deviceName!!
    }

    override fun rightMenuVisibility(): Int {
        return if (isSet) View.INVISIBLE else View.VISIBLE
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // The label and the click action below both branch on isSet, so they always agree.
        if (isSet) findViewById<QMUIRoundButton>(R.id.openLock).text = getString(R.string.home_room_device_set_resetpwd)
        else findViewById<QMUIRoundButton>(R.id.openLock).text = getString(R.string.home_open_lock)
        val openLock = findViewById<QMUIRoundButton>(R.id.openLock)
        openLock.clicks().subscribe({
            if (isSet) setPassword() else openLock()
        }, { throwable -> throwable.printStackTrace() })


        val num0 = findViewById<CardView>(R.id.num0)
        num0.clicks().subscribe({
            // Every key is refused once password holds maxNum characters, so it never grows past
            // 10; after ten presses, an eleventh press only shows a toast with the limit.
            if (password.length >= maxNum) ToastUtils.showShort(getString(R.string.home_lock2_password_more) + maxNum + getString(R.string.home_lock2_password_count))
            else set("0")
        }, { throwable -> throwable.printStackTrace() })
        val num1 = findViewById<CardView>(R.id.num1)
        num1.clicks().subscribe({
            if (password.length >= maxNum) ToastUtils.showShort(getString(R.string.home_lock2_password_more) + maxNum + getString(R.string.home_lock2_password_count))
            else set("1")
        }, { throwable -> throwable.printStackTrace() })
        val num2 = findViewById<CardView>(R.id.num2)
        num2.clicks().subscribe({
            if (password.length >= maxNum) ToastUtils.showShort(getString(R.string.home_lock2_password_more) + maxNum + getString(R.string.home_lock2_password_count))
            else set("2")
        }, { throwable -> throwable.printStackTrace() })
        val num3 = findViewById<CardView>(R.id.num3)
        num3.clicks().subscribe({
            if (password.length >= maxNum) ToastUtils.showShort(getString(R.string.home_lock2_password_more) + maxNum + getString(R.string.home_lock2_password_count))
            else set("3")
        }, { throwable -> throwable.printStackTrace() })
        val num4 = findViewById<CardView>(R.id.num4)
        num4.clicks().subscribe({
            if (password.length >= maxNum) ToastUtils.showShort(getString(R.string.home_lock2_password_more) + maxNum + getString(R.string.home_lock2_password_count))
            else set("4")
        }, { throwable -> throwable.printStackTrace() })
        val num5 = findViewById<CardView>(R.id.num5)
        num5.clicks().subscribe({
            if (password.length >= maxNum) ToastUtils.showShort(getString(R.string.home_lock2_password_more) + maxNum + getString(R.string.home_lock2_password_count))
            else set("5")
        }, { throwable -> throwable.printStackTrace() })
        val num6 = findViewById<CardView>(R.id.num6)
        num6.clicks().subscribe({
            if (password.length >= maxNum) ToastUtils.showShort(getString(R.string.home_lock2_password_more) + maxNum + getString(R.string.home_lock2_password_count))
            else set("6")
        }, { throwable -> throwable.printStackTrace() })
        val num7 = findViewById<CardView>(R.id.num7)
        num7.clicks().subscribe({
            if (password.length >= maxNum) ToastUtils.showShort(getString(R.string.home_lock2_password_more) + maxNum + getString(R.string.home_lock2_password_count))
            else set("7")
        }, { throwable -> throwable.printStackTrace() })
        val num8 = findViewById<CardView>(R.id.num8)
        num8.clicks().subscribe({
            if (password.length >= maxNum) ToastUtils.showShort(getString(R.string.home_lock2_password_more) + maxNum + getString(R.string.home_lock2_password_count))
            else set("8")
        }, { throwable -> throwable.printStackTrace() })
        val num9 = findViewById<CardView>(R.id.num9)
        num9.clicks().subscribe({
            if (password.length >= maxNum) ToastUtils.showShort(getString(R.string.home_lock2_password_more) + maxNum + getString(R.string.home_lock2_password_count))
            else set("9")
        }, { throwable -> throwable.printStackTrace() })
        val numj = findViewById<CardView>(R.id.numjing)
        numj.clicks().subscribe({
            if (password.length >= maxNum) ToastUtils.showShort(getString(R.string.home_lock2_password_more) + maxNum + getString(R.string.home_lock2_password_count))
            else set("#")
        }, { throwable -> throwable.printStackTrace() })
        val numDel = findViewById<CardView>(R.id.numdel)
        numDel.clicks().subscribe({
            // Skipped on an empty password, because del would otherwise call substring with an end
            // of -1.
            if (password.length != 0) del()
        }, { throwable -> throwable.printStackTrace() })
    }

    /**
     * Appends to both strings and redraws the masked text; for example, keys 1, 2 and # give
     * password "12#" and display "***".
     */
    private fun set(str: String) {
        password += str
        tempInvisible += "*"
        findViewById<QMUIRoundButton>(R.id.lock_password).text = tempInvisible
    }

    /**
     * Drops the last character from both strings; with "12#" this leaves "12" and "**".
     */
    private fun del() {
        password = password.substring(0, password.length - 1)
        tempInvisible = tempInvisible.substring(0, tempInvisible.length - 1)
        findViewById<QMUIRoundButton>(R.id.lock_password).text = tempInvisible
    }

    /**
     * Opening needs exactly maxNum characters; shorter input gets a toast naming the required
     * count, and no command is sent.
     */
    private fun openLock() {
        if (password.length < maxNum) {
            ToastUtils.showShort(getString(R.string.home_lock2_password_less) + maxNum + getString(R.string.home_lock2_password_count))
            return
        } else if (password.length != maxNum) {
            ToastUtils.showShort(getString(R.string.home_lock2_password_must))
            return
        }
        // The entered password is not passed in this call; only the device and the value 1 are.
        ActionManager.lock(device, 1)
    }

    /**
     * Sends only when the length is exactly maxNum. The fields are not cleared after success, so
     * the keypad keeps its contents.
     */
    private fun setPassword() {
        if (password.length != maxNum) {
            ToastUtils.showShort(getString(R.string.home_lock2_password_must))
            return
        }
        // A toast appears only on success; errors from the request are just printed.
        DeviceManagerInteractor.setDoorLockPassword(device.id, password)
            .subscribe({
                viewModel.showToast(getString(R.string.home_room_device_set_password_success))
            }, Throwable::printStackTrace)
    }

    /**
     * The base class handles the push first; this override only adds a reaction when the lock
     * state reports isLock.
     */
    override fun upState(context: MqContext) {
        super.upState(context)
        val lock = context.lock
        if (lock.isLock) {
            // Any tip dialog still showing is closed before the toast, and the null check allows
            // for none being set.
            if (dialog != null) dialog!!.dismiss()
            viewModel.showToast(getString(R.string.home_door_lock_is_open))
        }
    }
}
