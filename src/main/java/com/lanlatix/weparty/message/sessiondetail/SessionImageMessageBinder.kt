/*
 * Binds an image chat message row. It draws the time line and the current user's avatar, then
 * sizes the image view from the message's width and height. It loads the image URL and opens a
 * single-image preview when the image is tapped. The preview helper lives in the companion, so the
 * click listener only passes the holder, URL and binder through to it.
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
import com.lanlatix.weparty.util.MediaPreviewHelper
import message.ui.binding.ImageInItemBinding

class SessionImageMessageBinder(@JvmField val currentUserId: Long) :
    MessageItemBaseViewBinder<BaseViewHolder<ImageInItemBinding>>() {

    companion object {

        private fun showImagePreview(
            holder: BaseViewHolder<ImageInItemBinding>,
            imageUrl: String,
            binder: SessionImageMessageBinder,
            view: View
        ) {
            // Returns without opening anything when the row's root view can't provide a base
            // activity.
            val baseActivity = holder.binding.root.getBaseActivity() ?: return
            // The preview helper takes a list, so the one URL is wrapped in a list of size one.
            val imageList = arrayListOf<String>()
            imageList.add(imageUrl)
            MediaPreviewHelper.openImagePreview(
                baseActivity,
                imageList,
                ownerUid = binder.currentUserId
            )
        }
    }

    /**
     * The avatar is always bound with currentUserId, not the message's sender. If parseContent
     * gives null or has no extraContent, binding stops after the time line and avatar, and the
     * image size, URL and click listener are left as they were.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<ImageInItemBinding>, item: MessageContent) {
        // 时间线
        bindTimeLine(holder.binding.tvTimeLine, item.messageTime, holder.adapterPosition)

        // 头像
        bindAvatar(holder.binding.ivAvatar, currentUserId)

        // 图片内容
        val content = item.parseContent()?.extraContent ?: return

        // computeSize returns an array where index 0 is read as the width and index 1 as the
        // height. Both are written into the existing layout params object.
        val sizes = MessageTimeFormatter.computeSize(content.width, content.height)
        val layoutParams = holder.binding.ivContent.layoutParams
        layoutParams.width = sizes[0]
        layoutParams.height = sizes[1]

        val imageUrl = content.url
        holder.binding.ivContent.apply {
            setImageUrl(imageUrl)
            // The listener captures this bind's URL, so rebinding the holder replaces it with the
            // new message's URL.
            setOnClickListener {
                showImagePreview(holder, imageUrl, this@SessionImageMessageBinder, it)
            }
        }
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<ImageInItemBinding> =
        BaseViewHolder(ImageInItemBinding.inflate(inflater, parent, false))
}
