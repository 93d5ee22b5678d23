/*
 * Binds a text message row by showing the parsed message text, or by hiding the text view when the
 * content cannot be parsed.
 */
package com.lanlatix.weparty.message.sessiondetail

import android.view.LayoutInflater
import android.view.ViewGroup
import app.im.session.MessageContent
import app.ui.utils.setGone
import app.ui.utils.setVisible
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.message.binder.MessageItemBaseViewBinder
import binding.ItemTextMessageBinding

class SessionTextMessageViewBinder : MessageItemBaseViewBinder<BaseViewHolder<ItemTextMessageBinding>>() {

    override fun onBindViewHolder(holder: BaseViewHolder<ItemTextMessageBinding>, item: MessageContent) {
        val textMessageBody = item.parseContent()
        // Content that cannot be parsed hides the view and returns, so any earlier text stays on
        // the view but is not seen.
        if (textMessageBody == null) {
            holder.binding.tvContent.setGone()
            return
        }
        // The view is made visible again because a recycled holder may still be hidden from an
        // earlier unparsed message.
        holder.binding.tvContent.setVisible()
        holder.binding.tvContent.text = textMessageBody.content
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<ItemTextMessageBinding> {
        val binding = ItemTextMessageBinding.inflate(inflater, parent, false)
        return BaseViewHolder(binding)
    }
}
