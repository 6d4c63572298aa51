/*
 * Shows a fixed-size hint dialog with a close button and a confirm button, and reports the user's
 * choice through a Consumer. The state number is written into the fragment arguments at
 * construction and read back from them. Once the views exist, onActivityCreated wires the
 * throttled button clicks and then calls setState to fill in the hint text. The consumer receives
 * 1 for confirm, and 2 for close in any state other than 1. In state 1 the close button only
 * dismisses the dialog.
 */
package com.evrivex.module_home.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.example.lib_common.uiutils.ConvertUtils
import com.jakewharton.rxbinding3.view.clicks
import com.evrivex.module_home.R
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

import io.reactivex.functions.Consumer

import java.util.concurrent.TimeUnit

class ActivationHintDialog(state: Int = 1) : DialogFragment() {
    // Kept in the arguments, so a dialog the system recreates shows the same hint.
    val state: Int get() = requireArguments().getInt("state")
    init {
        // Inside init, state is the constructor parameter, not the getter above, so the default of
        // 1 is stored when no value is passed.
        arguments = Bundle().apply { putInt("state", state) }
    }
    var consumer: Consumer<Int>? = null
    var tvTitle: String? = null

    /**
     * Must run after the view is created, because requireView throws before that. A state other
     * than 1 or 2 leaves hint empty and so clears the text. State 2 also relabels the close
     * button.
     */
    fun setState(state: Int) {
        var hint: String? = ""
        requireView().findViewById<TextView>(R.id.tv_hint)?.apply {
            when (state) {
                1 -> {
                    hint=this@ActivationHintDialog.context?.getString(R.string.add_activation_hint)
                }
                2 -> {
                    requireView().findViewById<TextView>(R.id.tv_close).apply {
                        this.setText(getString(R.string.home_delete_directly))
                    }
                    hint=this@ActivationHintDialog.context?.getString(R.string.del_activation_hint)
                }
            }
            this.text=hint
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.dialog_activation_hint, container, false)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        requireView().findViewById<QMUIRoundButton>(R.id.confirmActivation).apply {
            setChangeAlphaWhenPress(true)
        }
        requireView().findViewById<TextView>(R.id.tv_close).apply {
            // Only the first tap in each one-second window is handled, so a quick double tap sends
            // one event.
            this.clicks()
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe({
                    if (state == 1) {
                        this@ActivationHintDialog.dismiss()
                    } else {
                        consumer?.accept(2)
                    }
                }, {it.printStackTrace()})
        }
        requireView().findViewById<QMUIRoundButton>(R.id.confirmActivation).apply {
            this.clicks().throttleFirst(2, TimeUnit.SECONDS)
                .subscribe({
                    consumer?.accept(1)
                }, {it.printStackTrace()})
        }
        setState(state)
    }

    override fun onStart() {
        super.onStart()
        try {
            val width = ConvertUtils.dp2px(context, 300F)
            val height = ConvertUtils.dp2px(context, 240F)
            dialog!!.window!!.setLayout(width, height)
            dialog!!.setCanceledOnTouchOutside(false)
        } catch (e: Exception) {
        }
    }

    fun setListener(consumer: Consumer<Int>) {
        this.consumer = consumer
    }

    /**
     * dismissAllowingStateLoss lets the dialog close even after the host has saved its state.
     */
    override fun dismiss() {
        try {
            dismissAllowingStateLoss()
        } catch (e: Exception) {

        }

    }
}
