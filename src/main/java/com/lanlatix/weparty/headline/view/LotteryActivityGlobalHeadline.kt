/*
 * Displays the global headline for an admin lottery activity reward, with an avatar, a nickname,
 * an optional link button and a shimmer sweep over a background animation. bind accepts only
 * broadcasts that carry the lottery reward URI. bindLotteryData then fills the views and starts
 * the shimmer. The button's click sends a web URL for the activity to headlineOpListener.
 */
package com.lanlatix.weparty.headline.view

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import app.room.notify.GlobalRoomBroadcastNotify
import app.room.notify.LotteryActivityBroadcastNotify
import app.ui.utils.setGone
import app.ui.utils.setVisible
import app.url.UrlConfig
import com.facebook.shimmer.Shimmer
import com.lanlatix.weparty.module.headline.view.BaseHeadlineView
import com.lanlatix.weparty.module.room.data.RoomNotifyType
import databinding.LazyFactory

class LotteryActivityGlobalHeadline @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : BaseHeadlineView(context, attrs, defStyle) {

    private val binding: LazyFactory = LazyFactory.inflate(LayoutInflater.from(context), this, true)

    /**
     * 创建 闪烁动画
     */
    private fun createShimmerEffect(): Shimmer {
        // Each bind builds a fresh Shimmer. It runs a 2000 ms pass, repeated twice with 1000 ms
        // pauses, and its band is narrow, at a tenth of the width.
        return Shimmer.ColorHighlightBuilder()
            .setBaseAlpha(0.0f)
            .setDirection(0)
            .setHighlightColor(Color.parseColor("#80FFFFFF"))
            .setRepeatCount(2)
            .setDropoff(0.1f)
            .setDuration(2000L)
            .setRepeatDelay(1000L)
            .setWidthRatio(0.1F)
            .build()
    }

    override fun bind(notify: GlobalRoomBroadcastNotify) {
        if (notify.broadcastUri != RoomNotifyType.ADMIN_LOTTERY_ACTIVITY_REWARD_NOTIFY.uri) return
        // The lottery payload for this headline is read from the status field.
        bindLotteryData(notify.status)
    }

    private fun bindLotteryData(lotteryNotify: LotteryActivityBroadcastNotify?) {
        if (lotteryNotify == null) return
        binding.svgaBg.setAsset("headline_lottery_activity_global.svga")
        binding.ivAvatar.setImageUrl(lotteryNotify.avatar)
        binding.tvDesc.text = lotteryNotify.nickName
        // With no config id the button is hidden, since there is no activity page to open.
        // Otherwise the button is shown and bound to that id.
        lotteryNotify.adminActivityComponentConfigId.let { configId ->
            if (configId == null) {
                binding.btnGo.setGone()
            } else {
                binding.btnGo.setVisible()
                binding.btnGo.setOnClickListener { onActivityLinkClick(configId, it) }
            }
        }
        binding.shimmerView.setShimmer(createShimmerEffect())
        binding.shimmerView.startShimmer()
    }

    private fun onActivityLinkClick(configId: Long?, view: View) {
        headlineOpListener?.onHeadlineRightBtnClick(RoomNotifyType.ADMIN_LOTTERY_ACTIVITY_REWARD_NOTIFY, Bundle().apply {
            // A config id of 42 yields the activity URL with "?config_id=42" appended.
            putString("extra_web_url", "${UrlConfig.instance.activityUrl}?config_id=$configId")
        })
    }
}
