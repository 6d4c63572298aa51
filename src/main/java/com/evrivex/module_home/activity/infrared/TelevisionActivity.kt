/*
 * Turns taps on a television remote screen into infrared command keys. Each of the fifteen buttons
 * in the layout is bound to one fixed string, which goes to the inherited sendControl. The base
 * class supplies the binding, view model and title through the overridden hooks. This class only
 * adds the click wiring, after the base observers are set up.
 */
package com.evrivex.module_home.activity.infrared

import com.example.lib_common.base.InfraredControlActivity
import com.example.lib_common.widget.button.VerIconButton
import com.evrivex.module_home.R
import com.evrivex.module_home.databinding.ActivityInfraredTelevisionBinding
import com.evrivex.module_home.m.TelevisionModel
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.kotlin.onDebounceClick

class TelevisionActivity :
    InfraredControlActivity<ActivityInfraredTelevisionBinding, TelevisionModel>() {
    /**
     * Builds a new TelevisionModel whenever the base class asks for one; nothing is carried over
     * between calls.
     */
    override fun initViewModel() = TelevisionModel()

    override fun getTitleText(): CharSequence = getString(R.string.home_infrared_television)

    /**
     * Uses the runtime class's simple name, so a subclass would report its own name instead.
     */
    override fun getTag(): String = javaClass.simpleName

    /**
     * Calls the base implementation first so its setup is in place, then binds click handlers; the
     * lookups in initEvent need the layout to already be the content view when this hook runs.
     */
    override fun initViewObservable() {
        super.initViewObservable()
        initEvent()
    }

    /**
     * QMUI debounces each handler, so rapid repeated taps on one button send one command; every id
     * looked up here must exist in the layout, because a null view cannot take the click
     * extension.
     */
    private fun initEvent() {
        findViewById<VerIconButton>(R.id.vib_power).onDebounceClick {
            sendControl("infrared_power")
        }
        findViewById<VerIconButton>(R.id.vib_quiet).onDebounceClick {
            sendControl("infrared_mute")
        }
        findViewById<VerIconButton>(R.id.vip_signal).onDebounceClick {
            sendControl("infrared_input")
        }
        findViewById<VerIconButton>(R.id.vib_menu).onDebounceClick {
            sendControl("infrared_menu")
        }
        findViewById<VerIconButton>(R.id.vib_home).onDebounceClick {
            sendControl("infrared_home")
        }
        findViewById<VerIconButton>(R.id.vib_back).onDebounceClick {
            sendControl("infrared_back")
        }
        // Channel and volume keys each send a separate up or down command per tap; no level or
        // channel number is tracked here.
        findViewById<QMUIAlphaImageButton>(R.id.ib_channel_up).onDebounceClick {
            sendControl("infrared_ch_up")
        }
        findViewById<QMUIAlphaImageButton>(R.id.ib_channel_down).onDebounceClick {
            sendControl("infrared_ch_down")
        }
        findViewById<QMUIAlphaImageButton>(R.id.ib_volume_up).onDebounceClick {
            sendControl("infrared_vol_up")
        }
        findViewById<QMUIAlphaImageButton>(R.id.ib_volume_down).onDebounceClick {
            sendControl("infrared_vol_down")
        }
        // These five buttons form the navigation pad: four direction keys plus ok, each sending
        // its own command string.
        findViewById<QMUIAlphaImageButton>(R.id.iv_menu_up).onDebounceClick {
            sendControl("infrared_navigate_up")
        }
        findViewById<QMUIAlphaImageButton>(R.id.iv_menu_left).onDebounceClick {
            sendControl("infrared_navigate_left")
        }
        findViewById<QMUIAlphaImageButton>(R.id.iv_menu_right).onDebounceClick {
            sendControl("infrared_navigate_right")
        }
        findViewById<QMUIAlphaImageButton>(R.id.iv_menu_down).onDebounceClick {
            sendControl("infrared_navigate_down")
        }
        findViewById<QMUIAlphaImageButton>(R.id.iv_menu_ok).onDebounceClick {
            sendControl("infrared_navigate_ok")
        }
    }
}
