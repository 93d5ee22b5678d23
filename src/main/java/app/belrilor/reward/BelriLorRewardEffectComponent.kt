/*
 * Binds a lottery notification to a reward effect: the component exposes an effect path, carries
 * the notify payload, and builds a BelriLorRewardEffectView whenever one is requested.
 */
package app.belrilor.reward

import effect.EffectSource
import android.content.Context
import android.util.AttributeSet
import com.lanlatix.weparty.module.gift.data.BelriLorLotteryNotify
import com.lanlatix.weparty.room.reward.belrilor.BelriLorRewardEffectView

class BelriLorRewardEffectComponent(
    override val path: String,
    val rewardNotify: BelriLorLotteryNotify,
) : EffectSource<BelriLorRewardEffectView>() {
    override fun createView(ctx: Context, attrs: AttributeSet?, defStyleAttr: Int): BelriLorRewardEffectView {
        return BelriLorRewardEffectView(ctx, attrs, defStyleAttr)
    }
}
