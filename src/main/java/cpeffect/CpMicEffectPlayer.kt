package cpeffect

import android.util.Size
import android.view.View
import android.view.ViewGroup
import com.lanlatix.weparty.module.room.sdk.data.MicIndex
import com.opensource.svgaplayer.WenextSvgaView

/**
 * Plays the couple effect between two neighbouring seats of a seats template: the animation of the
 * couple's intimacy level, [effectSize] big, halfway between the seats at [seatWidthRatio] of a
 * seat's width below its top (the avatars' middle), over the template's [container]; it stays
 * until either seat is left.
 */
class CpMicEffectPlayer(
    private val container: ViewGroup,
    private val effectSize: Size,
    private val seatWidthRatio: Float,
    private val seatViewOf: (MicIndex) -> View?
) {
    private val effects = HashMap<Set<MicIndex>, View>()

    /** Plays [levelName]'s animation (the name is its url) between the seats [first] and [second]. */
    fun playEffect(first: MicIndex, second: MicIndex, levelName: String) {
        val a = seatViewOf(first) ?: return
        val b = seatViewOf(second) ?: return
        stopEffects(listOf(first to second))
        val mark = WenextSvgaView(container.context).apply { setUrl(levelName) }
        container.addView(mark, ViewGroup.LayoutParams(effectSize.width, effectSize.height))
        mark.x = (a.x + a.width / 2f + b.x + b.width / 2f) / 2f - effectSize.width / 2f
        mark.y = a.y + a.width * seatWidthRatio - effectSize.height / 2f
        effects[setOf(first, second)] = mark
    }

    /** Takes away the marks between each pair of seats; null takes none. */
    fun stopEffects(pairs: List<Pair<MicIndex, MicIndex>>?) {
        pairs?.forEach { (first, second) -> effects.remove(setOf(first, second))?.let { container.removeView(it) } }
    }
}
