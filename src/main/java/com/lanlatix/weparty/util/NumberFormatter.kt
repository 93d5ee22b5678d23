package com.lanlatix.weparty.util

import java.math.BigDecimal
import java.math.RoundingMode

object NumberFormatter {

    /**
     * 10_000, 10K
     * 100_000, 100K
     * 1_000_000, 1M
     */
    fun formatCount(medals: Long, decimalPlaces: Int = 1, stripTrailingZeros: Boolean = true): String {
        // Values under 1,000 print unchanged. 10_000 formats as "10.0", which is trimmed to "10K".
        return when {
            medals < 1_000.0 -> medals.toString()
            medals < 1_000_000.0 -> formatDecimal(medals / 1_000.0, decimalPlaces, stripTrailingZeros) + "K"
            else -> formatDecimal(medals / 1_000_000.0, decimalPlaces, stripTrailingZeros) + "M"
        }
    }

    fun formatDecimal(value: Double, decimalPlaces: Int, stripTrailingZeros: Boolean): String {
        return if (stripTrailingZeros) {
            val formatted = "%.${decimalPlaces}f".format(value)
            // without a fraction there are no trailing zeros to drop
            if (decimalPlaces > 0) formatted.trimEnd('0').trimEnd('.') else formatted
        } else {
            // This branch rounds down instead of half-up: 1_560 with one decimal place gives
            // "1.5K", while the other branch gives "1.6K".
            BigDecimal.valueOf(value).setScale(decimalPlaces, RoundingMode.DOWN).stripTrailingZeros().toPlainString()
        }
    }

    /**
     * Formats a size in bytes with a KB, MB or GB suffix, keeping at most two decimal places.
     */
    fun formatFileSize(size: Long): String {
        // Each step divides by 1024 while the value is still at least 1024. Under 1024 bytes no
        // suffix is added, so 500 gives "500.0".
        var result = size.toFloat()
        var sizeSuffix: String? = null
        if (size >= 1024) {
            sizeSuffix = "KB"
            result /= 1024f
            if (result >= 1024) {
                sizeSuffix = "MB"
                result /= 1024f
                if (result >= 1024) {
                    sizeSuffix = "GB"
                    result /= 1024f
                }
            }
        }
        val stringBuilder = StringBuilder(result.toString())
        // keep at most two digits after the decimal point

        var dot = stringBuilder.indexOf(".")
        // Extra digits are cut, not rounded: 1_500_000 bytes is 1.4305115 MB, which gives
        // "1.43MB".
        if (dot >= 0) {
            if (stringBuilder.length - dot - 1 > 2) {
                stringBuilder.setLength(dot + 3)
            }
        }
        if (sizeSuffix != null) {
            stringBuilder.append(sizeSuffix)
        }
        return stringBuilder.toString()
    }

}
