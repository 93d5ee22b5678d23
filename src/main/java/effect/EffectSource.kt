package effect

import android.content.Context
import android.util.AttributeSet
import app.player.PlayerListener
import com.lanlatix.frame.effect.view.EffectRenderer
import java.util.concurrent.atomic.AtomicLong

/**
 * One effect (an animation, a video, a banner) that an effect view queues and plays on a renderer
 * of type [V], which the effect makes. Effects play by [priority], then in the order they were
 * made; [playNow] plays one at once over the one that plays. One that has not ended after
 * [timeoutMS] (when that is above 0) is ended.
 */
abstract class EffectSource<V : EffectRenderer> {
    /** Where the effect's file or resource is. */
    abstract val path: String

    open val priority: String = DefaultValues.defaultPriority()

    /** How many more times it plays after the first; -1 loops until it is stopped. */
    open val loop: Int = 0

    open val timeoutMS: Long = 15000L

    open val playNow: Boolean = false

    open val playListener: PlayerListener? = null

    private val sequence = nextSequence.incrementAndGet()

    /** Told when the effect starts, ends or fails. */
    val playerListener: PlayerListener? get() = playListener

    abstract fun createView(ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): V

    /** The queue's order: the priority, then the order in which effects were made. */
    fun getSortKey(): String = priority + String.format("%019d", sequence)

    fun isPlayImmediately(): Boolean = playNow

    /** -1 when the effect has no timeout. */
    fun getTimeoutType(): Int = if (timeoutMS > 0) 0 else -1

    fun getTimeoutMillis(): Long = timeoutMS

    private companion object {
        val nextSequence = AtomicLong()
    }
}
