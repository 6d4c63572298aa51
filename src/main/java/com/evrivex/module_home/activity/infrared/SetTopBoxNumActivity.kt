/*
 * Shows the numeric keypad for the set-top box remote. Digit buttons 0 to 9 each send a matching
 * "infrared_number_N" key through the inherited sendControl. The back button only closes this
 * screen with finish(), which returns to whatever launched it. Listeners are registered in
 * initEvent after the base initViewObservable setup completes.
 */
package com.evrivex.module_home.activity.infrared

import com.example.lib_common.base.BaseViewModel
import com.example.lib_common.base.InfraredControlActivity
import com.evrivex.module_home.R
import com.evrivex.module_home.databinding.ActivityInfraredSetTopBoxNumBinding
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.kotlin.onDebounceClick

class SetTopBoxNumActivity() : InfraredControlActivity<ActivityInfraredSetTopBoxNumBinding, BaseViewModel>() {

    override fun initViewModel() = BaseViewModel()

    /**
     * Reuses the set-top box title, so the keypad reads as part of the same remote.
     */
    override fun getTitleText(): CharSequence = getString(R.string.home_infrared_stb_title)

    override fun getTag(): String = "SetTopBoxNumActivity"

    override fun initViewObservable() {
        super.initViewObservable()
        initEvent()
    }

    private fun initEvent() {
        // Each digit maps one-to-one to a key: iv_num1 sends "infrared_number_1", and iv_num0,
        // registered last, sends "infrared_number_0".
        findViewById<QMUIAlphaImageButton>(R.id.iv_num1).onDebounceClick {
            sendControl("infrared_number_1")
        }

        findViewById<QMUIAlphaImageButton>(R.id.iv_num2).onDebounceClick {
            sendControl("infrared_number_2")
        }

        findViewById<QMUIAlphaImageButton>(R.id.iv_num3).onDebounceClick {
            sendControl("infrared_number_3")
        }

        findViewById<QMUIAlphaImageButton>(R.id.iv_num4).onDebounceClick {
            sendControl("infrared_number_4")
        }

        findViewById<QMUIAlphaImageButton>(R.id.iv_num5).onDebounceClick {
            sendControl("infrared_number_5")
        }

        findViewById<QMUIAlphaImageButton>(R.id.iv_num6).onDebounceClick {
            sendControl("infrared_number_6")
        }

        findViewById<QMUIAlphaImageButton>(R.id.iv_num7).onDebounceClick {
            sendControl("infrared_number_7")
        }

        findViewById<QMUIAlphaImageButton>(R.id.iv_num8).onDebounceClick {
            sendControl("infrared_number_8")
        }

        findViewById<QMUIAlphaImageButton>(R.id.iv_num9).onDebounceClick {
            sendControl("infrared_number_9")
        }

        findViewById<QMUIAlphaImageButton>(R.id.iv_num0).onDebounceClick {
            sendControl("infrared_number_0")
        }

        findViewById<QMUIAlphaImageButton>(R.id.iv_back).onDebounceClick {
            // Back here only closes the keypad. Unlike vib_back on the main remote, it sends no
            // infrared command.
            finish()
        }

    }

}
