/*
 * Shows a new-user gift notice in the roulette message layout. It sets a small gift icon, a
 * formatted line naming the user and listing the rewards, and a click on that line that opens the
 * user.
 */
package com.lanlatix.weparty.room.chat.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.room.binding.RouletteMessageBinding
import chat.content.ChatMessage
import chat.content.NewUserGiftMessage
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.room.R
import listener.AvatarClickListener

/** The notice that a new user got the new-user gift's rewards; a tap on it opens the user. */
class NewUserGiftMessageViewBinder(
    private val l: AvatarClickListener
) : MultiTypeBinder<ChatMessage, BaseViewHolder<RouletteMessageBinding>>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder<RouletteMessageBinding> =
        BaseViewHolder(RouletteMessageBinding.inflate(inflater, parent, false))

    override fun onBindViewHolder(holder: BaseViewHolder<RouletteMessageBinding>, item: ChatMessage) {
        // Any other content type returns early, leaving the holder as it was.
        val content = item.content as? NewUserGiftMessage ?: return
        holder.binding.rouletteIcon.setImageResource(R.drawable.room_new_user_gift_small_ic)
        // joinToString uses its default ", " separator. Rewards A with 2 and B with 1 give "A x2,
        // B x1", and an empty list gives "".
        val rewards = content.rewards.joinToString { "${it.rewardResourceName} x${it.rewardNum}" }
        holder.binding.message.text = ResourceUtils.getString(R.string.room_chat_new_user_gift, content.userInfo.name, rewards)
        // The listener sits on the text, not the icon, and is replaced on every bind.
        holder.binding.message.setOnClickListener { l.onAvatarClick(content.userInfo.uid) }
    }
}
