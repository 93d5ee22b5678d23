package tceffectsource

import android.content.Context
import android.util.AttributeSet
import app.player.PlayerListener
import com.lanlatix.frame.tceffect.effect.TCEffectView
import com.tencent.tcmediax.tceffectplayer.api.mix.IFetchResource
import effect.DefaultValues
import effect.EffectSource

/**
 * An effect that the Tencent effect player plays from [path]: its size (null fills the view), its
 * loop count (negative loops, 0 plays once), its sound, and the player's source of dynamic texts
 * and images. [newUrl] is where the resource is fetched from when it is not at [path] yet.
 */
internal class TcEffectSource(
    override val path: String,
    val newUrl: String? = null,
    val effectId: String = path,
    val width: Int? = null,
    val height: Int? = null,
    val loopCount: Int = 0,
    val mute: Boolean = false,
    val fetchResource: IFetchResource? = null,
    timeout: Long = 15000L,
    override val priority: String = DefaultValues.defaultPriority(),
    override val playListener: PlayerListener? = null,
    override val playNow: Boolean = false
) : EffectSource<TCEffectView>() {

    override val timeoutMS: Long = timeout

    override val loop: Int get() = loopCount

    override fun createView(ctx: Context, attrs: AttributeSet?, defStyleAttr: Int): TCEffectView =
        TCEffectView(ctx, attrs, defStyleAttr)
}
