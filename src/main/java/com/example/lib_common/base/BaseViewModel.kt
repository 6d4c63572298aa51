package com.example.lib_common.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog

/**
 * The view model of a screen: the screen sets [context] (and [fragment] for a fragment) and calls
 * the lifecycle hooks; it offers toasts, a loading dialog and results to the models.
 */
open class BaseViewModel() : ViewModel() {
    lateinit var context: Context
    lateinit var fragment: Fragment

    private var loading: QMUITipDialog? = null
    private var qmuiLoading: QMUITipDialog? = null

    constructor(context: Context) : this() {
        this.context = context
    }

    open fun onCreate() {}

    open fun onResume() {}

    open fun onDestroy() {
        dismissDialog()
    }

    /** Shows the text; the screens also call it from their socket threads, the toast then goes to the main thread. */
    fun showToast(msg: String?) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Handler(Looper.getMainLooper()).post { showToast(msg) }
            return
        }
        if (!msg.isNullOrEmpty()) Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }

    fun showLoading() {
        if (loading?.isShowing == true) return
        loading = tipDialog("")
        loading?.show()
    }

    fun dismissLoading() {
        loading?.dismiss()
        loading = null
    }

    /** Closes the loading dialog even when the screen is no longer shown. */
    fun dismissNoVisibleLoading() {
        dismissLoading()
    }

    /** Whether the QMUI loading dialog is up. */
    val isShowing: Boolean
        get() = qmuiLoading?.isShowing == true

    fun showQMUILoading(msg: String) {
        qmuiLoading?.dismiss()
        qmuiLoading = tipDialog(msg)
        qmuiLoading?.show()
    }

    fun updateQMUILoading(msg: String?) {
        showQMUILoading(msg ?: "")
    }

    fun dismissQMUILoading() {
        qmuiLoading?.dismiss()
        qmuiLoading = null
    }

    fun dismissDialog() {
        dismissLoading()
        dismissQMUILoading()
    }

    fun finishSelf() {
        (context as? Activity)?.finish()
    }

    fun startActivityForResult(intent: Intent, requestCode: Int) {
        if (this::fragment.isInitialized) {
            fragment.startActivityForResult(intent, requestCode)
        } else {
            (context as Activity).startActivityForResult(intent, requestCode)
        }
    }

    /** Closes the screen with the result. */
    fun mSetResult(resultCode: Int, intent: Intent?) {
        (context as Activity).setResult(resultCode, intent)
        finishSelf()
    }

    private fun tipDialog(msg: String): QMUITipDialog? {
        val activity = context as? Activity ?: return null
        if (activity.isFinishing) return null
        return QMUITipDialog.Builder(activity)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord(msg)
            .create()
    }
}
