/*
 * Shows a global headline banner for a lucky pro reward. bind takes a room broadcast and passes
 * its lottery reward payload to bindData only when broadcastUri matches
 * NEW_GREEDY_PRO_REWARD_NOTIFY. bindData fills the avatar and name, builds a description with the
 * coin amount coloured, and wires the play button to report a right-button click to
 * headlineOpListener.
 */
package com.lanlatix.weparty.headline.view

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import headline.binding.LotteryLuckyProGlobalHeadlineBinding
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.ext.SpannableExt
import com.lanlatix.weparty.headline.R
import com.lanlatix.weparty.module.headline.view.BaseHeadlineView
import com.lanlatix.weparty.module.room.data.RoomNotifyType
import app.room.notify.GlobalRoomBroadcastNotify
import app.room.notify.LotteryRewardNotify

class LuckyProGlobalHeadline @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseHeadlineView(context, attrs, defStyleAttr) {
    @JvmField
    val binding = LotteryLuckyProGlobalHeadlineBinding.inflate(LayoutInflater.from(context), this, true)

    private fun bindData(data: LotteryRewardNotify?) {
        data ?: return
        binding.svgaBg.setAsset("headline_lucky_pro_global.svga")
        binding.ivAvatar.setImageUrl(data.rewardUidImgUrl)
        binding.tvName.text = data.rewardUidName
        val money = data.rewardCoin.toString()
        val desc = ResourceUtils.getString(R.string.headline_lucky_pro_win, money)
        val sb = SpannableStringBuilder(desc)
        // The colour span covers the first place the amount appears; e.g. rewardCoin 500 in the
        // text "Won 500 coins" gives index 4 and an end of 7.
        val index = desc.indexOf(money)
        val span = ForegroundColorSpan(ResourceUtils.getColor(com.lanlatix.weparty.R.color.color_FFFFEF29))
        SpannableExt.applySpan(sb, span, index, index + money.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        binding.tvDesc.text = sb

        binding.btnPlay.setOnClickListener {
            headlineOpListener?.onHeadlineRightBtnClick(
                RoomNotifyType.NEW_GREEDY_PRO_REWARD_NOTIFY,
                null
            )
        }
    }

    override fun bind(notify: GlobalRoomBroadcastNotify) {
        when (notify.broadcastUri) {
            RoomNotifyType.NEW_GREEDY_PRO_REWARD_NOTIFY.uri -> {
                bindData(notify.lotteryRewardNotify)
            }
        }
    }
}
