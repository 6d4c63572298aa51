/*
 * Shows a square progress dialog whose bar and hint text are driven through setState. setState
 * takes either an integer percentage or a percentage string that arrives as bus event 272. Both
 * overloads find their views with requireView, so a call made before the view exists throws and is
 * only printed. Reaching 100 closes the dialog through the overridden dismiss, and onDismiss then
 * reports true to the optional consumer.
 */
package com.example.lib_common.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.example.lib_common.R
import com.example.lib_common.base.BaseDialogFragment
import com.example.lib_common.bus.BusEvent
import com.example.lib_common.uiutils.ConvertUtils
import io.reactivex.functions.Consumer

open class ProgressDialog : BaseDialogFragment() {
    private var dismissConsumer: Consumer<Boolean>? = null

    /**
     * Called with true once the dialog has gone.
     */
    fun setDismissConsumer(consumer: Consumer<Boolean>) {
        dismissConsumer = consumer
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This runs in onDismiss rather than dismiss, so the consumer fires whichever way the
        // dialog closes, a back press included.
        dismissConsumer?.accept(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dialog_progress, container, false)
        return view

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        try {
            // Both sides use 220 dp, so the window is square. A missing dialog or window throws,
            // and the catch leaves the default size.
            val requestWidth: Int = ConvertUtils.dp2px(context, 220F)
            val requestHeight: Int = ConvertUtils.dp2px(context, 220F)
            dialog!!.window!!.setLayout(requestWidth, requestHeight)
            dialog!!.setCanceledOnTouchOutside(false)
        } catch (e: java.lang.Exception) {
        }
    }

    open fun setState(por:Int){
        try {
            val pb =
                requireView().findViewById<ProgressBar>(R.id.progressBar)
            pb?.progress = por
            val targetTv = requireView().findViewById<TextView>(R.id.hintText)
            // For 42, the text is the label resource followed by "42%".
            targetTv?.text = context?.getString(R.string.common_process_label)+por+"%"
            // Only exactly 100 shows the done toast and closes the dialog; higher values just
            // update the bar and text.
            if(por==100){
                ToastUtils.showShort(context?.getString(R.string.common_process_done)+"")
                this.dismiss()
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    open fun setState(por:String){
        try {
            // Every "%" is removed and the number is truncated: "45.7%" gives 45 for the bar while
            // the text keeps "45.7%". A non-numeric string throws NumberFormatException, which is
            // printed, and nothing changes.
            val progress=por.replace("%","").toDouble().toInt()
            val pb =
                requireView().findViewById<ProgressBar>(R.id.progressBar)
            pb?.progress = progress
            val targetTv = requireView().findViewById<TextView>(R.id.hintText)
            targetTv?.text = por
            // Unlike the Int overload, this closes at any value from 100 up and shows no toast.
            if(progress>=100){
                this.dismiss()
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    override fun dismiss() {
        try {
            // When there is no view the bar reset is skipped and dismissAllowingStateLoss still
            // runs.
            val pb =
                view?.findViewById<ProgressBar>(R.id.progressBar)
            pb?.progress = 0
            dismissAllowingStateLoss()
        } catch (e: java.lang.Exception) {
        }
    }

    override fun registerRxBus(): Boolean {
        return true
    }

    override fun eventComing(t: BusEvent?) {
        super.eventComing(t)
        // A null event is ignored, and so is every code other than 272.
        if (t==null){
            return
        }
        when (t.what) {
            272 -> {
                // If the event data is not a String, the cast throws ClassCastException here,
                // outside any catch.
                setState(t.data as String)
            }
        }
    }
}
