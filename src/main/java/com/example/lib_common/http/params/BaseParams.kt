/*
 * Wraps a request's data map in an envelope with the current time in milliseconds as messageId and
 * payLoadVersion fixed at 1.
 */
package com.example.lib_common.http.params

import com.blankj.utilcode.util.TimeUtils

object BaseParams {

    fun params(data:HashMap<String,out Any>):HashMap<String,Any>
    {
        var paramsList : HashMap<String,Any> = HashMap()
        paramsList["messageId"] =  TimeUtils.getNowMills()
        paramsList["payLoadVersion"] = 1
        paramsList["data"] = data

        return paramsList
    }
}
