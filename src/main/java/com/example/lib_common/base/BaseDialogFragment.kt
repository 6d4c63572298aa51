/*
 * Lets a dialog fragment receive BusEvents on the main thread from onCreate to onDestroy when
 * registerRxBus returns true. The subscription is held only here, not in RxSubscriptions, and
 * onDestroy disposes it.
 */
package com.example.lib_common.base

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.example.lib_common.bus.BusEvent
import com.example.lib_common.bus.RxBus
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/**
 * A dialog fragment that can follow the bus while it exists.
 */
open class BaseDialogFragment : DialogFragment() {
    private var busSubscription: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (registerRxBus()) {
            // An error is printed and ends the subscription.
            busSubscription = RxBus.getDefault().toObservable(BusEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ eventComing(it) }, { it.printStackTrace() })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        busSubscription?.dispose()
    }

    open fun registerRxBus(): Boolean = false

    open fun eventComing(t: BusEvent?) {}
}
