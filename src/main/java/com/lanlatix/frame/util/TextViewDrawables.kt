package com.lanlatix.frame.util

import android.widget.TextView
import androidx.annotation.DrawableRes

/** Puts the drawable at the text's left, in place of any compound drawables it had. */
fun TextView.setDrawableLeft(@DrawableRes resId: Int) {
    setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0)
}
