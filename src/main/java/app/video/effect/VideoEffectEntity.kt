package app.video.effect

import effect.DefaultValues
import effect.EffectSource
import android.content.Context
import android.util.AttributeSet
import app.player.PlayerListener
import com.lanlatix.frame.effect.video.VideoEffectView
import com.tencent.qgame.animplayer.inter.IFetchResource
import com.tencent.qgame.animplayer.util.ScaleType

/**
 * Plain class with hand-written equals, hashCode and toString covering every constructor property,
 * so any added property must be added to all three.
 */
class VideoEffectEntity(
    /**
     * 特效文件的路径。必填参数。
     * [Required] The path of the effect file.
     */
    override val path: String,

    /**
     * 播放次数，默认 0。
     * [Play count, default is 0.]
     */
    override val loop: Int = 0,

    /**
     * 缩放类型，默认 CENTER_CROP。
     * [Scale type, default is CENTER_CROP.]
     */
    val scaleType: ScaleType = ScaleType.CENTER_CROP,

    /**
     * 是否静音。
     * [Whether to mute the audio.]
     */
    val mute: Boolean = false,

    /**
     * 宽度。
     * [Width.]
     */
    val width: Int? = null,

    /**
     * 高度。
     * [Height.]
     */
    val height: Int? = null,

    /**
     * 用于从自定义资源库取回特效文件资源。
     * [Used to retrieve effect file resources from custom source.]
     */
    val fetchResource: IFetchResource? = null,

    /**
     * 优先级。
     * [Priority.]
     */
    override val priority: String = DefaultValues.priority,

    /**
     * 播放监听器。可为 null。
     * [Play listener. You can set it to null.]
     */
    override val playListener: PlayerListener? = null,

    /**
     * 超时播放，默认 15000 毫秒（15秒）。
     * [Timeout for playback, default is 15000 milliseconds (15 seconds).]
     */
    override val timeoutMS: Long = 15000L,

    /**
     * 是否立即播放，默认 false。
     * [Whether to play immediately, default is false.]
     */
    override val playNow: Boolean = false

) : EffectSource<VideoEffectView>() {
    /**
     * Builds a new view on every call; nothing here caches or reuses it.
     */
    override fun createView(ctx: Context, attr: AttributeSet?, defStyleAttr: Int): VideoEffectView {
        return VideoEffectView(ctx, attr, defStyleAttr)
    }

    /**
     * Listener and fetchResource are compared with their own equals, so two entities that differ
     * only by listener instance are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VideoEffectEntity) return false

        if (path != other.path) return false
        if (loop != other.loop) return false
        if (scaleType != other.scaleType) return false
        if (mute != other.mute) return false
        if (width != other.width) return false
        if (height != other.height) return false
        if (fetchResource != other.fetchResource) return false
        if (priority != other.priority) return false
        if (playListener != other.playListener) return false
        if (timeoutMS != other.timeoutMS) return false
        return playNow == other.playNow
    }

    /**
     * Hashes exactly the fields equals compares, so equal entities hash alike; null fields add 0
     * and Booleans add 1 or 0 before each step's multiply by 31.
     */
    override fun hashCode(): Int {
        var result = path.hashCode()
        result = 31 * result + loop
        result = 31 * result + scaleType.hashCode()
        result = 31 * result + (if (mute) 1 else 0)
        result = 31 * result + (width?.hashCode() ?: 0)
        result = 31 * result + (height?.hashCode() ?: 0)
        result = 31 * result + (fetchResource?.hashCode() ?: 0)
        result = 31 * result + priority.hashCode()
        result = 31 * result + (playListener?.hashCode() ?: 0)
        result = 31 * result + timeoutMS.hashCode()
        result = 31 * result + (if (playNow) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "VideoEffectEntity(path=$path, loop=$loop, scaleType=$scaleType, mute=$mute, width=$width, height=$height, fetchResource=$fetchResource, priority=$priority, playListener=$playListener, timeoutMS=$timeoutMS, playNow=$playNow)"
    }
}
