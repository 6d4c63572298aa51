/*
 * Shows the main set-top box remote screen. Each key is wired to a click handler that passes a
 * fixed command string to the inherited sendControl. The number key instead opens
 * SetTopBoxNumActivity through RouterUtil and forwards the inherited loopId. All listeners are
 * attached in initEvent, which runs from initViewObservable after the base class's own setup.
 */
package com.evrivex.module_home.activity.infrared

import com.example.lib_common.base.BaseViewModel
import com.example.lib_common.base.InfraredControlActivity
import com.example.lib_common.utils.RouterUtil
import com.example.lib_common.widget.button.VerIconButton
import com.evrivex.module_home.R
import com.evrivex.module_home.databinding.ActivityInfraredSetTopBoxBinding
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.kotlin.onDebounceClick

class SetTopBoxActivity() : InfraredControlActivity<ActivityInfraredSetTopBoxBinding, BaseViewModel>() {

    /**
     * A plain BaseViewModel is enough because this screen keeps no state of its own and sends its
     * commands through the base class.
     */
    override fun initViewModel() = BaseViewModel()

    override fun getTitleText(): CharSequence = getString(R.string.home_infrared_stb_title)

    override fun getTag(): String = "SetTopBoxActivity"

    override fun initViewObservable() {
        // The base setup runs first, and listeners are attached only after it returns.
        super.initViewObservable()
        initEvent()
    }

    private fun initEvent() {
        // This key sends no command. It opens the keypad screen and passes the current loopId as
        // the "loopId" extra.
        findViewById<VerIconButton>(R.id.vib_num).onDebounceClick {
            RouterUtil.build("/home/activity/SetTopBoxNumActivity")
                .withString("loopId", loopId)
                .launch()
        }

        findViewById<VerIconButton>(R.id.vib_power).onDebounceClick {
            // The string given to sendControl is the command key, so changing it changes which
            // infrared command is requested.
            sendControl("infrared_power")
        }

        findViewById<VerIconButton>(R.id.vib_quiet).onDebounceClick {
            sendControl("infrared_mute")
        }

        findViewById<VerIconButton>(R.id.vib_menu).onDebounceClick {
            sendControl("infrared_menu")
        }

        findViewById<VerIconButton>(R.id.vib_back).onDebounceClick {
            sendControl("infrared_back")
        }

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

        // The arrows and OK are looked up as QMUIAlphaImageButton. That type must match the view
        // in the layout, or the cast fails at runtime.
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
