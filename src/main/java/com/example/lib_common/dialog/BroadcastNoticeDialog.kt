/*
 * Shows a notice dialog with a title, a message and one confirm button that closes it. The two
 * texts come in through the constructor or the public properties, and are written to and read back
 * from the instance-state Bundle because a recreated fragment starts with the empty defaults. show
 * adds the fragment with a state-loss-tolerant commit, and dismiss reports true to the optional
 * consumer before closing.
 */
package com.example.lib_common.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.example.lib_common.R
import io.reactivex.functions.Consumer

class BroadcastNoticeDialog(
    var title: String = "",
    var contextString: String = ""
) : DialogFragment() {
    /**
     * Only the overridden dismiss below calls accept on this consumer.
     */
    var dismissConsumer: Consumer<Boolean>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            // getString falls back to the current value when a key is missing, so a Bundle without
            // the key keeps what the constructor set.
            title = savedInstanceState.getString("title", title)
            contextString = savedInstanceState.getString("contextString", contextString)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("title", title)
        outState.putString("contextString", contextString)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view =
            inflater.inflate(R.layout.dialog_broadcast_notice, container, false)
        val titleTv = view.findViewById<TextView>(R.id.title)
        val msgTv = view.findViewById<TextView>(R.id.msg)
        val confirmTv = view.findViewById<TextView>(R.id.confirm)
        titleTv.text = title
        msgTv.text = contextString
        // Goes through the overridden dismiss, so the consumer hears of the close before the
        // dialog goes.
        confirmTv.setOnClickListener { dismiss() }
        // dialog!! expects the fragment to be showing as a dialog; after this line, touches
        // outside no longer close it.
        dialog!!.setCanceledOnTouchOutside(false)
        return view
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Clears the dismissed/shown flags on a fresh DialogFragment instance via reflection
        try {
            val cls = Class.forName("androidx.fragment.app.DialogFragment")
            val dialogFragment = cls.getConstructor().newInstance()
            var filed = cls.getDeclaredField("mDismissed")
            filed.setAccessible(true)
            filed[dialogFragment] = false
            filed = cls.getDeclaredField("mShownByMe")
            filed.setAccessible(true)
            filed[dialogFragment] = false
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            // The isAdded check keeps a second show call from adding the same fragment twice.
            // commitAllowingStateLoss lets the add go through even after the host has saved its
            // state. Any exception is printed and swallowed.
            if (!this.isAdded) {
                val transaction = manager.beginTransaction()
                transaction.add(this, tag)
                transaction.commitAllowingStateLoss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun dismiss() {
        try {
            if (dismissConsumer != null) {
                // If the consumer throws, the catch below drops the exception silently and
                // dismissAllowingStateLoss is never reached.
                dismissConsumer!!.accept(true)
            }
            dismissAllowingStateLoss()
        } catch (e: Exception) {
        }
    }

    /**
     * Replaces any earlier consumer, since only one is held.
     */
    fun setDismissListener(consumer: Consumer<Boolean>) {
        dismissConsumer = consumer
    }
}
