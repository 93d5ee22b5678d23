/*
 * Shows a user's level as an SVGA badge. The animation is loaded from a URL chosen by level, and
 * "Lv." plus the level is drawn as dynamic text. The view stays hidden until a nonzero level is
 * set. setLevel and setLevelLater both store the level and call refreshView, which either hides
 * the view or loads the badge.
 */
package com.lanlatix.weparty.level.view

import android.content.Context
import android.graphics.Paint
import android.text.TextPaint
import android.util.AttributeSet
import androidx.core.view.isVisible
import com.lanlatix.frame.ext.parseColor
import com.lanlatix.weparty.widget.AutoWidthSvgaView
import com.opensource.svgaplayer.SVGADynamicEntity
import app.level.levelTagUrl
import com.lanlatix.frame.ext.isLifecycleValid

class UserLevelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AutoWidthSvgaView(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Lazy, so the hex color is parsed once on first use and then shared by every badge.
         */
        private val levelTagTextColor = lazy { "#FFF5CE".parseColor() }

        val levelTagColorValue: Int
            get() = levelTagTextColor.value

        /**
         * Example: level 5 draws "Lv.5", centred, into the image key lvtag.
         */
        fun createLevelTag(level: Int) = SVGADynamicEntity().apply {
            val textPaint = TextPaint().apply {
                isAntiAlias = true
                textSize = 42f
                color = levelTagColorValue
                textAlign = Paint.Align.CENTER
            }
            setDynamicText("Lv.$level", textPaint, "lvtag")
        }

        fun loadLevelBadge(level: Int, view: AutoWidthSvgaView) {
            view.setUrl(levelTagUrl(level)) {
                createLevelTag(level)
            }
        }

        /**
         * Does nothing when isLifecycleValid returns false, so a posted update that runs after the
         * host has gone is dropped.
         */
        private fun UserLevelView.applyLevelIfAttached(level: Int) {
            if (!isLifecycleValid()) {
                return
            }
            this.level = level
            refreshView()
        }
    }

    var level = 0
        /**
         * Renamed on the JVM so the generated setter does not clash with setLevel(Int). A plain
         * assignment only stores the value and does not refresh the view.
         */
        @JvmName("putLevel") set

    /** Shows the badge of [level] (hidden for 0). */
    fun setLevel(level: Int) {
        this.level = level
        refreshView()
    }

    init {
        isVisible = false
    }

    /**
     * Defers the update through View.post, so it runs later on the view's message queue rather
     * than immediately.
     */
    fun setLevelLater(level: Int) {
        post {
            applyLevelIfAttached(level)
        }
    }

    fun refreshView() {
        if (level == 0) {
            isVisible = false
        } else {
            isVisible = true
            loadLevelBadge(level, this)
        }
    }
}
