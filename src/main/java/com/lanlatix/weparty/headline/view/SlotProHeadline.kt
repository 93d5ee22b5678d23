/*
 * Shows a banner for a pro slot win. bind accepts only broadcasts whose URI matches the pro slot
 * type, then bindData writes the winner's avatar and name and a win line with the coin figure
 * recolored. No background animation is set here, and the right button reports a pro slot click to
 * the headline listener.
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
import headline.binding.SlotProBinding

class SlotProHeadline @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : BaseHeadlineView(context, attrs, defStyleAttr) {

    /**
     * The layout is attached to this view when it is created, so the binding's views are its
     * children.
     */
    private val binding = SlotProBinding.inflate(LayoutInflater.from(context), this, true)

    override fun bind(data: GlobalRoomBroadcastNotify) {
        if (data.broadcastUri == RoomNotifyType.SlotPro.uri) {
            bindData(data.lotteryRewardNotify)
        }
    }

    private fun bindData(data: LotteryRewardNotify?) {
        data ?: return
        binding.ivAvatar.setImageUrl(data.rewardUidImgUrl)
        binding.tvName.text = data.rewardUidName
        val rewardCoinStr = data.rewardCoin.toString()
        val content = ResourceUtils.getString(R.string.headline_slot_win, rewardCoinStr)
        val spannableString = SpannableStringBuilder(content)
        // The position comes from a text search, so the span starts at the first match of the
        // amount's digits in the formatted line.
        val start = content.indexOf(rewardCoinStr)
        val end = start + rewardCoinStr.length
        val coinColor = ResourceUtils.getColor(com.lanlatix.weparty.R.color.color_FFFFEF29)
        spannableString.applySpan(ForegroundColorSpan(coinColor), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        binding.tvContent.text = spannableString
        binding.btnRight.setOnClickListener {
            headlineOpListener?.onHeadlineRightBtnClick(RoomNotifyType.SlotPro, null)
        }
    }
}
