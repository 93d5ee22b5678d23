/*
 * Renders a global headline banner for a backpack gift sent in a room. bind passes only
 * SendBackPack broadcasts to bindData. bindData fills in the sender, the animated background, the
 * receiver text, the gift icon and the total count, then sets a click handler. That handler passes
 * the notice's room id to headlineOpListener.
 */
package com.lanlatix.weparty.headline.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import app.room.notify.GlobalRoomBroadcastNotify
import app.room.notify.GoodsSendNotify
import app.ui.utils.setGone
import app.ui.utils.setVerticalGradient
import app.ui.utils.setVisible
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.util.JsonUtils
import com.lanlatix.weparty.headline.R
import com.lanlatix.weparty.module.headline.view.BaseHeadlineView
import com.lanlatix.weparty.module.level.LevelModule
import com.lanlatix.weparty.module.profile.data.SVIPLevel
import com.lanlatix.weparty.module.room.data.JoinRoomFrom
import com.lanlatix.weparty.module.room.data.RoomNotifyType
import headline.binding.SendGiftHeadlineBinding

class SendBackPackGlobalHeadLine @JvmOverloads constructor(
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
        // The gradient runs top to bottom from the first colour at offset 0 to the second at
        // offset 1. The count text below uses the same pair.
        binding.tvX.setVerticalGradient(listOf(
            ResourceUtils.getColor(com.lanlatix.weparty.R.color.color_FFFFFBD9),
            ResourceUtils.getColor(com.lanlatix.weparty.R.color.color_FFFFDFA8)
        ), listOf(0f, 1f))

        binding.tvGiftCount.setVerticalGradient(listOf(
            ResourceUtils.getColor(com.lanlatix.weparty.R.color.color_FFFFFBD9),
            ResourceUtils.getColor(com.lanlatix.weparty.R.color.color_FFFFDFA8)
        ), listOf(0f, 1f))
    }

    fun bindData(sendNotify: GoodsSendNotify?) {
        // A null notice leaves whatever an earlier bind put on screen.
        if (sendNotify == null) {
            return
        }
        val notifyUserInfo = sendNotify.notifyUserInfo

        // A sender id missing from notifyUserInfo gives a null avatar and name, and the level
        // below falls back to 0.
        val senderInfo = notifyUserInfo[sendNotify.sender]
        binding.ivSenderAvatar.setImageUrl(senderInfo?.url)
        binding.tvSenderName.text = senderInfo?.name

        val sVipLevel = senderInfo?.sVipLevel ?: 0
        val levelReward = LevelModule.getLevelReward(sVipLevel)
        val hasIssuedGlobalFrame = levelReward?.isGlobalSendGiftFrame ?: false
        val globalSendGiftFrameDynamicUrl = levelReward?.globalSendGiftFrameDynamicUrl

        // The special frame needs both a level of at least FIVE and the reward flag. It uses the
        // reward's dynamic URL if there is one, otherwise the bundled SVIP asset. A level-3 sender
        // always gets the default asset.
        if (sVipLevel >= SVIPLevel.FIVE.type && hasIssuedGlobalFrame) {
            globalSendGiftFrameDynamicUrl?.let {
                binding.svgaBg.setUrl(it)
            } ?: let {
                binding.svgaBg.setAsset("headline_send_gift_global_svip.svga")
            }
        } else {
            binding.svgaBg.setAsset("headline_send_gift_global_new.svga")
        }

        val receiverName: String
        // With two or more receivers, only the first two names are shown, each truncated with a
        // limit of 8, plus the receiver count. For receivers A, B and C, the multi string gets A,
        // B and 3.
        if (sendNotify.receivers.size > 1) {
            val firstReceiverName = JsonUtils.truncate(notifyUserInfo[sendNotify.receivers[0]]?.name ?: "", 8)
            val secondReceiverName = JsonUtils.truncate(notifyUserInfo[sendNotify.receivers[1]]?.name ?: "", 8)
            receiverName = ResourceUtils.getString(R.string.headline_send_gift_multi, firstReceiverName, secondReceiverName, sendNotify.receivers.size)
            binding.tvReceiverName.setGone()
            binding.tvMultiReceiverName.setVisible()
            binding.tvMultiReceiverName.text = receiverName
        } else {
            // getOrNull keeps an empty receiver list from throwing; the name then shows as empty.
            val receiverInfo = sendNotify.receivers.getOrNull(0)?.let { notifyUserInfo[it] }
            receiverName = receiverInfo?.name ?: ""
            binding.tvReceiverName.setVisible()
            binding.tvMultiReceiverName.setGone()
            binding.tvReceiverName.text = receiverName
        }

        binding.ivGift.setImageUrl(sendNotify.previewUrl)
        // The count shown is the per-receiver count times the number of receivers. 2 each to 3
        // people shows 6, and an empty list shows 0.
        binding.tvGiftCount.text = (sendNotify.giftCount * sendNotify.receivers.size).toString()
        // Each bind replaces the listener, so a tap refers to the latest notice.
        binding.clickArea.setOnClickListener {
            onGiftClick(sendNotify)
        }
    }

    override fun bind(notify: GlobalRoomBroadcastNotify) {
        // Other broadcast types leave the view unchanged.
        if (notify.broadcastUri == RoomNotifyType.SendBackPack.uri) {
            bindData(notify.goodsSendNotify)
        }
    }

    private fun onGiftClick(goodsSendNotify: GoodsSendNotify) {
        val roomId = goodsSendNotify.roomId
        // A room id of zero or below sends nothing. Otherwise the bundle carries the room id and
        // the headline entry source.
        if (roomId > 0) {
            headlineOpListener?.onHeadlineRightBtnClick(RoomNotifyType.SendGift, Bundle().apply {
                putLong("extra_room_id", roomId)
                putString("extra_enter_room_from", JoinRoomFrom.SEND_GIFT_HEADLINE.from)
            })
        }
    }

}
