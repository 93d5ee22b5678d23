/*
 * Shows a reward banner as an effect renderer. play fills the avatar and congratulation text from
 * the component's reward notice, then slides the view in from one screen width away, holds it,
 * slides it out to the opposite side and calls the listener's onComplete. The three animation
 * stages are chained through end actions, so each starts only after the one before it finishes.
 * Visibility maps a Boolean onto VISIBLE or GONE.
 */
package com.lanlatix.weparty.room.reward.belrilor

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import effect.EffectSource
import app.belrilor.reward.BelriLorRewardEffectComponent
import app.player.PlayerListener
import app.room.binding.BelriLorRewardBinding
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.effect.view.EffectRenderer
import com.lanlatix.frame.util.ScreenUtils
import com.lanlatix.weparty.R

class BelriLorRewardEffectView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), EffectRenderer {

    private val binding = BelriLorRewardBinding.inflate(LayoutInflater.from(context), this, true)

    override fun setVisibility(visibility: Boolean) {
        // False maps to GONE, not INVISIBLE, so the hidden view takes no layout space.
        super.setVisibility(if (visibility) View.VISIBLE else View.GONE)
    }

    override val isVisibility: Boolean get() {
        return visibility == View.VISIBLE
    }

    override fun addToParent(parent: ViewGroup, params: ViewGroup.LayoutParams) {
        parent.addView(this, params)
    }

    override fun removeFromParent(parent: ViewGroup) {
        parent.removeView(this)
    }

    /**
     * Any effect other than a BelriLorRewardEffectComponent, including null, reports onError(100)
     * at once and shows nothing.
     */
    override fun play(effect: EffectSource<out EffectRenderer>?, listener: PlayerListener?) {
        (effect as? BelriLorRewardEffectComponent)?.let {
            val userName = it.rewardNotify.userInfo.name
            binding.ivAvatar.setImageUrl(it.rewardNotify.userInfo.url)
            // Format arguments are the user name, gift name and lottery ratio, in that order.
            binding.rewardTv.text = ResourceUtils.getString(R.string.common_lucky_congratulations_gift_reward, userName, it.rewardNotify.giftInfo.name, it.rewardNotify.lotteryRatio)

            val screenWidth = ScreenUtils.getScreenWidth()
            // With a screen width of 1080, LTR gives 1080: enter from the right and leave at
            // -1080. RTL gives -1080: enter from the left and leave at 1080.
            val offsetX = if (ScreenUtils.isRtl()) -screenWidth.toFloat() else screenWidth.toFloat()
            // 当前view左滑离场后，触发 play 回调, 结束整个动画
            binding.root.translationX = offsetX
            binding.root.animate()
                .translationX(0f)
                .setDuration(300L)
                .withEndAction { animateAfterDelay(offsetX, listener) }
                .start()
        } ?: listener?.onError(100)
    }

    private fun animateAfterDelay(offsetX: Float, listener: PlayerListener?) {
        // No property target is set, so this 4000 ms animation only acts as a pause while the view
        // rests at translationX 0.
        binding.root.animate()
            .setDuration(4000L)
            .withEndAction {
                slideOutAndComplete(offsetX, listener)
            }.start()
    }

    private fun slideOutAndComplete(offsetX: Float, listener: PlayerListener?) {
        binding.root.animate()
            .translationX(-offsetX)
            .setDuration(300L)
            .withEndAction { notifyComplete(listener) }
            .start()
    }

    private fun notifyComplete(listener: PlayerListener?) {
        listener?.onComplete()
    }

    /**
     * Does nothing, so a running slide chain carries on and still calls onComplete.
     */
    override fun stop() {
    }

    override fun pause() {
    }
}
