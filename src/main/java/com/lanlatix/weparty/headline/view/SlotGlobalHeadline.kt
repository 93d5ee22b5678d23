/*
 * Shows a global banner for a slot win. bind checks the broadcast's URI, and bindData fills in the
 * avatar, the name, a background animation and a win line with the coin amount recolored. The
 * right button reports a slot click to the shared headline listener.
 */
package com.lanlatix.weparty.headline.view

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import app.room.notify.GlobalRoomBroadcastNotify
import app.room.notify.LotteryRewardNotify
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.ext.applySpan
import com.lanlatix.weparty.headline.R
import com.lanlatix.weparty.module.headline.view.BaseHeadlineView
import com.lanlatix.weparty.module.room.data.RoomNotifyType
import headline.binding.SlotGlobalBinding

class SlotGlobalHeadline @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : BaseHeadlineView(context, attrs, defStyleAttr) {

    private val binding = SlotGlobalBinding.inflate(LayoutInflater.from(context), this, true)

    override fun bind(data: GlobalRoomBroadcastNotify) {
        // Broadcasts of other types leave the previously bound content in place, and so do
        // matching broadcasts without a reward payload.
        if (data.broadcastUri == RoomNotifyType.Slot.uri) {
            bindData(data.lotteryRewardNotify)
        }
    }

    private fun bindData(data: LotteryRewardNotify?) {
        data ?: return
        binding.svgaBg.setAsset("headline_slot_global.svga")
        binding.ivAvatar.setImageUrl(data.rewardUidImgUrl)
        binding.tvName.text = data.rewardUidName
        val rewardCoinStr = data.rewardCoin.toString()
        val content = ResourceUtils.getString(R.string.headline_slot_win, rewardCoinStr)
        val spannableString = SpannableStringBuilder(content)
        // Colors the first occurrence of the digits. For 1200 in "won 1200 coins", start is 4 and
        // end is 8.
        val start = content.indexOf(rewardCoinStr)
        val end = start + rewardCoinStr.length
        val coinColor = ResourceUtils.getColor(com.lanlatix.weparty.R.color.color_FFFFEF29)
        spannableString.applySpan(ForegroundColorSpan(coinColor), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        binding.tvContent.text = spannableString
        // Each bind replaces the listener, and a tap does nothing while no listener is set.
        binding.btnRight.setOnClickListener {
            headlineOpListener?.onHeadlineRightBtnClick(RoomNotifyType.Slot, null)
        }
    }
}
