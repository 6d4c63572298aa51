/*
 * Pads Int and Long values below 10 with a leading zero: 7 becomes "07", while 12 stays "12".
 */
package com.evrivex.module_scene.util

fun Int.timeValue(): String {
    return if (this < 10) {
        "0$this"
    } else {
        this.toString()
    }
}

fun Long.timeValue(): String {
    return if (this < 10) {
        "0$this"
    } else {
        this.toString()
    }
}
