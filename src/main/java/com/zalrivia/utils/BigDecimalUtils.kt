/*
 * Multiplies two ints exactly, returning plain text at the given scale: mul(3, 4, 2) gives
 * "12.00".
 */
package com.zalrivia.utils

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 精确计算
 */
object BigDecimalUtils {
    /**
     * 乘法，结果保留 scale 位小数
     */
    fun mul(v1: Int, v2: Int, scale: Int): String {
        return BigDecimal(v1).multiply(BigDecimal(v2)).setScale(scale, RoundingMode.HALF_UP).toPlainString()
    }
}
