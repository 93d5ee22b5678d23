/*
 * Shows a full-screen preview of a reward that is either a still picture or an animated effect. It
 * uses the dynamic URL when that URL is non-empty and otherwise falls back to the resource URL.
 * initViews makes both the root and the close icon dismiss, then playRingReview picks which view
 * to show from the file extension. An absent URL or an unknown extension dismisses the dialog at
 * once. resetWindowAttributes fills the screen, clears the background, dims what lies behind and
 * blocks the back key, so only a tap closes the dialog.
 */
package com.lanlatix.weparty.module.preview

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.view.Window
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.weparty.R
import com.lanlatix.weparty.databinding.DialogPreviewMedalBinding
import com.lanlatix.weparty.effect.EffectPreviewHelper
import app.ui.utils.setGone
import app.ui.utils.setVisible

class OtherPreviewDialog : BaseRewardPreviewDialog(R.layout.dialog_preview_other, "OtherReviewFragment") {

    private val binding: DialogPreviewMedalBinding by viewBinding(DialogPreviewMedalBinding::bind)

    override fun initViews() {
        super.initViews()
        // 点击任意位置退出
        binding.root.setOnClickListener {
            dismiss()
        }
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        playRingReview()
    }

    private fun playRingReview() {
        // An empty dynamic URL counts as absent: dynamicUrl "" with resourceUrl "a.png" yields
        // "a.png", and a null resource URL then yields null.
        val url = dynamicUrl.takeUnless {
            it.isNullOrEmpty()
        } ?: resourceUrl
        // With no URL there is nothing to show, so the dialog closes and the method returns before
        // touching any view; past this point url is non-null.
        url ?: let {
            dismiss()
            return
        }
        when {
            // Matching is case-sensitive and looks only at the end of the string, so "a.PNG" or a
            // URL with a query string after the extension falls to the else branch and dismisses.
            url.endsWith(".png") ||
                    url.endsWith(".jpg") ||
                    url.endsWith(".jpeg") -> {
                binding.effectView.setGone()
                binding.ivImg.setVisible()
                binding.ivImg.setImageUrl(url)
            }
            // Animated formats are handed to EffectPreviewHelper's loader on ivEffect, while
            // effectView and the still image are hidden.
            url.endsWith(".svga") ||
                    url.endsWith(".mp4") ||
                    url.endsWith(".webp") -> {
                binding.ivEffect.setVisible()
                binding.effectView.setGone()
                binding.ivImg.setGone()
                EffectPreviewHelper.EffectLoader.load(
                    binding.ivEffect,
                    url
                )
            }
            else -> {
                // 退出
                dismiss()
            }
        }
    }

    override fun resetWindowAttributes(window: Window) {
        super.resetWindowAttributes(window)
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Assigning the edited attributes back to the window is what applies the 0.7 dim amount.
        window.attributes = window.attributes.apply {
            dimAmount = 0.7f
        }
        // 禁止返回键
        blockBackEvent()
    }
}
