/*
 * Shows gateway update progress in a full-width dialog fragment driven by bus events. On view
 * creation it subscribes to BusEvent on RxBus. Each event with what 249 carries a percentage
 * string, which setState appends to the progress label on the UI thread. At exactly "100.0" it
 * toasts success and dismisses. Both dismiss and onDestroyView remove the subscription from
 * RxSubscriptions.
 */
package com.evrivex.module_personal.dialog

import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ViewUtils
import com.example.lib_common.bus.BusEvent
import com.example.lib_common.bus.RxBus
import com.example.lib_common.bus.RxSubscriptions
import com.evrivex.module_personal.R
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class UpGatewayDialog : DialogFragment() {
    private var mSubscription: Disposable? = null
    var mView: View? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Subscribes at view creation; the subscription is removed in dismiss() or onDestroyView().
        rxBus()
        return inflater.inflate(R.layout.dialog_up_gateway, container, false)
    }

    override fun onStart() {
        super.onStart()
        try {
            val dm = DisplayMetrics()
            // Sets the window to the full screen pixel width while keeping its current height.
            activity!!.windowManager.defaultDisplay.getMetrics(dm)
            // Any exception here, for example a null activity or window, is swallowed and the
            // default size stays.
            dialog!!.window!!.setLayout(dm.widthPixels, dialog!!.window!!.attributes.height)
        } catch (e: Exception) {
        }
    }

    private fun rxBus() {
        if (registerRxBus()) {
            // The disposable is kept so that dismiss or onDestroyView can remove it from
            // RxSubscriptions.
            mSubscription = RxBus.getDefault().toObservable(BusEvent::class.java).subscribe(Consumer { t -> eventComing(t) })
            RxSubscriptions.add(mSubscription)
        }
    }

    private fun eventComing(t: BusEvent?) {
        ViewUtils.runOnUiThread {
            if (null == t) return@runOnUiThread
            // Other event codes are ignored, and data must be a String or the cast throws.
            if (t.what == 249) {
                setState(t.data as String)
            }

        }
    }

    override fun onDestroyView() {
        if (registerRxBus()) {
            RxSubscriptions.remove(mSubscription)
        }
        super.onDestroyView()
    }

    override fun dismiss() {
        if (registerRxBus()) {
            RxSubscriptions.remove(mSubscription)
        }
        super.dismiss()
    }

    fun setState(por: String) {
        try {
            val messageTextView = view!!.findViewById<TextView>(R.id.hintText)
            messageTextView?.text = context?.getString(R.string.personal_gateway_update_process_label)  + por + "%"
            // This is an exact string comparison, so "100" or "100.00" updates the label but does
            // not dismiss.
            if (por == "100.0") {
                ToastUtils.showShort(getString(R.string.personal_gateway_update_tip_success))
                dismiss()
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    protected fun registerRxBus(): Boolean {
        // This always returns true, so every instance subscribes and unsubscribes.
        return true
    }
}
