/*
 * Serves as the infrared remote screen for a network box. It binds each control on its layout to
 * one fixed command key and passes that key to sendControl, which it inherits from
 * InfraredControlActivity. The overrides supply a plain BaseViewModel, the screen title and a tag.
 * initViewObservable wires the buttons after the superclass step has run.
 */
package com.evrivex.module_home.activity.infrared

import com.example.lib_common.base.BaseViewModel
import com.example.lib_common.base.InfraredControlActivity
import com.example.lib_common.widget.button.VerIconButton
import com.evrivex.module_home.R
import com.evrivex.module_home.databinding.ActivityInfraredNetBoxBinding
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.kotlin.onDebounceClick

class NetBoxActivity : InfraredControlActivity<ActivityInfraredNetBoxBinding, BaseViewModel>() {

    /**
     * The screen keeps no state of its own, so a bare BaseViewModel is enough.
     */
    override fun initViewModel(): BaseViewModel {
        return BaseViewModel()
    }

    override fun getTitleText(): CharSequence {
        return getString(R.string.home_infrared_net_box)
    }

    override fun getTag(): String {
        // Returns the simple class name, here "NetBoxActivity".
        return NetBoxActivity::class.java.simpleName
    }

    override fun initViewObservable() {
        // The superclass step runs first, and the button wiring follows it.
        super.initViewObservable()
        initEvent()
    }

    /**
     * Every id looked up here must exist in the inflated layout. A missing view would come back
     * null and throw when onDebounceClick is attached to it. The debounced listeners drop rapid
     * repeat taps, so a burst of fast taps does not send a burst of keys.
     */
    private fun initEvent() {
        findViewById<VerIconButton>(R.id.vib_power).onDebounceClick {
            sendControl("infrared_power")
        }

        findViewById<VerIconButton>(R.id.vib_menu).onDebounceClick {
            sendControl("infrared_menu")
        }

        findViewById<VerIconButton>(R.id.vib_back).onDebounceClick {
            sendControl("infrared_back")
        }

        // The five iv_menu buttons form the direction pad, and each sends one navigate key.
        findViewById<QMUIAlphaImageButton>(R.id.iv_menu_up).onDebounceClick {
            sendControl("infrared_navigate_up")
        }
        findViewById<QMUIAlphaImageButton>(R.id.iv_menu_down).onDebounceClick {
            sendControl("infrared_navigate_down")
        }
        findViewById<QMUIAlphaImageButton>(R.id.iv_menu_left).onDebounceClick {
            sendControl("infrared_navigate_left")
        }
        findViewById<QMUIAlphaImageButton>(R.id.iv_menu_right).onDebounceClick {
            sendControl("infrared_navigate_right")
        }
        findViewById<QMUIAlphaImageButton>(R.id.iv_menu_ok).onDebounceClick {
            sendControl("infrared_navigate_ok")
        }

        findViewById<QMUIAlphaImageButton>(R.id.ib_volume_up).onDebounceClick {
            sendControl("infrared_vol_up")
        }

        findViewById<QMUIAlphaImageButton>(R.id.ib_volume_down).onDebounceClick {
            sendControl("infrared_vol_down")
        }
    }
}
