/*
 * Previews a ring full screen from two URL strings in its arguments. Unlike the medal preview, it
 * receives no good object and never dismisses itself when an argument is missing.
 */
package com.lanlatix.weparty.store.ring

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.view.WindowManager
import app.binding3.EffectSimpleBinding
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.store.R

/** "/ring_review": a ring's picture ("extra_resource_url") and its effect ("extra_dynamic_url"). */
class RingReviewDialog : BaseDialogFragment(R.layout.dialog_ring_review) {

    private val binding by viewBinding(EffectSimpleBinding::bind)

    override fun initViews() {
        super.initViews()
        binding.ivClose.setOnClickListener { dismiss() }
        binding.ivImg.setImageUrl(arguments?.getString("extra_resource_url"))
        // orEmpty turns a missing effect URL into an empty string. Unlike the medal preview, no
        // animation type is passed.
        binding.ivEffect.setURL(arguments?.getString("extra_dynamic_url").orEmpty())
    }

    override fun resetWindowAttributes(window: Window) {
        super.resetWindowAttributes(window)
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
