/*
 * Infrared fan remote screen: each of three buttons hands a fixed control key string to the
 * inherited sendControl, and the screen keeps no state of its own.
 */
package com.evrivex.module_home.activity.infrared

import com.example.lib_common.base.BaseViewModel
import com.example.lib_common.base.InfraredControlActivity
import com.example.lib_common.widget.button.VerIconButton
import com.evrivex.module_home.R
import com.evrivex.module_home.databinding.ActivityInfraredFanBinding
import com.qmuiteam.qmui.kotlin.onDebounceClick

class FanActivity : InfraredControlActivity<ActivityInfraredFanBinding, BaseViewModel>() {

    override fun initViewModel(): BaseViewModel {
        return BaseViewModel()
    }

    override fun getTitleText(): CharSequence {
        return getString(R.string.home_infrared_fan)
    }

    override fun getTag(): String {
        // Tag string identifies this screen to the base class and matches the class name.
        return "FanActivity";
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // Click handlers are attached only after the base class has finished its own observer
        // setup.
        initEvent()
    }

    private fun initEvent() {
        // onDebounceClick drops rapid repeat taps, so a quick double tap sends one command rather
        // than two.
        findViewById<VerIconButton>(R.id.vib_power).onDebounceClick {
            sendControl("infrared_power")
        }

        findViewById<VerIconButton>(R.id.vib_wind_leve).onDebounceClick {
            sendControl("infrared_fan_speed")
        }

        findViewById<VerIconButton>(R.id.vib_swipe).onDebounceClick {
            sendControl("infrared_fan_swing")
        }
    }
}
