/*
 * Shows the daily recharge reward headline. `bind` accepts only the daily recharge reward uri and
 * passes `extraInfo` to `bindReward`. `bindReward` plays a bundled SVGA background, shows the
 * winner's avatar and nickname, and wires the Go button to the headline listener.
 */
package com.lanlatix.weparty.headline.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.room.notify.DailyRechargeRewardBroadcastNotify
import app.room.notify.GlobalRoomBroadcastNotify
import com.lanlatix.weparty.module.headline.view.BaseHeadlineView
import com.lanlatix.weparty.module.room.data.RoomNotifyType
import headline.binding.DailyRechargeRewardHeadlineBinding

class DailyRechargeRewardGlobalHeadline @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseHeadlineView(context, attrs, defStyleAttr) {

    @JvmField
    val binding = DailyRechargeRewardHeadlineBinding.inflate(LayoutInflater.from(context), this, true)

    fun bindReward(notify: DailyRechargeRewardBroadcastNotify?) {
        // A null notify leaves the views as they were.
        notify ?: return
        binding.svgaBg.setAsset("headline_daily_recharge_global.svga")
        binding.ivAvatar.setImageUrl(notify.avatar)
        binding.tvName.text = notify.nickName

        binding.btnGo.setOnClickListener {
            // The click sends only the notify type with no extras, so the listener alone decides
            // where to go.
            headlineOpListener?.onHeadlineRightBtnClick(RoomNotifyType.DAILY_RECHARGE_REWARD_NOTIFY, null)
        }
    }

    /**
     * Other broadcast uris are ignored.
     */
    override fun bind(notify: GlobalRoomBroadcastNotify) {
        if (notify.broadcastUri == RoomNotifyType.DAILY_RECHARGE_REWARD_NOTIFY.uri) {
            bindReward(notify.extraInfo)
        }
    }
}
