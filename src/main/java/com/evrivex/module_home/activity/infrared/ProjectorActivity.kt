/*
 * Acts as the infrared remote screen for a projector. Each control on its layout is bound to one
 * fixed command key, which is passed to the inherited sendControl. Besides power, menu, back,
 * volume and the direction pad, it adds zoom-in and zoom-out keys. The overrides give a plain view
 * model, the title and a tag. The buttons are wired once initViewObservable has run the superclass
 * step.
 */
package com.evrivex.module_home.activity.infrared

import com.example.lib_common.base.BaseViewModel
import com.example.lib_common.base.InfraredControlActivity
import com.example.lib_common.widget.button.VerIconButton
import com.evrivex.module_home.R
import com.evrivex.module_home.databinding.ActivityInfraredProjectorBinding
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.kotlin.onDebounceClick

class ProjectorActivity : InfraredControlActivity<ActivityInfraredProjectorBinding, BaseViewModel>() {

    override fun initViewModel(): BaseViewModel {
        return BaseViewModel()
    }

    override fun getTitleText(): CharSequence {
        return getString(R.string.home_infrared_projector)
    }

    override fun getTag(): String {
        // Returns the simple class name, "ProjectorActivity".
        return ProjectorActivity::class.java.simpleName
    }

    override fun initViewObservable() {
        // Superclass setup stays first, and the click handlers are bound after it.
        super.initViewObservable()
        initEvent()
    }

    /**
     * Each id must be present in this screen's layout. Otherwise the lookup yields null and
     * attaching the debounced listener throws.
     */
    private fun initEvent() {
        findViewById<VerIconButton>(R.id.vib_power).onDebounceClick {
            sendControl("infrared_power")
        }

        // This menu button is looked up under vip_menu, so the layout must declare that exact id.
        findViewById<VerIconButton>(R.id.vip_menu).onDebounceClick {
            sendControl("infrared_menu")
        }

        findViewById<VerIconButton>(R.id.vib_back).onDebounceClick {
            sendControl("infrared_back")
        }


        // The scale buttons map to the zoom keys, up to "infrared_zoom_up" and down to
        // "infrared_zoom_down".
        findViewById<QMUIAlphaImageButton>(R.id.ib_scale_up).onDebounceClick {
            sendControl("infrared_zoom_up")
        }
        findViewById<QMUIAlphaImageButton>(R.id.ib_scale_down).onDebounceClick {
            sendControl("infrared_zoom_down")
        }


        findViewById<QMUIAlphaImageButton>(R.id.ib_volume_up).onDebounceClick {
            sendControl("infrared_vol_up")
        }
        findViewById<QMUIAlphaImageButton>(R.id.ib_volume_down).onDebounceClick {
            sendControl("infrared_vol_down")
        }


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
    }
}
