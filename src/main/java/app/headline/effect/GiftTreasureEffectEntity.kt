/*
 * Holds the data for one treasure-gift marquee effect: the gift notify payload, an optional path,
 * a priority, a 20000 ms timeout (20*1000L) and optional player and marquee-operation listeners.
 * When asked, createView builds the matching headline view, handing the current headlineOpListener
 * to the view's constructor.
 */
package app.headline.effect

import effect.DefaultValues
import effect.EffectSource
import android.content.Context
import android.util.AttributeSet
import app.gift.notify.TreasureGiftGlobalNotify
import app.player.PlayerListener
import com.lanlatix.weparty.headline.effect.GiftTreasureHeadlineEffectView
import headline.HeadlineOpListener

/**
 * 跑马灯表现层
 */
data class GiftTreasureEffectEntity(
    override val path: String="",
    val notify: TreasureGiftGlobalNotify,
    override val priority: String = DefaultValues.defaultPriority(),
    override val timeoutMS: Long = 20*1000L,
    override val playListener: PlayerListener? = null,
    var headlineOpListener: HeadlineOpListener? = null,
) : EffectSource<GiftTreasureHeadlineEffectView>() {

    override fun createView(ctx: Context, attrs: AttributeSet?, defStyleAttr: Int): GiftTreasureHeadlineEffectView {
        // The view gets the listener object held at this moment, so reassigning the var later does
        // not change an already built view.
        return GiftTreasureHeadlineEffectView(ctx, attrs, defStyleAttr, headlineOpListener)
    }
}
