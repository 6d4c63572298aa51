/*
 * Builds the account cancellation confirmation dialog in the QMUI dialog style. The close icon
 * only dismisses it. The confirm button dismisses it and then, after a short delay, calls the
 * optional listener. show() widens the window to 80% of the screen.
 */
package com.evrivex.module_personal.dialog

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.example.lib_common.uiutils.ScreenUtils
import com.qmuiteam.qmui.R
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

class AccountCancellationDialog(context: Context, onConfirmListener: OnAccountCancellationConfirmListener?) :AlertDialog(context,R.style.QMUI_Dialog){

    init {
        val view = LayoutInflater.from(context).inflate(com.evrivex.module_personal.R.layout.dialog_account_cancellation,null,false)
        setView(view)

        view.findViewById<View>(com.evrivex.module_personal.R.id.iv_close)
            .setOnClickListener{
                dismiss()
            }

        view.findViewById<QMUIRoundButton>(com.evrivex.module_personal.R.id.btn_confirm).apply {
            setChangeAlphaWhenPress(true)
            // A null listener makes confirm behave like close.
            setOnClickListener {
                dismiss()
                // The callback runs 500 ms after dismiss() on the main thread, so the dialog is
                // already closing when the listener acts.
                Handler(Looper.getMainLooper()).postDelayed({
                    onConfirmListener?.onConfirm()
                },500)
            }
        }
    }


    override fun show() {
        // The width is changed only after super.show() has displayed the dialog.
        super.show()

        val wmlp = window?.attributes
        if (wmlp != null) {
            // On a 1080 px wide screen this gives 864 px.
            wmlp.width = (ScreenUtils.getScreenWidth(context) * 0.8).toInt()
        }
        if (window!=null) {
            window?.attributes = wmlp
        }
    }
}
