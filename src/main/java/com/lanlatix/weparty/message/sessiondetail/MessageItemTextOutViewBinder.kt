/*
 * Binds an outgoing chat message row: it shows the time line, the current user's avatar and the
 * send status, then fills the content, title and link from the parsed body. There is no
 * translation step, so the raw content is always shown for messages that are not type 1.
 * Long-press is forwarded to the listener as an item-view click for ordinary messages only. The
 * bubble background is requested for the current user, and once it is applied the title and text
 * turn white.
 */
package com.lanlatix.weparty.message.sessiondetail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import binding.MessageItemTextOutBinding
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.util.setClickableText
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.message.binder.MessageItemBaseViewBinder
import com.lanlatix.weparty.module.good.setMsgBubbleBg
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.util.openUrl
import app.im.session.MessageContent

internal class MessageItemTextOutViewBinder(private val activity: FragmentActivity) : MessageItemBaseViewBinder<BaseViewHolder<MessageItemTextOutBinding>>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder<MessageItemTextOutBinding> {
        return BaseViewHolder(MessageItemTextOutBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: BaseViewHolder<MessageItemTextOutBinding>, item: MessageContent) {
        bindTimeLine(holder.binding.tvTimeLine, item.messageTime, holder.adapterPosition)
        bindAvatar(holder.binding.ivAvatar, ProfileModule.getCurrentUid())
        bindSendStatus(holder.binding.pbMsgState, item)
        // Title and link are hidden before parsing, so recycled rows with type 1 or an unparsable
        // body show neither.
        holder.binding.tvLink.isVisible = false
        holder.binding.tvTitle.isVisible = false
        val text = item.parseContent()

        if (text != null) {
            if (text.type == 1) {
                holder.binding.tvMsgContent.text = ResourceUtils.getString(R.string.message_followed_you)
            } else {
                // Any link inside the content is made tappable and opened through `openUrl`.
                setClickableText(holder.binding.tvMsgContent, text.content ?: "", 15) { path ->
                    openUrl(activity, path)
                }
                if (text.title.isNullOrEmpty()) {
                    holder.binding.tvTitle.isVisible = false
                } else {
                    holder.binding.tvTitle.isVisible = true
                    holder.binding.tvTitle.text = text.title
                }
                if (text.link.isNullOrEmpty()) {
                    holder.binding.tvLink.isVisible = false
                } else {
                    holder.binding.tvLink.isVisible = true
                    holder.binding.tvLink.text = text.link
                }
            }
            // Type 1 rows return false, so the long-press is not consumed and no listener call is
            // made.
            holder.binding.tvMsgContent.setOnLongClickListener {
                if (text.type != 1) {
                    listener?.onItemViewClick(it, item)
                    true
                } else {
                    false
                }
            }
            // The link is read when tapped, and the view is only visible when the link is
            // non-empty.
            holder.binding.tvLink.setOnClickListener {
                text.link?.let { it1 -> openUrl(activity, it1) }
            }
        }
        // The uid is read again here rather than reused from the avatar call, and it is the key
        // for the bubble lookup.
        listener?.getMsgBubbleUrl(ProfileModule.getCurrentUid()) {
            setMsgBubbleBg(holder.binding.layoutMsgContent, activity, it)
            holder.binding.tvTitle.setTextColor(ResourceUtils.getColor(R.color.white))
            holder.binding.tvMsgContent.setTextColor(ResourceUtils.getColor(R.color.white))
        }
    }
}
