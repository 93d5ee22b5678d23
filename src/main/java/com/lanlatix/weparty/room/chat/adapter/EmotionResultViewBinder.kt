/*
 * Renders chat messages whose content is an emotion result, showing the sender's avatar and room
 * role, a bubble background, and the result image or images. Each ViewHolder keeps the message it
 * last bound. The avatar click handler reads that message, and the async result callback compares
 * against it so that a recycled holder ignores results for an older message. Avatar and bubble
 * data come from the message's room user info when present, and otherwise from MemberDataSource
 * callbacks. Result paths come from EmotionResultLoader, and the loading view stays shown until
 * they arrive.
 */
package com.lanlatix.weparty.room.chat.adapter

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.room.binding.EmotionResultBinding
import app.room.member.MemberDataSource
import app.room.member.RoomPermissions
import chat.content.ChatMessage
import chat.content.EmotionContent
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.module.emotion.data.EmotionType
import com.lanlatix.weparty.module.profile.data.UserInfo
import com.lanlatix.weparty.room.R
import platform.ApiResult
import emotion.EmotionResultLoader
import listener.AvatarClickListener

class EmotionResultViewBinder(
    val l: AvatarClickListener,
    val memberInfoLister: MemberDataSource,
    val emotionListener: EmotionResultLoader,
    val memberRoomRoleLister: RoomPermissions,
    val fragment: Fragment
) : BubbleItemViewBinder<ChatMessage, EmotionResultViewBinder.ViewHolder>() {
    override fun bind(holder: ViewHolder, item: ChatMessage) {
        holder.bindMessage(item)
    }

    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        // Clears the member info view's scroll so the next message bound to this reused row does
        // not start from the previous row's position.
        holder.binding.memberInfoView.resetScroll()
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): EmotionResultViewBinder.ViewHolder {
        val binding = EmotionResultBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(binding: EmotionResultBinding) : BaseViewHolder<EmotionResultBinding>(binding) {
        private var message: ChatMessage? = null

        init {
            // Set once per holder, this handler reads the message field at click time. It follows
            // whichever message was bound last and does nothing before the first bind.
            binding.memberInfoView.avatarClick = {
                message?.let {
                    l.onAvatarClick(it.senderUid)
                }
            }
        }

        private fun setAvatarInfo(user: UserInfo) {
            binding.memberInfoView.bindUserInfo(user)
        }

        fun showBubbleImage(emotionPath: String) {
            binding.emotionLoadingView.visibility = View.GONE
            binding.ivNormalEmotionResult.visibility = View.VISIBLE
            binding.ivNormalEmotionResult.setImageURI(Uri.parse(emotionPath))
        }

        fun showImageGrid(emotionPathList: List<String>) {
            // The slot machine result needs one image per reel
            if (emotionPathList.size < 3) return
            binding.clSlotMachineResult.visibility = View.VISIBLE
            binding.emotionLoadingView.visibility = View.GONE
            binding.ivResult1.setImageURI(Uri.parse(emotionPathList[0]))
            binding.ivResult2.setImageURI(Uri.parse(emotionPathList[1]))
            binding.ivResult3.setImageURI(Uri.parse(emotionPathList[2]))
        }

        fun bindMessage(message: ChatMessage) {
            this.message = message
            val content = message.content
            // Non-emotion content is still stored as the current message but leaves every view
            // untouched.
            if (content !is EmotionContent) return
            val userInfo = this.message?.roomUserInfo?.userInfo
            val senderUid = message.senderUid
            if (userInfo == null) {
                memberInfoLister.getMemberInfo(senderUid) { user ->
                    setAvatarInfo(user)
                }
            } else {
                setAvatarInfo(userInfo)
            }
            val roomUserInfo = this.message?.roomUserInfo
            if (roomUserInfo == null) {
                memberInfoLister.getMsgBubbleUrl(senderUid) { bubbleUrl ->
                    setMsgBubbleBg(binding.clEmotionResult, fragment, bubbleUrl, R.drawable.room_chat_msg_bg)
                }
            }else {
                setMsgBubbleBg(binding.clEmotionResult, fragment, roomUserInfo.mesBubbleUrl, R.drawable.room_chat_msg_bg)
            }

            binding.memberInfoView.updateRoomRole(memberRoomRoleLister.getMemberRole(senderUid))
            // Resets to the loading state because holders are reused; without this, a previous
            // message's result image would stay visible until the new one loads.
            binding.emotionLoadingView.visibility = View.VISIBLE
            binding.clSlotMachineResult.visibility = View.GONE
            binding.ivNormalEmotionResult.visibility = View.GONE
            emotionListener.getAndDownloadEmotionResultPath(content.emotionType, content.emotionId, content.emotionUrl) { rlt ->
                if (rlt is ApiResult.Success && this@ViewHolder.message === message) {
                    if (rlt.value.isNotEmpty()) {
                        // A slot machine result fills the three-image grid, while any other type
                        // shows only the first path.
                        if (content.emotionType == EmotionType.SLOT_MACHINE.value) {
                            showImageGrid(rlt.value)
                        } else {
                            showBubbleImage(rlt.value[0])

                        }
                    }
                }
            }
        }
    }
}
