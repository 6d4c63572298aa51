/*
 * Shares one Gson instance; JvmName keeps its getter from clashing with getGson().
 */
package com.example.lib_common.utils

import com.google.gson.Gson

object GsonUtils {

    @get:JvmName("gson")
    val gson = Gson()

    fun getGson() = gson

}
