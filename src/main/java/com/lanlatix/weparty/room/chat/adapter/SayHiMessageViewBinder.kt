/*
 * Renders a room-entry notice with the member's avatar, nickname, new-member badge and an optional
 * say-hi button, and forwards taps to the ChatCallbacks passed as l. Listeners are attached again
 * on every bind, because a recycled holder must act on the content of the message it now shows.
 */
package com.lanlatix.weparty.room.chat.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.room.binding.EnterNotificationBinding
import chat.callback.ChatCallbacks
import app.ui.utils.setGone
import app.ui.utils.setVisible
import chat.content.ChatMessage
import chat.content.EnterNotificationMessage
import com.lanlatix.frame.aab.util.getString
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.room.R

class SayHiMessageViewBinder(
    val l: ChatCallbacks
): MultiTypeBinder<ChatMessage, SayHiMessageViewBinder.ViewHolder>() {

    companion object;

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = EnterNotificationBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: ChatMessage) {
        holder.bind(item)
    }

    inner class ViewHolder(binding: EnterNotificationBinding) : BaseViewHolder<EnterNotificationBinding>(binding) {

        fun bind(message: ChatMessage) {
            val content = message.content as? EnterNotificationMessage ?: return
            binding.avatar.setImageUrl(content.avatar)

            binding.nickText.text = content.nickname
            binding.nickText.setOnClickListener {
                // A negative uid skips the avatar callback, so tapping the nickname triggers
                // nothing.
                if (content.uid < 0) return@setOnClickListener
                l.onAvatarClick(content.uid)
            }

            if (!content.isNew) {
                binding.newIcon.setGone()
            } else {
                binding.newIcon.setVisible()
            }
            binding.enterRoomText.text = getString(R.string.room_enter_welcome_message)
            // The say-hi button appears only for a new member who is not flagged as self and whose
            // uid differs from the current user's. It also needs showSayHi to allow it.
            if (!content.isSelf && content.uid != ProfileModule.getCurrentUid() && content.isNew && l.showSayHi()) {
                binding.sayHiIcon.setVisible()
                binding.sayHiIcon.setOnClickListener {
                    // The content is marked shown and the button hidden before sayHi is called, so
                    // the button disappears at once for this message.
                    content.setShown(true)
                    binding.sayHiIcon.setGone()
                    l.sayHi(content.uid, message)
                }
            } else {
                binding.sayHiIcon.setGone()
            }
        }
    }
}
