/*
 * Binds a placeholder row, which inflates its own layout and shows it unchanged because binding
 * reads nothing from the message.
 */
package com.lanlatix.weparty.message.sessiondetail

import android.view.LayoutInflater
import android.view.ViewGroup
import app.im.session.MessageContent
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.message.binder.MessageItemBaseViewBinder
import binding.ItemPlaceholderMessageBinding

class PlaceholderMessageViewBinder : MessageItemBaseViewBinder<BaseViewHolder<ItemPlaceholderMessageBinding>>() {
    /**
     * Nothing is read from the item, so every placeholder row looks the same.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<ItemPlaceholderMessageBinding>, item: MessageContent) {
        /* Placeholder message */
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<ItemPlaceholderMessageBinding> {
        // The parent supplies only layout params, and attaching the row is left to the list.
        val binding = ItemPlaceholderMessageBinding.inflate(inflater, parent, false)
        return BaseViewHolder(binding)
    }
}
