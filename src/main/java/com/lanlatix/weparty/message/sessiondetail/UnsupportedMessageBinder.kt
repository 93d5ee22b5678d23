/*
 * Binds fallback chat rows with the time line, the avatar of the uid passed at construction, and a
 * notice that names the parsed message type.
 */
package com.lanlatix.weparty.message.sessiondetail

import android.view.LayoutInflater
import android.view.ViewGroup
import app.im.session.MessageContent
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.message.binder.MessageItemBaseViewBinder
import message.ui.binding.ItemUnsupportedMessageBinding
import platform.AppConfigs

class UnsupportedMessageBinder(val currentUid: Long) :
    MessageItemBaseViewBinder<BaseViewHolder<ItemUnsupportedMessageBinding>>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<ItemUnsupportedMessageBinding> {
        val binding = ItemUnsupportedMessageBinding.inflate(inflater, parent, false)
        return BaseViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder<ItemUnsupportedMessageBinding>,
        item: MessageContent
    ) {
        bindTimeLine(holder.binding.tvTimeLine, item.messageTime, holder.adapterPosition)
        bindAvatar(holder.binding.ivAvatar, currentUid)

        // The notice is set only when debug config is not enabled. It appends the parsed type, or
        // "null" when parseContent returns null or the type is null, so a type of 5 shows as "
        // (type:5)".
        if (!AppConfigs.Debug.isEnabled()) {
            holder.binding.tvContent.text =
                ResourceUtils.getString(R.string.common_un_support_msg) + " (type:${item.parseContent()?.type ?: "null"})"
        }
    }
}
