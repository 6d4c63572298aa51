/*
 * Callback that AccountCancellationDialog invokes once its confirm button has closed the dialog.
 */
package com.evrivex.module_personal.dialog

interface OnAccountCancellationConfirmListener {
    fun onConfirm()
}
