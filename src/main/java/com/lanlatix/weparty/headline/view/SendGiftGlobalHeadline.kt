/*
 * Renders a global headline banner for a gift sent in a room. bind passes only SendGift broadcasts
 * to bindData, which fills the banner from a GiftSendNotify. The background is picked in order of
 * precedence: a couple notice wins over an SVIP frame, and an SVIP frame wins over the default
 * asset. The couple notice and the SVIP dynamic frame also change the sender avatar's height
 * percentage to fit their artwork. A tap passes the room id to headlineOpListener so the host can
 * open that room.
 */
package com.lanlatix.weparty.headline.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.room.notify.GiftSendNotify
import app.room.notify.GlobalRoomBroadcastNotify
import app.ui.utils.setGone
import app.ui.utils.setVerticalGradient
import app.ui.utils.setVisible
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.util.JsonUtils
import com.lanlatix.weparty.headline.R
import com.lanlatix.weparty.module.couple.CoupleModule
import com.lanlatix.weparty.module.headline.view.BaseHeadlineView
import com.lanlatix.weparty.module.level.LevelModule
import com.lanlatix.weparty.module.profile.data.SVIPLevel
import com.lanlatix.weparty.module.room.data.JoinRoomFrom
import com.lanlatix.weparty.module.room.data.RoomNotifyType
import headline.binding.SendGiftHeadlineBinding

class SendGiftGlobalHeadline @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseHeadlineView(context, attrs, defStyleAttr) {

    /**
     * Created as a property initializer ahead of init, so the child views already exist when init
     * styles them.
     */
    private val binding = SendGiftHeadlineBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // The gradient runs top to bottom between two colours at offsets 0 and 1. The gift count
        // gets the same treatment.
        binding.tvX.setVerticalGradient(listOf(
            ResourceUtils.getColor(com.lanlatix.weparty.R.color.color_FFFFFBD9),
            ResourceUtils.getColor(com.lanlatix.weparty.R.color.color_FFFFDFA8)
        ), listOf(0f, 1f))

        binding.tvGiftCount.setVerticalGradient(listOf(
            ResourceUtils.getColor(com.lanlatix.weparty.R.color.color_FFFFFBD9),
            ResourceUtils.getColor(com.lanlatix.weparty.R.color.color_FFFFDFA8)
        ), listOf(0f, 1f))
    }

    fun bindData(sendNotify: GiftSendNotify?) {
        // A null notice returns early and keeps the previous contents.
        if (sendNotify == null) {
            return
        }
        val notifyUserInfo = sendNotify.notifyUserInfo
        // If the sender is missing from notifyUserInfo, the avatar and name are null and the level
        // falls back to 0, so the SVIP frame is not chosen.
        val senderInfo = notifyUserInfo[sendNotify.sender]
        binding.ivSenderAvatar.setImageUrl(senderInfo?.url)
        binding.tvSenderName.text = senderInfo?.name
        val sVipLevel = senderInfo?.sVipLevel ?: 0
        val levelReward = LevelModule.getLevelReward(sVipLevel)
        val hasIssuedGlobalFrame = levelReward?.isGlobalSendGiftFrame ?: false
        val globalSendGiftFrameDynamicUrl = levelReward?.globalSendGiftFrameDynamicUrl

        // The couple flag is checked first, so a couple notice from a level-5 sender still gets
        // the couple background.
        if (sendNotify.cpType) {
            // Shift the sender avatar to fit the couple background
            val layoutParams = binding.ivSenderAvatar.layoutParams
            // The percentage only applies to ConstraintLayout params; any other params type leaves
            // the height alone.
            if (layoutParams is ConstraintLayout.LayoutParams) {
                layoutParams.matchConstraintPercentHeight = 0.6f
                binding.ivSenderAvatar.layoutParams = layoutParams
            }
            binding.svgaBg.rotationY = 0f

            // The text returned for the couple level is loaded as the background animation's URL.
            val noticeBg = CoupleModule.getCpStatusText(sendNotify.cpLevel)
            binding.svgaBg.setUrl(noticeBg)
        } else if (sVipLevel >= SVIPLevel.FIVE.type && hasIssuedGlobalFrame) {
            globalSendGiftFrameDynamicUrl?.let {
                binding.svgaBg.setUrl(it)
                // Only the dynamic-URL frame shrinks the avatar to 0.54. The bundled SVIP fallback
                // keeps the current layout.
                val layoutParams = binding.ivSenderAvatar.layoutParams
                if (layoutParams is ConstraintLayout.LayoutParams) {
                    layoutParams.matchConstraintPercentHeight = 0.54f
                    binding.ivSenderAvatar.layoutParams = layoutParams
                }
            } ?: let {
                binding.svgaBg.setAsset("headline_send_gift_global_svip.svga")
            }
        } else {
            binding.svgaBg.setAsset("headline_send_gift_global_new.svga")
        }

        val receiverName: String
        // With two or more receivers, only the first two names are shown, each truncated with a
        // limit of 8, plus the receiver count. Three receivers A, B and C give A, B and 3.
        if (sendNotify.receivers.size > 1) {
            val firstReceiverName = JsonUtils.truncate(notifyUserInfo[sendNotify.receivers[0]]?.name ?: "", 8)
            val secondReceiverName = JsonUtils.truncate(notifyUserInfo[sendNotify.receivers[1]]?.name ?: "", 8)
            receiverName = ResourceUtils.getString(R.string.headline_send_gift_multi, firstReceiverName, secondReceiverName, sendNotify.receivers.size)
            binding.tvReceiverName.setGone()
            binding.tvMultiReceiverName.setVisible()
            binding.tvMultiReceiverName.text = receiverName
        } else {
            // getOrNull keeps an empty receiver list from throwing, and the name shows as empty.
            val receiverInfo = sendNotify.receivers.getOrNull(0)?.let { notifyUserInfo[it] }
            receiverName = receiverInfo?.name ?: ""
            binding.tvReceiverName.setVisible()
            binding.tvMultiReceiverName.setGone()
            binding.tvReceiverName.text = receiverName
        }

        binding.ivGift.setImageUrl(sendNotify.giftIconUrl)
        // The count shown is the per-receiver count times the number of receivers. 5 each to 2
        // people shows 10, and no receivers shows 0.
        binding.tvGiftCount.text = (sendNotify.giftCount * sendNotify.receivers.size).toString()
        // Each bind replaces the listener, so a tap refers to the latest notice.
        binding.clickArea.setOnClickListener {
            onGiftClick(sendNotify)
        }
    }

    override fun bind(notify: GlobalRoomBroadcastNotify) {
        if (notify.broadcastUri == RoomNotifyType.SendGift.uri) {
            bindData(notify.giftSendNotify)
        }
    }

    private fun onGiftClick(goodsSendNotify: GiftSendNotify) {
        val roomId = goodsSendNotify.roomId
        // A room id of zero or below is ignored. Otherwise the bundle carries the room id and the
        // headline entry source.
        if (roomId > 0) {
            headlineOpListener?.onHeadlineRightBtnClick(RoomNotifyType.SendGift, Bundle().apply {
                putLong("extra_room_id", roomId)
                putString("extra_enter_room_from", JoinRoomFrom.SEND_GIFT_HEADLINE.from)
            })
        }
    }
}
