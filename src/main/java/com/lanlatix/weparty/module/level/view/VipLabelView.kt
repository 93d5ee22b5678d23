/*
 * Shows the VIP level label as an auto-width SVGA view, with the label URL taken from the level
 * config's asset for that level. setVipLabel posts the update and drops it if the lifecycle is no
 * longer valid. Unlike the SVIP label it does not skip repeats, so every call sets visibility and
 * the URL again.
 */
package com.lanlatix.weparty.module.level.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.lanlatix.frame.ext.isLifecycleValid
import com.lanlatix.weparty.module.level.LevelModule
import com.lanlatix.weparty.widget.AutoWidthSvgaView

class VipLabelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AutoWidthSvgaView(context, attrs) {

    /**
     * Starts at 0, the value that hides the label, until setVipLabel runs.
     */
    var vipLevel = 0

    private fun updateLabel() {
        if (vipLevel == 0) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        loadLabelUrl(vipLevel, this)
    }

    fun setVipLabel(level: Int) {
        post {
            if (!isLifecycleValid()) {
                return@post
            }
            vipLevel = level
            updateLabel()
        }
    }

    companion object {
        fun loadLabelUrl(vipLevel: Int, view: AutoWidthSvgaView) {
            // Any missing config, asset or URL in the chain gives setUrl(null).
            val url = LevelModule.getLevelConfig(vipLevel)?.levelAsset()?.levelLabelUrl()
            view.setUrl(url)
        }
    }
}
