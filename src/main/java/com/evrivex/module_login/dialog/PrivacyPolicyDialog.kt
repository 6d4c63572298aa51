/*
 * Shows a privacy-policy consent dialog whose confirm button is only visible while the checkbox is
 * ticked. Confirming stores a "privacyPolicy" flag in preferences, calls the application's
 * initJiGuan, reports 1 to the consumer and dismisses. Refusing dismisses and finishes every
 * activity through AppManager. A touchable span in the text opens the privacy policy page through
 * the router. onStart sizes the window and blocks outside-touch and back-key dismissal, so the
 * user can leave only through one of the two buttons.
 */
package com.evrivex.module_login.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.example.lib_common.base.AppManager
import com.example.lib_common.base.BaseApplication
import com.example.lib_common.uiutils.ConvertUtils
import com.example.lib_common.uiutils.PreferencesUtils
import com.example.lib_common.utils.RouterUtil
import com.jakewharton.rxbinding3.view.clicks
import com.evrivex.module_login.R
import com.qmuiteam.qmui.span.QMUITouchableSpan
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView

import io.reactivex.functions.Consumer

/**
 * The consumer is read when confirm is clicked, so reassigning it before then takes effect; the
 * default does nothing.
 */
class PrivacyPolicyDialog(var consumer: Consumer<Int> = Consumer {}) : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_privacy_policy, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The listener reads the checkbox state after the toggle, so unchecking hides confirm
        // again; INVISIBLE keeps its layout space.
        requireView().findViewById<CheckBox>(R.id.checkbox).setOnClickListener {
            if (requireView().findViewById<CheckBox>(R.id.checkbox).isChecked()) {
                requireView().findViewById<TextView>(R.id.determine).setVisibility(View.VISIBLE)
            } else {
                requireView().findViewById<TextView>(R.id.determine).setVisibility(View.INVISIBLE)
            }
        }
        // RxBinding emits once per click; errors are only printed.
        requireView().findViewById<TextView>(R.id.determine).clicks().subscribe({
            // The flag is written before initJiGuan and the callback, so they run with consent
            // already recorded.
            PreferencesUtils.putBoolean(context, "privacyPolicy", true)
            BaseApplication.getInstance().initJiGuan()
            consumer.accept(1)
            dismiss()
        }) { e: Throwable -> e.printStackTrace() }

        // Refusing dismisses the dialog before finishing all activities.
        requireView().findViewById<TextView>(R.id.refuse).clicks()
            .subscribe({
                dismiss()
                AppManager.getAppManager().finishAllActivity()
            }) { e: Throwable -> e.printStackTrace() }
        val normalTextColor =
            ContextCompat.getColor(requireContext(), R.color.theme_blue)

        // 创建可点击的 Span，按下时文字变为红色，点击后打开隐私政策页面
        val span1 = SpannableString(getString(R.string.IHaveAgreedWithTheUserPrivacyPolicy))
        // The span covers characters 6 to 11 (end index 12 is exclusive), normal color theme blue
        // and red while pressed, with no backgrounds.
        span1.setSpan(object : QMUITouchableSpan(normalTextColor, Color.RED, 0, 0) {
            override fun onSpanClick(widget: View) {
                RouterUtil
                    .build("/personal/activity/privacyPolicyActivity")
                    .launch()
            }
        }, 6, 12, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        requireView().findViewById<QMUISpanTouchFixTextView>(R.id.touchFixTextView).setText(span1)
        // Without this movement method, taps on the span would not reach onSpanClick.
        requireView().findViewById<QMUISpanTouchFixTextView>(R.id.touchFixTextView).setMovementMethodDefault()
    }

    override fun onStart() {
        super.onStart()
        try {
            val metrics = DisplayMetrics()
            requireActivity().windowManager.defaultDisplay.getMetrics(metrics)
            val window = dialog!!.window
            // Width is the full display width in pixels and height is 250dp converted to pixels.
            window!!.setLayout(metrics.widthPixels, ConvertUtils.dp2px(context, 250F))
            dialog!!.setCanceledOnTouchOutside(false)
            dialog!!.setOnKeyListener(object : DialogInterface.OnKeyListener {
                override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
                    // Returning true consumes the back key so it cannot close the dialog; other
                    // keys go to default handling.
                    return keyCode == KeyEvent.KEYCODE_BACK
                }
            })
        } catch (e: Exception) {
        }
    }

    // Committing with state loss allowed avoids the exception a normal commit throws after the
    // host's state is saved; any other failure is printed.
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
