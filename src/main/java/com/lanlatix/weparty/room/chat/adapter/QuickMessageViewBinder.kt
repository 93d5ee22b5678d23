/*
 * Renders a quick greeting chat message as a bubble with the sender's profile, room role and
 * localized text. The long press and avatar listeners are set once per holder in init and read the
 * message field when an event happens, so after update replaces it they act on the row's current
 * item. When the message has no roomUserInfo, only the bubble URL is fetched through
 * MemberDataSource, and this bind gives memberInfoView no user info.
 */
package com.lanlatix.weparty.room.chat.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.room.binding.QuickTextItemBinding
import chat.callback.ChatCallbacks
import app.room.member.MemberDataSource
import app.room.member.RoomPermissions
import chat.content.ChatMessage
import chat.content.QuickMsgContent
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.room.R

/**
 * 快速招呼
 */
class QuickMessageViewBinder(val avatarClickListener: ChatCallbacks,
    val memberInfoLister: MemberDataSource,
    val memberRoomRoleLister: RoomPermissions,
    val fragment: Fragment
) : BubbleItemViewBinder<ChatMessage, QuickMessageViewBinder.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, item: ChatMessage) {
        holder.update(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = QuickTextItemBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(binding: QuickTextItemBinding) :
        BaseViewHolder<QuickTextItemBinding>(binding) {

        init {
            // Consumes the long press only once a message has been bound; with none, it returns
            // false so the event is not consumed.
            binding.root.setOnLongClickListener {
                var bResult = false
                message?.let {
                    avatarClickListener.popupMessageOpWindow(binding.clBg, it)
                    bResult = true
                }
                bResult
            }
            binding.memberInfoView.avatarClick = {
                message?.let {
                    // 点击头像
                    avatarClickListener.onAvatarClick(it.senderUid)
                }
            }
        }

        /**
         * Although declared after init, it is read only inside listener lambdas, which run after
         * construction has finished.
         */
        private var message: ChatMessage? = null
        fun update(message: ChatMessage) {
            // Stored before the content check, so the listeners target this message even when its
            // content is not QuickMsgContent and nothing else gets updated.
            this.message = message

            val quickGreetingContent = message.content as? QuickMsgContent ?: return
            val uid = message.senderUid

            if (this.message?.roomUserInfo == null) {
                memberInfoLister.getMsgBubbleUrl(uid, callback = { msgBubbleUrl ->
                    // 消息气泡
                    setMsgBubbleBg(
                        binding.clBg,
                        fragment,
                        msgBubbleUrl,
                        R.drawable.room_chat_text_bg
                    )
                })
            } else {
                // 消息气泡
                this.message?.roomUserInfo?.let { info ->
                    setMsgBubbleBg(binding.clBg, fragment, info.mesBubbleUrl, R.drawable.room_chat_text_bg)

                    // 设置用户信息
                    binding.memberInfoView.bindUserInfo(info.userInfo)
                }
            }

            // 设置用户房间角色
            binding.memberInfoView.updateRoomRole(memberRoomRoleLister.getMemberRole(uid))

            // 设置消息文本
            binding.msg.text = quickGreetingContent.quickText.getLocalizedText()

        }
    }
}
