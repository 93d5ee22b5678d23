/*
 * Binds chat rows that show a video message: each bind fills the time line, avatar and send state
 * through the base binder. It then sizes the thumbnail from the parsed content and wires a tap
 * that opens a preview of that one video. The current uid is read once per bind and captured by
 * the click listener, so the preview gets the uid seen at bind time.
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
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.util.MediaPreviewHelper
import message.CpContent
import message.ui.binding.ItemMediaMessageBinding

class MediaMessageBinder : MessageItemBaseViewBinder<BaseViewHolder<ItemMediaMessageBinding>>() {

    /**
     * Does nothing when the row's root view has no base activity. Otherwise it wraps the single
     * video from content, copied into an ArrayList, and hands it to the preview helper with the
     * given uid.
     */
    fun showVideoPreview(
        holder: BaseViewHolder<ItemMediaMessageBinding>,
        content: CpContent,
        currentUid: Long,
        view: View
    ) {
        holder.binding.root.getBaseActivity()?.let {
            var videoList = mutableListOf<VideoItem>().apply {
                add(VideoItem(content.videoUrl, content.width, content.height))
            }
            // The start index is left at its default value
            MediaPreviewHelper.openVideoPreview(it, ArrayList(videoList), uid = currentUid)
        }

    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<ItemMediaMessageBinding> {
        val binding = ItemMediaMessageBinding.inflate(inflater, parent, false)
        return BaseViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<ItemMediaMessageBinding>, item: MessageContent) {
        val uid = ProfileModule.getCurrentUid()
        bindTimeLine(holder.binding.tvTimeLine, item.messageTime, holder.adapterPosition)
        bindAvatar(holder.binding.ivAvatar, uid)
        bindSendStatus(holder.binding.pbMsgState, item)
        // If parseContent returns null or the message has no cpContent, the thumbnail size, image,
        // play icon and click listener are all left untouched.
        item.parseContent()?.let {
            it.cpContent?.also { content ->
                val videoSize = MessageTimeFormatter.instance.computeSize(content.width, content.height)
                // The computeSize result is read as the width at index 0 and the height at index
                // 1, and the layout params change before the image URL is set.
                holder.binding.ivContent.layoutParams.width = videoSize[0]
                holder.binding.ivContent.layoutParams.height = videoSize[1]
                holder.binding.ivContent.setImageUrl(content.imageUrl)
                holder.binding.ivPlayIcon.visibility = View.VISIBLE
                holder.binding.ivContent.setOnClickListener {view->
                    showVideoPreview(holder, content, uid, view)

                }
            }
        }
    }
}
