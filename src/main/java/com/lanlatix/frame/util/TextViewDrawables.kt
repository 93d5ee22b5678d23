package com.lanlatix.frame.util

import android.widget.TextView
import androidx.annotation.DrawableRes

/** Puts the drawable at the text's left, in place of any compound drawables it had. */
fun TextView.setDrawableLeft(@DrawableRes resId: Int) {
    setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0)
}

/** [setDrawableLeft] under the name the gift cells call it by; 0 takes the drawable away. */
fun TextView.setDrawableRes(@DrawableRes resId: Int) = setDrawableLeft(resId)

/** Puts the drawable at the text's start (the left, or the right in a right-to-left layout). */
fun TextView.setDrawableStart(@DrawableRes resId: Int) {
    setCompoundDrawablesRelativeWithIntrinsicBounds(resId, 0, 0, 0)
}
