package com.lanlatix.weparty.module.gift.effect

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.player.PlayerListener
import com.lanlatix.frame.effect.view.EffectRenderer
import com.lanlatix.frame.image.view.NetworkImageView
import effect.EffectSource

/**
 * The effect of a gift without an animation of its own: its icon ([iconUrl], [iconSize] px) flies
 * from the sender's view to each receiver's view over the effect view. The views come from
 * [fromView] and [toViews] when it plays; [effectLocation] gives where the effect view stands in
 * the window, so the icons are placed in its coordinates.
 */
class GiftIconEffect(
    val iconUrl: String,
    val iconSize: Int,
    val fromUid: Long,
    val toUids: Collection<Long>,
    val fromView: (Long) -> View?,
    val toViews: (Set<Long>) -> Set<View?>,
    val effectLocation: () -> IntArray,
    val effectScreenLocation: () -> IntArray,
    override val playListener: PlayerListener? = null
) : EffectSource<GiftIconEffect.IconView>() {


    override val path: String get() = iconUrl

    override fun createView(ctx: Context, attrs: AttributeSet?, defStyleAttr: Int) = IconView(ctx, attrs, defStyleAttr)

    /** Plays [GiftIconEffect]s: one icon a receiver, each moving from the sender to its receiver. */
    class IconView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : FrameLayout(context, attrs, defStyleAttr), EffectRenderer {

        override val isVisibility: Boolean get() = visibility == View.VISIBLE

        override fun setVisibility(visible: Boolean) {
            visibility = if (visible) View.VISIBLE else View.GONE
        }

        override fun addToParent(parent: ViewGroup, params: ViewGroup.LayoutParams) = parent.addView(this, params)

        override fun removeFromParent(parent: ViewGroup) = parent.removeView(this)

        override fun play(entity: EffectSource<out EffectRenderer>?, listener: PlayerListener?) {
            val effect = entity as? GiftIconEffect
            val from = effect?.fromView?.invoke(effect.fromUid)
            val targets = effect?.toViews?.invoke(effect.toUids.toSet())?.filterNotNull().orEmpty()
            if (effect == null || from == null || targets.isEmpty()) {
                listener?.onError(ERROR_NO_VIEW)
                return
            }
            listener?.onPlayStart()
            val origin = effect.effectLocation()
            val (startX, startY) = centerOf(from, origin, effect.iconSize)
            var left = targets.size
            targets.forEach { target ->
                val icon = NetworkImageView(context).apply { setImageUrl(effect.iconUrl) }
                addView(icon, LayoutParams(effect.iconSize, effect.iconSize))
                icon.translationX = startX
                icon.translationY = startY
                val (endX, endY) = centerOf(target, origin, effect.iconSize)
                icon.animate().translationX(endX).translationY(endY).setDuration(FLY_MILLIS).withEndAction {
                    removeView(icon)
                    left -= 1
                    if (left == 0) listener?.onComplete()
                }.start()
            }
        }

        override fun stop() {
            for (i in 0 until childCount) getChildAt(i).animate().cancel()
            removeAllViews()
        }

        /** Where an icon centred on [view] starts, in this view's coordinates. */
        private fun centerOf(view: View, origin: IntArray, size: Int): Pair<Float, Float> {
            val location = IntArray(2).also { view.getLocationInWindow(it) }
            return (location[0] - origin[0] + (view.width - size) / 2f) to (location[1] - origin[1] + (view.height - size) / 2f)
        }
    }

    companion object {
        const val FLY_MILLIS = 1000L
        /** Neither the sender's nor a receiver's view is there to fly between. */
        const val ERROR_NO_VIEW = 1
    }
}
