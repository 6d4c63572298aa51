/*
 * Converts between Int and Boolean; only 1 maps to true.
 */
package com.example.lib_common.utils

fun Int.toBool(): Boolean {
    return this == 1
}

fun Boolean.toInt():Int{
    return if(this){1}else{0}
}
