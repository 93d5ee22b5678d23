/*
 * Shows a global Teen Patti win banner using the slot banner layout. bind passes only broadcasts
 * of the Teen Patti reward type. bindData sets a Teen Patti background animation and icon, the
 * winner's avatar and name, and a win line with the coin amount recolored. The right button
 * reports a Teen Patti click to the headline listener.
 */
package com.lanlatix.weparty.headline.view

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import app.room.notify.GameRewardNotify
import app.room.notify.GlobalRoomBroadcastNotify
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.ext.applySpan
import com.lanlatix.weparty.headline.R
import com.lanlatix.weparty.module.headline.view.BaseHeadlineView
import com.lanlatix.weparty.module.room.data.RoomNotifyType
import headline.binding.SlotGlobalBinding

class TeenPattiGlobalHeadline @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : BaseHeadlineView(context, attrs, defStyleAttr) {

    /**
     * Reuses the slot global layout, whose icon view gets a Teen Patti drawable on each bind.
     */
    private val binding = SlotGlobalBinding.inflate(LayoutInflater.from(context), this, true)

    override fun bind(data: GlobalRoomBroadcastNotify) {
        if (data.broadcastUri == RoomNotifyType.TEEN_PATTI_REWARD_NOTIFY.uri) {
            bindData(data.teenPattiRewardNotify)
        }
    }

    fun bindData(data: GameRewardNotify?) {
        data ?: return
        binding.svgaBg.setAsset("headline_teen_patti_reward_global.svga")
        binding.ivAvatar.setImageUrl(data.rewardUidImgUrl)
        binding.tvName.text = data.rewardUidName
        binding.ivIcon.setImageResource(R.drawable.headline_teen_patti_ic)
        val rewardCoinStr = data.rewardCoin.toString()
        val content = ResourceUtils.getString(R.string.headline_teen_patti_win, rewardCoinStr)
        val spannableString = SpannableStringBuilder(content)
        // Start is the first index of the amount's digits. For 250 found at index 7, the span
        // covers 7 to 10.
        val start = content.indexOf(rewardCoinStr)
        val end = start + rewardCoinStr.length
        val coinColor = ResourceUtils.getColor(com.lanlatix.weparty.R.color.color_FFFFEF29)
        spannableString.applySpan(ForegroundColorSpan(coinColor), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        binding.tvContent.text = spannableString
        // Each bind sets a fresh listener that replaces the one from the previous broadcast.
        binding.btnRight.setOnClickListener {
            headlineOpListener?.onHeadlineRightBtnClick(RoomNotifyType.TEEN_PATTI_REWARD_NOTIFY, null)
        }
    }
}
