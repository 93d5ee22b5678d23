/*
 * Frame reward preview that loops the dynamic url in the animation view inside a dimmed
 * full-screen window, with a loading view shown until playback starts. initViews wires the
 * tap-to-dismiss listeners, then calls playFrameReview with ratio 1 and no goods extra config, so
 * the SVGA and TC suppliers it builds are both null. A missing url dismisses the dialog.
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
import com.lanlatix.weparty.databinding.DialogPreviewFrameBinding
import com.lanlatix.weparty.effect.EffectConfig
import com.lanlatix.weparty.effect.SVGAExtraConfig
import com.lanlatix.weparty.effect.TCExtraConfig
import com.lanlatix.weparty.module.profile.decorate.data.GoodsExtraConfig

class FramePreviewDialog : BaseRewardPreviewDialog(R.layout.dialog_preview_frame, "FrameReviewFragment"), PreviewDialogStarter {

    private val binding: DialogPreviewFrameBinding by ViewBindingHelper.viewBinding(this, DialogPreviewFrameBinding::bind)

    override fun initViews() {
        super.initViews()
        binding.root.setOnClickListener {
            dismiss()
        }
        binding.closeIcon.setOnClickListener {
            dismiss()
        }
        binding.animView.setGone()
        // Local copy of the nullable property, so the value passed on is read only once.
        val dynamicUrl = dynamicUrl
        playFrameReview(dynamicUrl, 1f, null)
    }

    /**
     * ratio and extraConfig go into EffectConfig unchanged; when extraConfig is null, the safe
     * calls skip createSVGADynamicSupplier and createTCFetchResource and both suppliers are null.
     */
    private fun playFrameReview(dynamicUrl: String?, ratio: Float, extraConfig: GoodsExtraConfig?) {
        if (dynamicUrl.isNullOrEmpty()) {
            dismiss()
            return
        }
        // The loading view hides only once the animation starts. No failure callback is passed,
        // so it stays visible if loading fails.
        binding.vLoading.setVisible()
        binding.animView.setUrl(
            url = dynamicUrl,
            type = animType,
            config = EffectConfig(
                loopCount = -1,
                ratio = ratio,
                svgaExtraConfig = SVGAExtraConfig(
                    dynamicEntitySupplier = extraConfig?.createSVGADynamicSupplier()
                ),
                tcExtraConfig = TCExtraConfig(
                    tcFetchResource = extraConfig?.createTCFetchResource()
                ),
            ),
            onStart = {
                binding.vLoading.setGone()
            }
        )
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
