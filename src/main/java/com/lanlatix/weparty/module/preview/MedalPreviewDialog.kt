/*
 * Medal reward preview that shows either a static image or an effect, chosen by the target url's
 * file extension, in a dimmed full-screen window. The dynamic url is preferred and the resource
 * url is the fallback; a missing url or an unknown extension dismisses the dialog.
 */
package com.lanlatix.weparty.module.preview

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.Window
import app.ui.utils.setGone
import app.ui.utils.setVisible
import com.lanlatix.frame.mvvm.view.ViewBindingHelper
import com.lanlatix.weparty.R
import com.lanlatix.weparty.databinding.DialogPreviewMedalBinding
import com.lanlatix.weparty.effect.EffectPreviewHelper

class MedalPreviewDialog : BaseRewardPreviewDialog(R.layout.dialog_preview_medal, "MedalReviewFragment") {

    private val binding: DialogPreviewMedalBinding by ViewBindingHelper.viewBinding(this, DialogPreviewMedalBinding::bind)

    override fun initViews() {
        super.initViews()
        binding.root.setOnClickListener {
            dismiss()
        }
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        playRingReview()
    }

    private fun playRingReview() {
        // Falls back to the static resource when there is no dynamic url
        val targetUrl = if (dynamicUrl.isNullOrEmpty()) resourceUrl else dynamicUrl
        // Only null is checked here: an empty dynamic url with an empty resource url gives "",
        // which matches no extension and is dismissed by the else branch.
        if (targetUrl == null) {
            dismiss()
            return
        }
        when {
            // endsWith is case-sensitive, so "a.PNG" falls through to the else branch and
            // dismisses the dialog.
            targetUrl.endsWith(".png") || targetUrl.endsWith(".jpg") || targetUrl.endsWith(".jpeg") -> {
                binding.effectView.setGone()
                binding.ivImg.setVisible()
                binding.ivImg.setImageUrl(targetUrl)
            }

            // Hides effectView and the image view and loads into ivEffect; the image branch above
            // leaves ivEffect's visibility untouched.
            targetUrl.endsWith(".svga") || targetUrl.endsWith(".mp4") || targetUrl.endsWith(".webp") -> {
                binding.ivEffect.setVisible()
                binding.effectView.setGone()
                binding.ivImg.setGone()
                EffectPreviewHelper.EffectLoader.load(binding.ivEffect, targetUrl)
            }

            else -> {
                dismiss()
            }
        }
    }

    override fun resetWindowAttributes(window: Window) {
        super.resetWindowAttributes(window)
        window.setLayout(MATCH_PARENT, MATCH_PARENT)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val params = window.attributes
        params.dimAmount = 0.7f
        window.attributes = params
        blockBackEvent()
    }
}
