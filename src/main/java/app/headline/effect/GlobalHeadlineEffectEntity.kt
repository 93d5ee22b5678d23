/*
 * Describes a marquee effect for a global room broadcast, carrying the broadcast notify, a
 * required path, a priority and optional listeners. Its createView builds the headline view and
 * then attaches the operation listener through a setter rather than through the constructor.
 */
package app.headline.effect

import effect.DefaultValues
import effect.EffectSource
import android.content.Context
import android.util.AttributeSet
import app.player.PlayerListener
import app.room.notify.GlobalRoomBroadcastNotify
import com.lanlatix.weparty.headline.effect.GlobalHeadlineEffectView
import headline.HeadlineOpListener

/**
 * 跑马灯表现层
 */
class GlobalHeadlineEffectEntity(
    override val path: String ,
    override val priority: String = DefaultValues.defaultPriority(),
    val headlineNotify: GlobalRoomBroadcastNotify,
    val headlineOpListener: HeadlineOpListener? = null,//跑马灯操作回调
    override val playListener: PlayerListener? = null
) : EffectSource<GlobalHeadlineEffectView>() {

    override fun createView(
        ctx: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ): GlobalHeadlineEffectView {
        // apply runs the setter before the view is returned, so callers always get a view with the
        // listener already set, even when that listener is null.
        return GlobalHeadlineEffectView(ctx, attrs, defStyleAttr).apply {
            setHeadlineOpListener(headlineOpListener)
        }
    }
}
