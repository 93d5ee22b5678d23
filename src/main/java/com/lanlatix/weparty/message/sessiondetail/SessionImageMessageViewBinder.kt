/*
 * Fills one image-message row of a session list with time line, avatar, send state and an image
 * sized from its stored width and height. Tapping the image opens a one-image preview.
 */
package com.lanlatix.weparty.message.sessiondetail

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.message.MessageTimeFormatter
import com.lanlatix.weparty.message.binder.MessageItemBaseViewBinder
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.util.openImagePreview
import databinding.ItemMessageImageBinding
import app.ui.utils.getBaseActivity
import app.im.session.MessageContent

class SessionImageMessageViewBinder : MessageItemBaseViewBinder<BaseViewHolder<ItemMessageImageBinding>>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder<ItemMessageImageBinding> {
        val binding = ItemMessageImageBinding.inflate(inflater, parent, false)
        return BaseViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<ItemMessageImageBinding>, item: MessageContent) {
        // The current user's uid drives both the avatar and the preview owner, not a uid taken
        // from the message.
        val uid = ProfileModule.getCurrentUid()
        bindTimeLine(holder.binding.tvTimeLine, item.messageTime, holder.adapterPosition)
        bindAvatar(holder.binding.ivAvatar, uid)
        bindSendStatus(holder.binding.pbMsgState, item)
        // Returns early if content or its extra part fails to parse, after time line, avatar and
        // send status are bound.
        val data = item.parseContent()?.extraContent ?: return
        // computeSize yields width at index 0 and height at index 1, written into the existing
        // layout params.
        val size = MessageTimeFormatter.computeSize(data.width, data.height)
        val layoutParams = holder.binding.ivContent.layoutParams
        layoutParams.width = size[0]
        layoutParams.height = size[1]
        val url = data.url
        holder.binding.ivContent.setImageUrl(url)
        // Each bind sets a new listener holding this row's url, so recycled rows open the right
        // image.
        holder.binding.ivContent.setOnClickListener {
            // Taps do nothing when no base activity hosts the view.
            val activity = holder.binding.root.getBaseActivity() ?: return@setOnClickListener
            openImagePreview(
                activity,
                arrayListOf(url),
                ownerUid = uid
            )
        }
    }
}
