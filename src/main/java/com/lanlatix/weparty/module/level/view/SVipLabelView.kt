/*
 * Shows the SVIP level label as an auto-width SVGA view. setSVipLabel posts its work to the view's
 * queue and skips it if the lifecycle is no longer valid or the level is unchanged. The view is
 * then hidden for level 0; for any other level the label URL from LevelModule's reward for that
 * level is loaded.
 */
package com.lanlatix.weparty.module.level.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.lanlatix.frame.ext.isLifecycleValid
import com.lanlatix.weparty.module.level.LevelModule
import com.lanlatix.weparty.widget.AutoWidthSvgaView

class SVipLabelView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AutoWidthSvgaView(context, attrs) {

    /**
     * Starts at -1 so the first setSVipLabel call is never skipped as a duplicate, even for level
     * 0.
     */
    var sVipLevel = -1

    private fun updateLabel() {
        // Only 0 hides the view; negative or unknown levels stay visible and load whatever URL is
        // found.
        if (sVipLevel == 0) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        loadLabelUrl(sVipLevel, this)
    }

    fun setSVipLabel(level: Int) {
        post {
            if (!isLifecycleValid()) {
                return@post
            }
            if (sVipLevel == level) {
                return@post
            }
            sVipLevel = level
            updateLabel()
        }
    }

    companion object {
        fun loadLabelUrl(sVipLevel: Int, view: AutoWidthSvgaView) {
            // A missing reward or label gives setUrl(null).
            val url= LevelModule.getLevelReward(sVipLevel)?.labelUrl
            view.setUrl(url)
        }
    }
}
