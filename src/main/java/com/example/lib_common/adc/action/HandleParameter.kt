/*
 * Keeps a process-wide map from string keys to PretreatmentBean entries. Adding under an existing
 * key replaces its entry, and unknown keys return null.
 */
package com.example.lib_common.adc.action

import com.example.lib_common.adc.action.enet.PretreatmentBean

object HandleParameter {
    private var handlers: MutableMap<String, PretreatmentBean> = LinkedHashMap()


    fun getHandle(key:String):PretreatmentBean?{
        return handlers[key]
    }
    fun addHandle(key:String,value: PretreatmentBean){
        handlers[key] = value
    }
    fun delHandle(key:String){
        handlers.remove(key)
    }


}
