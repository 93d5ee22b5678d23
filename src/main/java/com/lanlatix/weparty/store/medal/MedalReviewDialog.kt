/*
 * Previews a medal good full screen: its still picture and its animated effect. The animation kind
 * comes from the good's newAnimType through EffectAnimType.fromType. As a PreviewStarter, the
 * dialog can be shown by code that holds only a FragmentManager, by calling startPreview.
 */
package com.lanlatix.weparty.store.medal

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import app.binding3.EffectSimpleBinding
import app.preview.PreviewStarter
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.effect.EffectAnimType
import com.lanlatix.weparty.module.store.data.StoreGoodsInfo
import com.lanlatix.weparty.store.R

/** "/medal_review": a medal good ("extra_good_info"): its picture and its effect. */
class MedalReviewDialog : BaseDialogFragment(R.layout.dialog_medal_review), PreviewStarter {

    private val binding by viewBinding(EffectSimpleBinding::bind)

    override fun initViews() {
        super.initViews()
        binding.ivClose.setOnClickListener { dismiss() }
        // Without the good there is nothing to show, so the dialog closes itself at once. The
        // close button's listener is set before this line.
        val info = arguments?.getParcelable<StoreGoodsInfo>("extra_good_info") ?: return dismiss()
        // An empty previewUrl falls back to resUrl.
        binding.ivImg.setImageUrl(info.previewUrl.ifEmpty { info.resUrl })
        binding.ivEffect.setURL(info.dynamicResourceUrl, EffectAnimType.fromType(info.newAnimType))
    }

    override fun resetWindowAttributes(window: Window) {
        super.resetWindowAttributes(window)
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun startPreview(fragmentManager: FragmentManager) {
        show(fragmentManager, "MedalReviewDialog")
    }
}
