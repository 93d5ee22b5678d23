/*
 * Shows an inflated layout whose svgaView plays an SVGA entity for rose.svga, with
 * PathType.ASSERT, each time it is tapped.
 */
package com.lanlatix.weparty.effect

import android.view.View
import com.lanlatix.frame.effect.svga.data.PathType
import com.lanlatix.weparty.commonui.BaseActivity
import databinding.BaseViewModel
import svga.SVGAEffectEntity as SvgaEffectEntity

class TestEffectActivity : BaseActivity() {

    /**
     * Inflation waits until onPreInit first reads value; NONE skips locking, so reads must stay on
     * one thread.
     */
    private val binding: Lazy<BaseViewModel> = lazy(LazyThreadSafetyMode.NONE) {
        BaseViewModel.inflate(layoutInflater)
    }

    override fun onPreInit() {
        super.onPreInit()
        setContentView(binding.value.root)
        binding.value.svgaView.setOnClickListener {
            playSvga(it)
        }
    }

    private fun playSvga(view: View) {
        binding.value.svgaView.play(
            SvgaEffectEntity("rose.svga", PathType.ASSERT)
        )
    }
}
