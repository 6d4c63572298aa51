/*
 * Marks a code pending, then reports through outBark, once the timer reaches zero, whether
 * endOutTime flagged the code done in the meantime.
 */
package com.example.lib_common.utils

import com.example.lib_common.uiutils.RxTimerUtil
import io.reactivex.functions.Consumer

object AdcOutTime {
    var msgManger= HashMap<String,Boolean>()
    //启动一个定时任务(5)，到时回调code是否已结束

    fun startOutTimeListener(code:String,outBark:Consumer<Boolean>){
        msgManger[code] = false
        RxTimerUtil.timer(5){
            it?.let {
                if (it==0L){
                    outBark.accept(msgManger[code])
                }
            }

        }
    }

    fun endOutTime(code:String) {
        msgManger[code] =true
    }

}
