/*
 * Plays a store entry effect once over the whole screen on a transparent window. initViews
 * resolves the resource url from the goods info in the arguments. It dismisses at once when there
 * is nothing to play. startPreview shows the dialog.
 */
package com.lanlatix.weparty.store.car

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import app.binding3.EffectPreviewBinding
import app.preview.PreviewStarter
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.effect.EffectAnimType
import com.lanlatix.weparty.effect.EffectConfig
import com.lanlatix.weparty.module.store.data.StoreGoodsInfo
import com.lanlatix.weparty.store.R

/**
 * "/car_review": plays an entry effect ("extra_good_info": its dynamic resource, else its resource)
 * full screen once; closes by its close button or when there is nothing to play.
 */
class CarReviewDialog : BaseDialogFragment(R.layout.dialog_card_review), PreviewStarter {

    /**
     * The binding is created from the dialog_card_review layout given to the base class.
     */
    private val binding by viewBinding(EffectPreviewBinding::bind)

    override fun initViews() {
        super.initViews()
        binding.ivClose.setOnClickListener { dismiss() }
        val info = arguments?.getParcelable<StoreGoodsInfo>("extra_good_info")
        // An empty dynamic url falls back to resUrl; a null one makes the whole expression null,
        // and the dialog then closes.
        val url = info?.dynamicResourceUrl?.ifEmpty { info.resUrl }
        if (info == null || url.isNullOrEmpty()) {
            dismiss()
            return
        }
        // The anim type comes from the goods' newAnimType, and loopCount 1 plays the effect a
        // single time.
        binding.ivEffect.setURL(url, EffectAnimType.fromType(info.newAnimType), config = EffectConfig(loopCount = 1))
    }

    override fun resetWindowAttributes(window: Window) {
        super.resetWindowAttributes(window)
        // The window is made to fill the screen with a transparent background, so only the effect
        // and the close button show.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun startPreview(fragmentManager: FragmentManager) {
        // Shown under the tag "CarReviewDialog".
        show(fragmentManager, "CarReviewDialog")
    }
}
