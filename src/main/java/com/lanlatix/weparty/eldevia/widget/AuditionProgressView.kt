package com.lanlatix.weparty.eldevia.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/** The bar of a take being played: it runs while the take plays and stops with it. */
class AuditionProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.progressBarStyleHorizontal,
) : ProgressBar(context, attrs, defStyleAttr) {

    fun startProgress() {
        isIndeterminate = true
    }

    fun stopProgress() {
        isIndeterminate = false
    }
}
