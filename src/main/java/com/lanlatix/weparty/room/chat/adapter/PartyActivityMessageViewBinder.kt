/*
 * Shows a party activity card in the chat list, with its cover image and topic, and opens the
 * party detail screen when the card is tapped. The click listener is attached once per holder in
 * its init block. It reads the message field, which bind updates on every bind, so a tap always
 * acts on the message currently shown.
 */
package com.lanlatix.weparty.room.chat.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.room.binding.MyActivityItemBinding
import app.ui.utils.getBaseActivity
import chat.content.ChatMessage
import chat.content.MyActivityMsgContent
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder

class PartyActivityMessageViewBinder : MultiTypeBinder<ChatMessage, PartyActivityMessageViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = MyActivityItemBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: ChatMessage) {
        holder.bind(item)
    }

    inner class ViewHolder(binding: MyActivityItemBinding) : BaseViewHolder<MyActivityItemBinding>(binding) {

        /**
         * This field is null until the first bind. A tap before then, or on a message whose
         * content is not MyActivityMsgContent, does nothing.
         */
        @JvmField
        var message: ChatMessage? = null

        init {
            binding.root.setOnClickListener {
                val content = message?.content as? MyActivityMsgContent ?: return@setOnClickListener
                // Navigation needs a hosting activity, found from the card's view. Without one,
                // the tap is ignored.
                val activity = binding.root.getBaseActivity() ?: return@setOnClickListener
                Router.build(activity, "/party/party_detail")
                    .putExtra("extra_activity_id", content.activityStatusInfo.activityId)
                    .start()
            }
        }

        fun bind(message: ChatMessage) {
            this.message = message
            val content = message.content as? MyActivityMsgContent ?: return
            binding.ivCover.setImageUrl(content.activityStatusInfo.configInfo.activityCover)
            binding.tvMyActivityTheme.text = content.activityStatusInfo.configInfo.topic
        }
    }
}
