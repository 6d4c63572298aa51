/*
 * Shows a fixed-size dialog with one of two activation hints. The hint is picked by an integer
 * state kept in the fragment arguments. Button presses are reported to a consumer set through
 * setListener. Once the activity is created, it wires throttled click streams on the close and
 * confirm views and then fills the hint via setState. In state 1 the close view only dismisses, in
 * any other state it sends 2 to the consumer, and confirm always sends 1. Presses made while no
 * consumer is set reach no one.
 */
package com.lorvanix.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.example.lib_common.uiutils.ConvertUtils
import com.jakewharton.rxbinding3.view.clicks
import com.lorvanix.R
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit

class ActivationHintDialog(state:Int = 1) : DialogFragment() {
    // Kept in the arguments, so a dialog the system recreates shows the same hint.
    val state: Int get() = requireArguments().getInt("state")
    init {
        // Inside init the constructor parameter shadows the property, so the default 1 or the
        // passed value is what gets stored here.
        arguments = Bundle().apply { putInt("state", state) }
    }
    var tvTitle:String?=null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_activation_hint, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireView().findViewById<QMUIRoundButton>(R.id.confirmActivation).setChangeAlphaWhenPress(true)
        requireView().findViewById<TextView>(R.id.tv_close).apply {
            // throttleFirst drops further taps within one second, so a quick double tap cannot
            // dismiss or notify twice.
            clicks()
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe({
                    if(state == 1)
                        dismiss()
                    else{
                        consumer?.accept(2)
                    }
                }, { e -> e.printStackTrace() })
        }
        requireView().findViewById<QMUIRoundButton>(R.id.confirmActivation).apply {
            clicks()
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe({
                    consumer?.accept(1)
                }, { e -> e.printStackTrace() })
        }
        setState(state)
    }

    fun setState(state:Int){
        requireView().findViewById<TextView>(R.id.tv_hint)?.apply {
            // Any state other than 1 or 2 leaves the hint empty.
            text = when(state){
                1->{this@ActivationHintDialog.context?.getString(R.string.add_activation_hint)}
                // State 2 also relabels the close view, since in that state closing sends 2
                // instead of dismissing.
                2->{
                    requireView().findViewById<TextView>(R.id.tv_close).setText("直接删除")
                    this@ActivationHintDialog.context?.getString(R.string.del_activation_hint)
                }
                else->""
            }
        }
    }

    override fun onStart() {
        super.onStart()
        try {
            val width: Int = ConvertUtils.dp2px(context, 300f)
            val height: Int = ConvertUtils.dp2px(context, 240f)
            // Sizes the window to 300 by 240 dp on each start; any exception here, such as from a
            // null dialog, is swallowed.
            dialog!!.window!!.setLayout(width, height)
            dialog!!.setCanceledOnTouchOutside(false)
        } catch (e: Exception) {

        }
    }

     var consumer: Consumer<Int>? = null

     fun setListener(consumer: Consumer<Int>) {
        this.consumer = consumer
    }

    override fun dismiss() {
         try {
             // Allowing state loss avoids the exception a normal dismiss throws once the host has
             // saved its state; anything else thrown is swallowed.
             dismissAllowingStateLoss()
         }catch (e:Exception){

         }
     }
}
