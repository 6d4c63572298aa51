/*
 * Turns a decimal price string into "¥" plus two half-up decimals, so "12.345" gives "¥12.35".
 */
package com.zalrivia.utils

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 价格展示：金额字符串带货币符号、保留两位小数，例如 "3000" 展示为 "¥3000.00"
 */
class FormatPriceUtils {
    fun formatPrice(price: String): String {
        return "¥" + BigDecimal(price).setScale(2, RoundingMode.HALF_UP).toPlainString()
    }
}
