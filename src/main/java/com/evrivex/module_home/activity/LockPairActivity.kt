/*
 * Pairs a door lock passed in as the serializable "device" extra. initParam reads the extra and
 * builds the countdown, and the click handler in initViewObservable uses both lateinit fields. A
 * click starts the countdown, which disables the button and shows the seconds left, and calls
 * machDoorLock(device.id, 1). Success cancels the timer and shows the success text. If the timer
 * finishes first, the button is re-enabled and a timeout dialog appears. onDestroy cancels the
 * timer so it stops touching views once the screen is gone.
 */
package com.evrivex.module_home.activity

import android.os.CountDownTimer
import com.example.lib_common.base.BaseActivity
import com.example.lib_common.base.BaseViewModel
import com.example.lib_common.entity.Device
import com.example.lib_common.netservice2.devicemanager.DeviceManagerInteractor
import com.example.lib_common.widget.qm.Components
import com.jakewharton.rxbinding3.view.clicks
import com.evrivex.module_home.R
import com.evrivex.module_home.databinding.ActivityLockPairBinding
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import java.util.concurrent.TimeUnit

class LockPairActivity : BaseActivity<ActivityLockPairBinding, BaseViewModel>(){
    override fun initViewModel(): BaseViewModel = BaseViewModel()

    override fun getTitleText(): CharSequence {
        return getString(R.string.home_room_device_set_pair)
    }

    override fun initParam() {
        super.initParam()
        // The cast throws if the extra is missing or is not a Device.
        device = intent.getSerializableExtra("device") as Device
        // 10300 ms with 1000 ms ticks; the extra 300 ms makes the first tick read 10S
        // (10300/1000), and later ticks count down to 1S before onFinish.
        countDownTimer = object: CountDownTimer(10300,1000){

            override fun onFinish() {
                findViewById<QMUIRoundButton>(R.id.lock_pair).isClickable = true
                findViewById<QMUIRoundButton>(R.id.lock_pair).text =getString(R.string.home_room_device_set_startpair)
                // Timeout notice with an empty second text and an empty action.
                Components.showMessageNegativeDelDialog2(this@LockPairActivity,getString(R.string.home_room_device_set_pairtimeout),""){

                }
            }

            override fun onTick(millisUntilFinished: Long) {
                // Disabled on each tick so presses during the wait cannot restart pairing.
                findViewById<QMUIRoundButton>(R.id.lock_pair).isClickable = false
                // Integer division truncates, e.g. 4300 ms remaining shows "4S".
                findViewById<QMUIRoundButton>(R.id.lock_pair).text = "${(millisUntilFinished/1000 ).toInt()}S"
            }

        }
    }
    override fun initViewObservable() {
        super.initViewObservable()
        findViewById<QMUIRoundButton>(R.id.lock_pair).clicks()
            .throttleFirst(1,TimeUnit.SECONDS)
            .subscribe{

                countDownTimer.start()
                // A failed request is only printed, so the countdown runs on to its timeout
                // dialog.
                DeviceManagerInteractor.machDoorLock(device.id,1)
                    .subscribe({
                        // Cancelling prevents onFinish, so no timeout dialog follows a success.
                        countDownTimer.cancel()
                        findViewById<QMUIRoundButton>(R.id.lock_pair).isClickable = true
                        findViewById<QMUIRoundButton>(R.id.lock_pair).text = getString(R.string.home_room_device_set_pairsuccess)
                        viewModel.showToast( getString(R.string.home_room_device_set_pairsuccess))
                    }, { e -> e.printStackTrace() })
            }
    }
    override fun onDestroy() {
        // Cancelled before super so no later tick or finish reaches the views.
        countDownTimer.cancel()
        super.onDestroy()
    }
    /**
     * Set in initParam; reading it earlier throws.
     */
    lateinit var device: Device
    lateinit var countDownTimer: CountDownTimer
}
