/*
 * Describes one SVGA effect to play, with its path and path type, loop count, optional dynamic
 * entity, scale type, mute flag and level range, plus the playback options that EffectSource
 * requires.
 */
package svga

import level.LevelConfig
import effect.DefaultValues
import effect.EffectSource
import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import app.player.PlayerListener
import com.lanlatix.frame.effect.svga.SVGAEffectView
import com.lanlatix.frame.effect.svga.data.PathType
import com.opensource.svgaplayer.SVGADynamicEntity

data class SVGAEffectEntity(
    override val path: String,
    val pathType: PathType,
    override val loop: Int = 0,
    val dynamicEntity: SVGADynamicEntity? = null,
    val scaleType: ImageView.ScaleType = ImageView.ScaleType.FIT_CENTER,
    val mute: Boolean = false,
    val range: LevelConfig? = null,
    override val priority: String = DefaultValues.defaultPriority(),
    override val playListener: PlayerListener? = null,
    override val timeoutMS: Long = 15000L,
    override val playNow: Boolean = false,
) : EffectSource<SVGAEffectView>() {
    /**
     * Passes the view constructor arguments straight through, so each call builds a new
     * SVGAEffectView.
     */
    override fun createView(
        ctx: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ): SVGAEffectView = SVGAEffectView(ctx, attrs, defStyleAttr)
}
