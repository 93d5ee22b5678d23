/*
 * Renders a gift message showing the sender's profile row with room role, the receiver's name, the
 * gift image and count. When the current user is the receiver, it also shows a send-back button. A
 * tap on the sender's avatar or the receiver's name goes to the AvatarClickListener with that
 * person's uid. The send-back button opens the gift panel with the sender's uid as its argument.
 * The role is looked up from RoomPermissions when the row is bound, so it shows the sender's role
 * at bind time.
 */
package com.lanlatix.weparty.room.chat.adapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.room.binding.MessageSendGiftBinding
import app.room.member.RoomPermissions
import listener.AvatarClickListener
import app.ui.utils.getBaseActivity
import app.ui.utils.setGone
import chat.content.ChatMessage
import chat.content.GiftMessageContent
import com.lanlatix.frame.aab.util.getString
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.module.profile.ProfileModule

class SendGiftMessageViewBinder(
    val l: AvatarClickListener,
    private val memberRoomRoleLister: RoomPermissions
): MultiTypeBinder<ChatMessage, BaseViewHolder<MessageSendGiftBinding>>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder<MessageSendGiftBinding> {
        val binding = MessageSendGiftBinding.inflate(inflater, parent, false)
        return BaseViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<MessageSendGiftBinding>, item: ChatMessage) {
        val content = item.content as? GiftMessageContent ?: return
        holder.binding.memberInfoView.bindUserInfo(content.sender)
        holder.binding.memberInfoView.avatarClick = {
            l.onAvatarClick(content.sender.uid)
        }
        holder.binding.memberInfoView.updateRoomRole(memberRoomRoleLister.getMemberRole(content.sender.uid))
        holder.binding.tvReceiver.text = content.receiver.name
        holder.binding.tvReceiver.setOnClickListener {
            l.onAvatarClick(content.receiver.uid)
        }
        holder.binding.ivGift.setImageUrl(content.giftImageUrl)
        val countText = getString(R.string.commonui_count, content.giftCount.toString())
        // Pads the count text with one leading space, so a 3-character text becomes 4 characters.
        holder.binding.tvGiftCount.text = countText.padStart(countText.length + 1)
        if (content.receiver.uid == ProfileModule.getCurrentUid()) {
            holder.binding.ivSendBack.visibility = View.VISIBLE
            // The panel is shown through the activity's fragment manager, so no send-back listener
            // is attached when no hosting activity is found.
            val activity = holder.binding.root.getBaseActivity() ?: return
            holder.binding.ivSendBack.setOnClickListener {
                // If the route lookup yields null, the tap does nothing.
                val dialog = Router.getFragment("/room/send_gift_panel") as BaseDialogFragment? ?: return@setOnClickListener
                val bundle = Bundle()
                // The panel receives the original sender's uid under extra_uid.
                bundle.putLong("extra_uid", content.sender.uid)
                dialog.arguments = bundle
                dialog.show(activity.supportFragmentManager, "SendGiftPanel")
            }
        } else {
            holder.binding.ivSendBack.setGone()
        }
    }

    override fun onViewRecycled(holder: BaseViewHolder<MessageSendGiftBinding>) {
        // Resets the member row's scroll before the holder is reused for another message.
        super.onViewRecycled(holder)
        holder.binding.memberInfoView.resetScroll()
    }
}
