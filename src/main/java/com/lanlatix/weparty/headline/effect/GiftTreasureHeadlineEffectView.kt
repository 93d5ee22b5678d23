/*
 * Renders a treasure gift notify as a single GiftTreasureHeadline child and reports to the effect
 * player when that headline is dismissed. play replaces any headline already showing. stop clears
 * the child and the stored player listener, so a stopped play never reports completion. Right
 * button clicks go straight to the outer headline listener, which may be null.
 */
package com.lanlatix.weparty.headline.effect

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import app.headline.effect.GiftTreasureEffectEntity
import app.player.PlayerListener
import com.lanlatix.frame.effect.view.EffectRenderer
import com.lanlatix.weparty.headline.view.GiftTreasureHeadline
import com.lanlatix.weparty.module.room.data.RoomNotifyType
import effect.EffectSource
import headline.HeadlineOpListener

/**
 * The player view for [GiftTreasureEffectEntity]: it shows the entity's treasure gift notify in a
 * [GiftTreasureHeadline] until the entity's time is up (the effect view ends it) or the headline
 * asks to be taken down (it opens the room of the treasure).
 */
class GiftTreasureHeadlineEffectView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val headlineOpListener: HeadlineOpListener? = null
) : FrameLayout(context, attrs, defStyleAttr), EffectRenderer {

    /**
     * Held only while a headline is shown; stop sets it to null.
     */
    private var playerListener: PlayerListener? = null

    override val isVisibility: Boolean get() = visibility == VISIBLE

    override fun addToParent(parent: ViewGroup, params: ViewGroup.LayoutParams) = parent.addView(this, params)

    override fun removeFromParent(parent: ViewGroup) = parent.removeView(this)

    override fun setVisibility(visible: Boolean) {
        visibility = if (visible) VISIBLE else GONE
    }

    override fun play(entity: EffectSource<out EffectRenderer>?, listener: PlayerListener?) {
        // An entity of another type, or one with no notify, is reported as error -1 and nothing is
        // shown.
        val notify = (entity as? GiftTreasureEffectEntity)?.notify ?: return run { listener?.onError(-1) }
        // Clears any headline still showing without telling its old listener that it completed.
        stop()
        val headline = GiftTreasureHeadline(context)
        headline.headlineOpListener = object : HeadlineOpListener {
            override fun onHeadlineRightBtnClick(type: RoomNotifyType, extras: Bundle?) {
                headlineOpListener?.onHeadlineRightBtnClick(type, extras)
            }

            override fun dismissHeadline() {
                // Read before stop clears it, so the listener of this play still gets onComplete.
                val ended = playerListener
                stop()
                ended?.onComplete()
                headlineOpListener?.dismissHeadline()
            }
        }
        addView(headline, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        headline.bindGiftTreasure(notify)
        playerListener = listener
    }

    override fun stop() {
        (getChildAt(0) as? GiftTreasureHeadline)?.stopAnimation()
        // Runs after the current headline's animation is stopped, so nothing keeps animating a
        // detached view.
        removeAllViews()
        playerListener = null
    }
}
