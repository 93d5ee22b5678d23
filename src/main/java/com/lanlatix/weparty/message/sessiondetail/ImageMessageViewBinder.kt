/*
 * Binds one image message row. It first sets the timestamp line and the avatar for userId. When
 * the message content parses to a body, it sizes the image view from the body's dimensions, loads
 * the body's image URL, and makes a tap open a preview of the body's video URL. A row whose
 * content does not parse gets only the timestamp and the avatar.
 */
package com.lanlatix.weparty.message.sessiondetail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.im.session.MessageContent
import app.ui.utils.getBaseActivity
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.message.MessageTimeFormatter
import com.lanlatix.weparty.message.binder.MessageItemBaseViewBinder
import com.lanlatix.weparty.module.image.data.VideoItem
import com.lanlatix.weparty.util.MediaPreviewHelper
import binding.ItemImageMessageBinding

class ImageMessageViewBinder(val userId: Long) : MessageItemBaseViewBinder<BaseViewHolder<ItemImageMessageBinding>>() {
    override fun onBindViewHolder(holder: BaseViewHolder<ItemImageMessageBinding>, item: MessageContent) {
        bindTimeLine(holder.binding.tvTimeLine, item.messageTime, holder.adapterPosition)
        bindAvatar(holder.binding.ivAvatar, userId)
        item.parseContent()?.cpContent?.let { body ->
            val computeSize = MessageTimeFormatter.instance.computeSize(body.width, body.height)
            val layoutParams = holder.binding.ivContent.layoutParams
            layoutParams.width = computeSize[0]
            layoutParams.height = computeSize[1]
            holder.binding.progressBar.visibility = View.VISIBLE
            holder.binding.ivContent.setImageUrl(body.imageUrl)
            holder.binding.ivContent.setOnClickListener {
                // If the row's view cannot reach a base activity, the tap does nothing.
                val baseActivity = holder.binding.root.getBaseActivity() ?: return@setOnClickListener
                // The preview takes a list, which here holds only the one video built from the
                // body's URL and size.
                val videoList = ArrayList<VideoItem>().apply {
                    add(VideoItem(body.videoUrl, body.width, body.height))
                }
                MediaPreviewHelper.openVideoPreview(baseActivity, videoList, uid = userId)
            }
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder<ItemImageMessageBinding> {
        val binding = ItemImageMessageBinding.inflate(inflater, parent, false)
        return BaseViewHolder(binding)
    }
}
