/*
 * Gives subclasses one dialog shell. onCreateView inflates their layout and hands it to bindView.
 * onStart, when the dialog window exists, applies cancelability, a transparent background, the
 * size from getWidth/getHeight, the gravity from the chosen Local and, optionally, immersive
 * hiding of the navigation bar. Without overrides the dialog is wrap-content, centered and
 * cancelable.
 */
package com.zalrivia.base

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * 房屋模块的弹窗基类：子类给出布局、绑定视图，并决定弹窗的位置（[Local]）、宽高、能否点外部关闭、是否隐藏导航栏
 */
abstract class BaseDialogFragment : DialogFragment() {

    enum class Local { CENTER, BOTTOM, TOP }

    /**
     * Read only in onStart, so it must be set before the dialog starts to affect the current
     * showing.
     */
    private var mLocal = Local.CENTER

    /**
     * 弹窗位置，在 onCreate 之前设置
     */
    fun setLocal(local: Local) {
        mLocal = local
    }

    abstract fun getLayoutRes(): Int

    abstract fun bindView(v: View)

    open fun isHideNavigation(): Boolean = false

    open fun getWidth(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    open fun getHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    open fun isCancel(): Boolean = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The title bar is removed before the content view is added, while the window feature can
        // still be requested.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val view = inflater.inflate(getLayoutRes(), container, false)
        bindView(view)
        return view
    }

    override fun onStart() {
        super.onStart()
        // isCancel drives both back-key cancel and outside-touch dismissal.
        isCancelable = isCancel()
        dialog?.setCanceledOnTouchOutside(isCancel())
        dialog?.window?.let { window ->
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val params = window.attributes
            params.width = getWidth()
            params.height = getHeight()
            params.gravity = when (mLocal) {
                Local.CENTER -> Gravity.CENTER
                Local.BOTTOM -> Gravity.BOTTOM
                Local.TOP -> Gravity.TOP
            }
            window.attributes = params
            if (isHideNavigation()) {
                window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
            }
        }
    }

    fun show(manager: FragmentManager) {
        // Tags the fragment with the subclass's simple class name.
        show(manager, javaClass.simpleName)
    }

    fun dismissDialog() {
        dismissAllowingStateLoss()
    }
}
