/*
 * Renders a chat row about a red packet grab. The grabber's profile goes into memberInfoView, and
 * a formatted line naming the sender goes into tvGrabRedPacket, with the name tappable.
 * onBindViewHolder hands each ChatMessage to ViewHolder.update and then points the avatar tap at
 * grabUid. update uses user info embedded in GrabRedPacketMsgContent when it is present, and
 * otherwise looks it up by uid through MemberDataSource.getMemberInfo. The avatar tap and the name
 * tap both report through the same AvatarClickListener, each with a different uid.
 */
package com.lanlatix.weparty.room.chat.adapter

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.room.binding.GrabRedPacketResultBinding
import listener.AvatarClickListener
import app.room.member.MemberDataSource
import chat.content.ChatMessage
import chat.content.GrabRedPacketMsgContent
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.ext.safeSetSpan
import com.lanlatix.frame.util.JsonUtils
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.commonui.widget.BaseClickSpan
import com.lanlatix.weparty.module.profile.data.UserInfo
import com.lanlatix.weparty.room.R

class GrabRedPacketResultViewBinder(val avatarClickListener: AvatarClickListener,
    val memberInfoLister: MemberDataSource
) :
    MultiTypeBinder<ChatMessage, GrabRedPacketResultViewBinder.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, item: ChatMessage) {
        holder.update(item)
        // Reassigned on every bind so that it reports the uid of the row's current item; when the
        // content is not GrabRedPacketMsgContent, the tap does nothing.
        holder.binding.memberInfoView.avatarClick = {
            // 点击头像
            (item.content as? GrabRedPacketMsgContent)?.let { nonNullContent ->
                avatarClickListener.onAvatarClick(nonNullContent.grabUid)
            }
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(GrabRedPacketResultBinding.inflate(inflater, parent, false))
    }

    inner class ViewHolder(binding: GrabRedPacketResultBinding) :
        BaseViewHolder<GrabRedPacketResultBinding>(binding) {

        private var message: ChatMessage? = null

        private fun bindUserInfo(info: UserInfo) {
            binding.memberInfoView.bindUserInfo(info)
        }

        /**
         * Rewrites tvGrabRedPacket only when info and its name are both non-null; otherwise the
         * view keeps whatever text it already had.
         */
        private fun setMessageText(
            info: UserInfo?,
            grabContent: GrabRedPacketMsgContent
        ) {
            info?.name?.let { userName ->
                val ellipUName = JsonUtils.ellipsize(userName, 6)
                val msgText = ResourceUtils.getString(R.string.room_grab_red_packet, ellipUName)
                val spannableStr = SpannableStringBuilder(msgText)
                // The first occurrence of the shortened name in the formatted string decides the
                // tappable range; if it is not found (-1), the text is shown without a span.
                val spanPos = msgText.indexOf(ellipUName)
                if (spanPos >= 0) {
                    spannableStr.safeSetSpan(
                        object : BaseClickSpan(com.lanlatix.frame.style.R.color.color_font_white_brand_primary) {
                            override fun onClick(widget: View) {
                                super.onClick(widget)
                                // The name belongs to the sender, so this reports senderUid,
                                // whereas the avatar tap reports grabUid.
                                avatarClickListener.onAvatarClick(grabContent.senderUid)
                            }
                        },
                        spanPos,
                        spanPos + ellipUName.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                binding.tvGrabRedPacket.text = spannableStr
            }
        }

        fun update(message: ChatMessage) {
            this.message = message

            // Other content types return here, leaving the views as an earlier bind set them.
            val grabContent = message.content as? GrabRedPacketMsgContent ?: return

            // 抢包人
            grabContent.graberUserInfo?.userInfo.let { info ->
                if (info != null) {
                    // The null check sits here because the enclosing let is called without ?., so
                    // the block runs even when no user info is embedded.
                    bindUserInfo(info)
                } else {
                    memberInfoLister.getMemberInfo(grabContent.grabUid) {
                        bindUserInfo(it)
                    }
                }
            }
            // Lets the click span set in setMessageText receive taps inside the TextView.
            binding.tvGrabRedPacket.movementMethod = LinkMovementMethod.getInstance()

            // 发包人
            grabContent.senderUserInfo?.userInfo.let { info ->
                if (info != null) {
                    setMessageText(info, grabContent)
                } else {
                    memberInfoLister.getMemberInfo(grabContent.senderUid) {
                        setMessageText(it, grabContent)
                    }
                }
            }
        }
    }
}
