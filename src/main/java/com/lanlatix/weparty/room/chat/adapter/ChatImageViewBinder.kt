package com.lanlatix.weparty.room.chat.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import binding.ItemChatImageBinding
import chat.content.ChatImageMsgContent
import chat.content.ChatMessage
import com.lanlatix.frame.aab.util.dimen
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.module.profile.data.UserInfo
import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.util.MediaPreviewHelper
import listener.AvatarClickListener
import app.room.member.MemberDataSource
import app.room.member.RoomPermissions
import app.ui.utils.getBaseActivity

class ChatImageViewBinder(
    val l: AvatarClickListener,
    val memberInfoLister: MemberDataSource,
    val memberRoomRoleLister: RoomPermissions
) : MultiTypeBinder<ChatMessage, ChatImageViewBinder.ViewHolder>() {

    override fun bindItem(holder: ViewHolder, item: ChatMessage) {
        holder.bindMessage(item)
    }

    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        holder.binding.layoutImage.resetScroll()
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = ItemChatImageBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(binding: ItemChatImageBinding) :
        BaseViewHolder<ItemChatImageBinding>(binding) {
        var message: ChatMessage? = null

        init {
            // The listener is set once per holder and reads message only when clicked, so it uses
            // whichever message is bound at that moment; before the first bind message is null and
            // a click does nothing.
            binding.layoutImage.avatarClick = {
                message?.let { l.onAvatarClick(it.senderUid) }
            }
        }

        private fun onImageClick(content: ChatImageMsgContent, uid: Long, view: View) {
            val activity = binding.root.getBaseActivity() ?: return
            MediaPreviewHelper.openImagePreview(
                activity,
                arrayListOf(content.imageUrl),
                ownerUid = uid
            )
        }

        // 收到用户资料
        private fun updateUserInfo(info: UserInfo?) {
            binding.layoutImage.bindUserInfo(info)
        }

        fun bindMessage(message: ChatMessage) {
            this.message = message
            // The message is stored before this check, so for non-image content the avatar click
            // still uses this message's sender while the views are left as they were.
            val content = (message.content as? ChatImageMsgContent) ?: return
            val userInfo = message.roomUserInfo?.userInfo
            val layoutParams = binding.ivChatImg.layoutParams
            // Only the direction of the image's aspect ratio matters, not its real size: with a
            // long side of 200 px, a 1200x900 image is shown at 200x150, a 900x1200 image at
            // 150x200, and any square image at 200x200.
            if (content.imageWidth == content.imageHeight) {
                layoutParams.width = longSide
                layoutParams.height = longSide
            } else if (content.imageWidth > content.imageHeight) {
                layoutParams.width = longSide
                layoutParams.height = (longSide * 0.75f).toInt() // 4:3的宽高比
            } else {
                layoutParams.height = longSide
                layoutParams.width = (longSide * 0.75f).toInt()
            }

            // The params object is assigned back so the view takes the new size in its next
            // layout.
            binding.ivChatImg.layoutParams = layoutParams
            binding.ivChatImg.setImageUrl(content.imageUrl)

            val uid = message.senderUid
            // The sender uid and content are captured for this bind; each rebind replaces the
            // listener.
            binding.ivChatImg.setOnClickListener { view -> onImageClick(content, uid, view) }

            // 没用户信息需要重新获取
            if (userInfo == null) {
                // The lookup may answer after the holder was rebound, so the identity check drops
                // a profile that belongs to an earlier message.
                memberInfoLister.getMemberInfo(uid) { userInfo: UserInfo -> if (this.message === message) updateUserInfo(userInfo) }

            } else {
                updateUserInfo(userInfo)
            }
            // The room role is read again on every bind, so a recycled holder never shows the
            // previous sender's role.
            val memberRoom = memberRoomRoleLister.getMemberRole(uid)
            binding.layoutImage.updateRoomRole(memberRoom)
        }
    }

    companion object {
        /**
         * The dimension is read from resources on first use and then shared by every binder and
         * holder.
         */
        val longSide: Int by lazy {
            dimen(R.dimen.room_chat_image_view_long_side).toInt()
        }
    }
}
