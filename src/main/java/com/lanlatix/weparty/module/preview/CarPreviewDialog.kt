/*
 * Car reward preview that plays the dynamic url once in the effect view, cropped to fill, over a
 * dimmed full-screen window; tapping the background or the close icon dismisses it, as does a
 * missing url.
 */
package com.lanlatix.weparty.module.preview

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.Window
import android.widget.ImageView
import com.lanlatix.frame.mvvm.view.ViewBindingHelper
import com.lanlatix.weparty.R
import com.lanlatix.weparty.databinding.DialogPreviewCarBinding
import com.lanlatix.weparty.effect.EffectConfig
import com.lanlatix.weparty.effect.EffectPreviewHelper

class CarPreviewDialog : BaseRewardPreviewDialog(R.layout.dialog_preview_car, "CarReviewDialog"), PreviewDialogStarter {

    private val binding: DialogPreviewCarBinding by ViewBindingHelper.viewBinding(this, DialogPreviewCarBinding::bind)

    override fun initViews() {
        super.initViews()
        binding.root.setOnClickListener {
            dismiss()
        }
        binding.closeIcon.setOnClickListener {
            dismiss()
        }
        playCarReview()
    }

    private fun playCarReview() {
        val url = dynamicUrl
        // A null or empty dynamic url closes the dialog at once; resourceUrl is not used as a
        // fallback here, unlike in the medal preview.
        if (url.isNullOrEmpty()) {
            dismiss()
            return
        }
        // Plays a single pass (loopCount 1) with CENTER_CROP, so the animation fills the screen
        // and its edges may be cut off.
        EffectPreviewHelper.EffectLoader.play(
            binding.effectView,
            url,
            animType,
            extraConfig = EffectConfig(
                loopCount = 1,
                scaleType = ImageView.ScaleType.CENTER_CROP
            )
        )
    }

    override fun resetWindowAttributes(window: Window) {
        super.resetWindowAttributes(window)
        window.setLayout(MATCH_PARENT, MATCH_PARENT)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val params = window.attributes
        // The changed params are assigned back to window.attributes because editing the copy alone
        // does not update the window.
        params.dimAmount = 0.7f
        window.attributes = params
        blockBackEvent()
    }
}
