package ring

import android.content.Context
import android.util.AttributeSet
import com.lanlatix.weparty.module.profile.data.UserInfo
import com.lanlatix.weparty.module.room.ring.RingEffectView
import effect.EffectSource

/**
 * The effect of a ring given from [fromUser] to [toUser]: the ring's animation at [url] with the two
 * names and [description] (the ring's name), played by [RingEffectView].
 */
open class RingEffect(
    val fromUser: UserInfo,
    val toUser: UserInfo,
    val description: String,
    val url: String
) : EffectSource<RingEffectView>() {

    override val path: String get() = url

    override fun createView(ctx: Context, attrs: AttributeSet?, defStyleAttr: Int) = RingEffectView(ctx, attrs, defStyleAttr)
}
