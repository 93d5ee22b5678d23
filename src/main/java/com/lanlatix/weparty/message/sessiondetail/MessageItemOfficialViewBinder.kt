/*
 * Shows an official message row: a fixed official avatar, a title, linkified body text and a link
 * line, all opening URLs through the activity given to the constructor. The row uses a plain
 * BaseViewHolder over ChatMessageBinding, and long presses on the content are handed to the shared
 * listener.
 */
package com.lanlatix.weparty.message.sessiondetail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.im.session.MessageContent
import com.lanlatix.frame.util.linkifyText
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.message.R
import com.lanlatix.weparty.message.binder.MessageItemBaseViewBinder
import com.lanlatix.weparty.util.openUrl
import message.ui.binding.ChatMessageBinding

class MessageItemOfficialViewBinder(private val activity: FragmentActivity) : MessageItemBaseViewBinder<BaseViewHolder<ChatMessageBinding>>() {
    override fun onBindViewHolder(holder: BaseViewHolder<ChatMessageBinding>, item: MessageContent) {
        bindTimeLine(holder.binding.timeLine, item.messageTime, holder.adapterPosition)
        // The avatar is a fixed drawable, whoever sent the item.
        holder.binding.avatar.setActualImageResource(R.drawable.message_offical_avatar)

        val message = item.parseContent()
        if (message != null) {
            // A null body becomes an empty string, and links tapped inside it open through the
            // same activity as the link line.
            linkifyText(holder.binding.contentText, message.content ?: "", 15) {
                openUrl(activity, it)
            }
            holder.binding.titleText.text = message.title
            // Show the link description, falling back to the raw URL
            holder.binding.linkText.text = if (message.urlDesc.isNullOrEmpty()) message.url else message.urlDesc
            holder.binding.messageContent.setOnLongClickListener {
                // With no listener set nothing is called, but returning true still consumes the
                // long press.
                listener?.onItemViewClick(it, item)
                true
            }
            holder.binding.linkText.setOnClickListener {
                // A null URL makes the tap return early without opening anything.
                openUrl(activity, message.url ?: return@setOnClickListener)
            }
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder<ChatMessageBinding> {
        return BaseViewHolder(ChatMessageBinding.inflate(inflater, parent, false))
    }
}
