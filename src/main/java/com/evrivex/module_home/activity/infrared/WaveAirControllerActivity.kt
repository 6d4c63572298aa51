/*
 * Maps four buttons of an air-conditioner remote screen to fixed infrared command keys and passes
 * each, debounced, to the inherited sendControl. It follows the same hook order as
 * TelevisionActivity: base setup first, then click wiring.
 */
package com.evrivex.module_home.activity.infrared

import com.example.lib_common.base.BaseViewModel
import com.example.lib_common.base.InfraredControlActivity
import com.example.lib_common.widget.button.VerIconButton
import com.evrivex.module_home.R
import com.evrivex.module_home.databinding.ActivityInfraredWaveAirControllerBinding
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.kotlin.onDebounceClick

class WaveAirControllerActivity :
    InfraredControlActivity<ActivityInfraredWaveAirControllerBinding, BaseViewModel>() {
    /**
     * Creates a plain BaseViewModel, since this screen adds no model logic of its own.
     */
    override fun initViewModel() = BaseViewModel()

    override fun getTitleText(): CharSequence = getString(R.string.home_infrared_wave_air_controller)

    override fun getTag(): String = javaClass.simpleName

    override fun initViewObservable() {
        super.initViewObservable()
        initEvent()
    }

    private fun initEvent() {
        findViewById<VerIconButton>(R.id.vib_power).onDebounceClick {
            sendControl("ac_power")
        }
        // This button sends the ac_wind key as it stands; the key string, not the view id, reaches
        // sendControl.
        findViewById<VerIconButton>(R.id.vib_mode_cold).onDebounceClick {
            sendControl("ac_wind")
        }
        // Temperature changes go out as single up or down steps per tap, with no temperature value
        // kept locally.
        findViewById<QMUIAlphaImageButton>(R.id.ib_temperature_up).onDebounceClick {
            sendControl("ac_temperature_up")
        }
        findViewById<QMUIAlphaImageButton>(R.id.ib_temperature_down).onDebounceClick {
            sendControl("ac_temperature_down")
        }
    }
}
