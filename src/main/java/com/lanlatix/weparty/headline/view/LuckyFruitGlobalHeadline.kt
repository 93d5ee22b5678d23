/*
 * Renders the global headline for a Lucky Fruit win, showing the winner and the coin amount
 * highlighted inside a localized sentence. bind accepts only LuckyFruit broadcasts and passes the
 * lottery reward payload to bindLuckyFruitData. The play button tells headlineOpListener which
 * notify type was tapped, with no extra data.
 */
package com.lanlatix.weparty.headline.view

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import app.room.notify.GlobalRoomBroadcastNotify
import app.room.notify.LotteryRewardNotify
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.ext.SpannableExt
import com.lanlatix.weparty.headline.R
import com.lanlatix.weparty.module.headline.view.BaseHeadlineView
import com.lanlatix.weparty.module.room.data.RoomNotifyType
import headline.binding.SlotGlobalBinding

class LuckyFruitGlobalHeadline @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : BaseHeadlineView(context, attrs, defStyle) {

    private val binding: SlotGlobalBinding =
        SlotGlobalBinding.inflate(LayoutInflater.from(context), this, true)

    override fun bind(notify: GlobalRoomBroadcastNotify) {
        if (notify.broadcastUri != RoomNotifyType.LuckyFruit.uri) return
        bindLuckyFruitData(notify.lotteryRewardNotify)
    }

    private fun bindLuckyFruitData(luckyFruit: LotteryRewardNotify?) {
        if (luckyFruit == null) return
        binding.svgaBg.setAsset("headline_lucky_fruit_global.svga")
        binding.ivAvatar.setImageUrl(luckyFruit.rewardUidImgUrl)
        binding.tvDesc.text = luckyFruit.rewardUidName
        val reward = luckyFruit.rewardCoin.toString()
        val desc = ResourceUtils.getString(R.string.headline_lucky_fruit_win, reward)
        val spannableString = SpannableStringBuilder(desc)
        // The highlight range is found by searching the formatted text for the coin amount.
        // indexOf takes the first match, so a reward of 500 colors the first "500" in the
        // sentence.
        val idx = desc.indexOf(reward)
        // The amount is tinted with an app-level color, while the string comes from the headline
        // module's resources. The inclusive-exclusive flag lets text inserted at the start of the
        // range join the span, but not text appended at its end.
        SpannableExt.applySpan(
            spannableString,
            ForegroundColorSpan(ResourceUtils.getColor(com.lanlatix.weparty.R.color.color_FFFFEF29)),
            idx,
            idx + reward.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        binding.tvContent.text = spannableString
        binding.btnPlay.setOnClickListener { onLuckyFruitClick(it) }
    }

    private fun onLuckyFruitClick(view: View) {
        headlineOpListener?.onHeadlineRightBtnClick(RoomNotifyType.LuckyFruit, null)
    }
}
