/*
 * Shows a global headline banner for a new slot reward, in the same way as the lucky pro banner.
 * bind forwards lotteryRewardNotify only when broadcastUri matches NEW_SLOT_REWARD_NOTIFY.
 * bindData then sets the background asset, avatar, name and a description with the coin amount
 * coloured, and makes the play button report NEW_SLOT_REWARD_NOTIFY to headlineOpListener.
 */
package com.lanlatix.weparty.headline.view

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import binding.NewSlotGlobalHeadlineBinding
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.ext.SpannableExt
import com.lanlatix.weparty.headline.R
import com.lanlatix.weparty.module.headline.view.BaseHeadlineView
import com.lanlatix.weparty.module.room.data.RoomNotifyType
import app.room.notify.GlobalRoomBroadcastNotify
import app.room.notify.LotteryRewardNotify

class NewSlotGlobalHeadline @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseHeadlineView(context, attrs, defStyleAttr) {
    @JvmField
    val binding = NewSlotGlobalHeadlineBinding.inflate(LayoutInflater.from(context), this, true)

    private fun bindData(data: LotteryRewardNotify?) {
        // A null payload returns before any view is touched, so the views keep whatever an earlier
        // bind set.
        data ?: return
        binding.svgaBg.setAsset("headline_new_slot_global.svga")
        binding.ivAvatar.setImageUrl(data.rewardUidImgUrl)
        binding.tvName.text = data.rewardUidName
        val money = data.rewardCoin.toString()
        val desc = ResourceUtils.getString(R.string.headline_new_slot_win, money)
        val sb = SpannableStringBuilder(desc)
        val index = desc.indexOf(money)
        val span = ForegroundColorSpan(ResourceUtils.getColor(com.lanlatix.weparty.R.color.color_FFFFEF29))
        SpannableExt.applySpan(sb, span, index, index + money.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        binding.tvDesc.text = sb

        // setOnClickListener replaces any earlier listener, so repeated binds leave one handler;
        // the click passes no extras.
        binding.btnPlay.setOnClickListener {
            headlineOpListener?.onHeadlineRightBtnClick(
                RoomNotifyType.NEW_SLOT_REWARD_NOTIFY,
                null
            )
        }
    }

    override fun bind(notify: GlobalRoomBroadcastNotify) {
        when (notify.broadcastUri) {
            RoomNotifyType.NEW_SLOT_REWARD_NOTIFY.uri -> {
                bindData(notify.lotteryRewardNotify)
            }
        }
    }
}
