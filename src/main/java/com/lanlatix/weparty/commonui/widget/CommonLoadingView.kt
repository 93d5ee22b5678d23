/*
 * A loading panel with a fixed background whose SVGA animation runs only while the view is
 * attached to a window.
 */
package com.lanlatix.weparty.commonui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding2.LoadingViewBinding
import com.lanlatix.weparty.R

class CommonLoadingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = LoadingViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        setBackgroundResource(R.drawable.common_loading_view_bg)
    }

    /**
     * Starting on every attach lets the view be removed and added again with its animation still
     * running.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The layout preview skips the SVGA calls.
        if (isInEditMode) return
        binding.svgaView.startAnimation()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (isInEditMode) return
        binding.svgaView.stopAnimation()
    }
}
