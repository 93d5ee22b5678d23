/*
 * Shows a chat message whose content is a ban-by-report notice as one line of rich text. The
 * holder is inflated from RichTextBinding, and on bind the user's name and the reason are
 * formatted into a single string resource.
 */
package com.lanlatix.weparty.room.chat.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.room.binding.RichTextBinding
import chat.content.BanUserByReportedMsgContent
import chat.content.ChatMessage
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.room.R

/** The notice that a reported user of the room was banned, with the reason. */
class BanUserMessageViewBinder : MultiTypeBinder<ChatMessage, BaseViewHolder<RichTextBinding>>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder<RichTextBinding> =
        BaseViewHolder(RichTextBinding.inflate(inflater, parent, false))

    override fun onBindViewHolder(holder: BaseViewHolder<RichTextBinding>, item: ChatMessage) {
        // Any other content type returns here and leaves the holder's text untouched.
        val content = item.content as? BanUserByReportedMsgContent ?: return
        // A null name or reason becomes an empty string, so the format always gets both arguments.
        holder.binding.richText.text = ResourceUtils.getString(
            R.string.room_chat_ban_user_by_reported, content.banUserName.orEmpty(), content.banReason.orEmpty()
        )
    }
}
