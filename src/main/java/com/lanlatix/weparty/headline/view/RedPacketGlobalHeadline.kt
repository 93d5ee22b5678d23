/*
 * Shows a global headline banner announcing a red packet, built on the shared common headline
 * layout. bind forwards roomRedPacketQueueNotify only for the SendRedPacket uri. bindData shows
 * the first packet's sender and restyles the play button as an open button. Tapping it asks
 * headlineOpListener to open the packet's room, passing the room id and entry source in a Bundle.
 */
package com.lanlatix.weparty.headline.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import headline.binding.CommonHeadlineBinding
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.headline.R
import com.lanlatix.weparty.module.headline.view.BaseHeadlineView
import com.lanlatix.weparty.module.room.data.JoinRoomFrom
import com.lanlatix.weparty.module.room.data.RoomNotifyType
import app.room.notify.GlobalRoomBroadcastNotify
import app.room.notify.RoomRedPacketQueueNotify

class RedPacketGlobalHeadline @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseHeadlineView(context, attrs, defStyleAttr) {
    @JvmField
    val binding = CommonHeadlineBinding.inflate(LayoutInflater.from(context), this, true)

    fun bindData(data: RoomRedPacketQueueNotify?) {
        data ?: return
        binding.svgaBg.setAsset("headline_red_packet_global.svga")
        // Only the first red packet is shown; with an empty list getOrNull gives null, so the
        // avatar and name keep whatever an earlier bind set.
        val redPacketInfo = data.redPackets.getOrNull(0)
        if (redPacketInfo != null) {
            binding.ivAvatar.setImageUrl(redPacketInfo.senderAvatar)
            binding.tvName.text = redPacketInfo.senderName
        }
        binding.tvDesc.text = ResourceUtils.getString(R.string.headline_send_lucky_bag)
        binding.ivRightIcon.setActualImageResource(R.drawable.headline_red_packet_ic)
        binding.btnPlay.setBackgroundResource(R.drawable.headline_open_btn_bg)
        binding.btnPlay.text = ResourceUtils.getString(R.string.headline_open)
        binding.btnPlay.setTextColor(ResourceUtils.getColor(com.lanlatix.weparty.R.color.color_FFFF1C3D))
        binding.btnPlay.setOnClickListener {
            // The room id is read at tap time from the payload captured when this listener was
            // set; a roomId of zero or below makes the tap do nothing.
            val roomId = data.roomId
            if (roomId > 0) {
                headlineOpListener?.onHeadlineRightBtnClick(
                    RoomNotifyType.SendRedPacket, Bundle().apply {
                        putLong("extra_room_id", data.roomId)
                        putString("extra_enter_room_from", JoinRoomFrom.RED_PACKET_HEADLINE.from)
                    }
                )
            }
        }
    }

    override fun bind(notify: GlobalRoomBroadcastNotify) {
        when (notify.broadcastUri) {
            RoomNotifyType.SendRedPacket.uri -> {
                bindData(notify.roomRedPacketQueueNotify)
            }
        }
    }
}
