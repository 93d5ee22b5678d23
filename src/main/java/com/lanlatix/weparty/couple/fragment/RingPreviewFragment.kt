/*
 * Plays a ring's dynamic preview as a looping SVGA animation. onCreate fills ringInfo from the
 * router arguments, and initViews then loads its dynamicPreviewUrl into the view.
 */
package com.lanlatix.weparty.couple.fragment

import android.os.Bundle
import com.lanlatix.frame.ext.isNotNullOrEmpty
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.commonui.BaseFragment
import com.lanlatix.weparty.couple.R
import couple.binding.FragmentRingPreviewBinding
import com.lanlatix.weparty.module.couple.data.RingInfo

class RingPreviewFragment : BaseFragment(R.layout.fragment_ring_preview) {
    private val binding by viewBinding(FragmentRingPreviewBinding::bind)
    var ringInfo:RingInfo? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills ringInfo from the fragment arguments; playRingReview reads it later.
        Router.RouterNavigator.inject(this)
    }

    override fun initViews() {
        super.initViews()
        playRingReview()
    }

    private fun playRingReview(){
        val url = ringInfo?.dynamicPreviewUrl
        // A null ring or an empty URL loads nothing, so the view stays blank.
        if(url.isNotNullOrEmpty()){
            binding.svgaView.run {
                loops = -1
                setUrl(url)
            }
        }

    }

}
