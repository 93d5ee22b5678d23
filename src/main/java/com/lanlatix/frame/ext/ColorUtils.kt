package com.lanlatix.frame.ext

import android.graphics.Color

object ColorUtils {
    /** The colour "#RRGGBB" or "#AARRGGBB" names; [default] when it names none. */
    fun parseColor(color: String?, default: Int = Color.TRANSPARENT): Int = try {
        Color.parseColor(color)
    } catch (e: RuntimeException) {
        default
    }
}

/** The colour this string names ("#RRGGBB" or "#AARRGGBB"); [default] when it names none. */
fun String?.parseColor(default: Int = Color.TRANSPARENT): Int = ColorUtils.parseColor(this, default)
