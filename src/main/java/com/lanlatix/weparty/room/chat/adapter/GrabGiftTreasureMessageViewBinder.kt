/*
 * Binds gift-treasure chat messages as the sender's member line above a fixed text. The open base
 * class does all the binding, and each subclass only passes the string resource used as [text].
 * The sender's details come from the message's own user info. When the message has none, they are
 * fetched from the member source by sender uid. The room role always comes from the permissions
 * source.
 */
package com.lanlatix.weparty.room.chat.adapter

import androidx.annotation.StringRes
import android.view.LayoutInflater
import android.view.ViewGroup
import app.room.binding.QuickTextItemBinding
import app.room.member.MemberDataSource
import app.room.member.RoomPermissions
import chat.content.ChatMessage
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.room.R
import listener.AvatarClickListener

/** A gift treasure's message in the chat: its sender's line (a tap opens the user), then [text]. */
open class GiftTreasureMessageViewBinder(
    private val l: AvatarClickListener,
    private val memberInfoLister: MemberDataSource,
    private val memberRoomRoleLister: RoomPermissions,
    @StringRes private val text: Int,
) : MultiTypeBinder<ChatMessage, BaseViewHolder<QuickTextItemBinding>>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder<QuickTextItemBinding> =
        BaseViewHolder(QuickTextItemBinding.inflate(inflater, parent, false))

    override fun onBindViewHolder(holder: BaseViewHolder<QuickTextItemBinding>, item: ChatMessage) {
        val member = holder.binding.memberInfoView
        val userInfo = item.roomUserInfo?.userInfo
        // When no user info is carried, the member source is asked by uid, and the view is bound
        // whenever its callback delivers the result.
        if (userInfo == null) {
            memberInfoLister.getMemberInfo(item.senderUid) { member.bindUserInfo(it) }
        } else {
            member.bindUserInfo(userInfo)
        }
        // The click lambda is reassigned on every bind, so a recycled holder opens the current
        // item's sender.
        member.avatarClick = { l.onAvatarClick(item.senderUid) }
        member.updateRoomRole(memberRoomRoleLister.getMemberRole(item.senderUid))
        // The text is a fixed string with no format arguments; the message's content is never
        // read.
        holder.binding.msg.text = ResourceUtils.getString(text)
    }
}

/** The message that a user grabbed a gift treasure. */
class GrabGiftTreasureMessageViewBinder(l: AvatarClickListener, memberInfoLister: MemberDataSource, memberRoomRoleLister: RoomPermissions) :
    GiftTreasureMessageViewBinder(l, memberInfoLister, memberRoomRoleLister, R.string.room_chat_grab_gift_treasure)
