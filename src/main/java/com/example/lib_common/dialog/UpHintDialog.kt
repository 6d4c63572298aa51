/*
 * Shows a full-width progress dialog with a title, a bar and a hint text. The title is held in
 * tvTitle and copied into the tv_title view in onViewCreated, in onResume, and after show when a
 * view already exists. A title set while the dialog is showing therefore appears at the next
 * resume. The two setState overloads update the bar and text through requireView, and once
 * progress reaches 100 they show a done toast and close the dialog; errors inside them are printed
 * rather than thrown.
 */
package com.example.lib_common.dialog

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.ToastUtils
import com.example.lib_common.R

open class UpHintDialog : DialogFragment() {
    var tvTitle: String? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_up_hint, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val titleTv = requireView().findViewById<TextView>(R.id.tv_title)
        titleTv?.text = tvTitle
    }

    override fun onStart() {
        super.onStart()
        try {
            val dm = DisplayMetrics()
            // Width becomes the display's full pixel width and height keeps the window's current
            // height attribute. If activity!! or dialog!! throws while detached, the catch leaves
            // the layout unchanged.
            activity!!.windowManager.defaultDisplay.getMetrics(dm)
            dialog!!.window!!.setLayout(
                dm.widthPixels,
                dialog!!.window!!.attributes.height
            )
            dialog!!.setCanceledOnTouchOutside(false)
        } catch (e: Exception) {
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
        // The view may not exist yet, since the transaction commits asynchronously
        val titleTv = view?.findViewById<TextView>(R.id.tv_title)
        titleTv?.text = tvTitle
    }

    /**
     * Only stores the title; it reaches the view at the next onViewCreated or onResume, or after
     * show when a view already exists.
     */
    fun setTitle(title: String) {
        tvTitle = title
    }

    override fun onResume() {
        super.onResume()
        val titleTv = requireView().findViewById<TextView>(R.id.tv_title)
        titleTv?.text = tvTitle
    }

    open fun setState(por: Int) {
        try {
            val pb =
                requireView().findViewById<ProgressBar>(R.id.progressBar)
            pb?.progress = por
            val targetTv = requireView().findViewById<TextView>(R.id.hintText)
            targetTv?.text = context?.getString(R.string.common_process_label) + por + "%"
            // Only exactly 100 toasts and closes here, while the Double overload closes at any
            // value from 100 up.
            if (por == 100) {
                ToastUtils.showShort(context?.getString(R.string.common_process_done) + "")
                this.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    open fun setState(por: Double) {
        try {
            val pb =
                requireView().findViewById<ProgressBar>(R.id.progressBar)
            // The bar gets the truncated value while the text shows the Double as it is: 37.5
            // gives a bar of 37 and text ending in "37.5%", and 50.0 reads "50.0%".
            pb?.progress = por.toInt()
            val targetTv = requireView().findViewById<TextView>(R.id.hintText)
            targetTv?.text = context?.getString(R.string.common_process_label) + por + "%"
            if (por >= 100) {
                ToastUtils.showShort(context?.getString(R.string.common_process_done))
                this.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun dismiss() {
        // Any exception while resetting the bar or dismissing is swallowed without being printed.
        try {
            // If there is a view, the bar is reset to 0 before dismissAllowingStateLoss runs.
            val pb =
                view?.findViewById<ProgressBar>(R.id.progressBar)
            pb?.progress = 0
            dismissAllowingStateLoss()
        } catch (e: java.lang.Exception) {
        }
    }
}
