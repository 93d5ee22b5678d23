package source

import android.content.Context
import android.util.AttributeSet
import app.player.PlayerListener
import app.room.notify.FlagRaisingNotify
import com.lanlatix.weparty.module.operation.nationalday.effect.FlagRaisingEffectView
import effect.EffectSource

/**
 * A flag raising to play: the downloaded animation at [path] (.svga or .mp4, muted when [isMute])
 * over the ranked users of its [notify].
 */
data class FlagRaisingSource(
    override val path: String,
    val isMute: Boolean,
    val notify: FlagRaisingNotify,
    override val playListener: PlayerListener? = null,
) : EffectSource<FlagRaisingEffectView>() {
    override fun createView(ctx: Context, attrs: AttributeSet?, defStyleAttr: Int): FlagRaisingEffectView =
        FlagRaisingEffectView(ctx, attrs, defStyleAttr)
}
