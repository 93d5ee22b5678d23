package com.lanlatix.weparty.message.sessiondetail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.im.session.MessageContent
import binding.MessageItemTextInBinding
import binding.MessageItemTextOutBinding
import com.drakeet.multitype.ItemViewBinder
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.message.MessageTimeFormatter
import com.lanlatix.weparty.message.binder.MessageItemBaseViewBinder
import com.lanlatix.weparty.module.message.MessageModule
import com.lanlatix.weparty.module.profile.ProfileModule
import im.MessageDateItem
import listener.MessageListener
import message.ui.binding.MessageItemTipsBinding

/**
 * A message the peer [peerUid] sent, shown as its summary (the text the session list gives it) in
 * a bubble: the rows of the chat's message types that draw nothing more than that.
 */
internal open class MessageItemSummaryInViewBinder(private val peerUid: Long) :
    MessageItemBaseViewBinder<BaseViewHolder<MessageItemTextInBinding>>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        BaseViewHolder(MessageItemTextInBinding.inflate(inflater, parent, false))

    override fun onBindViewHolder(holder: BaseViewHolder<MessageItemTextInBinding>, item: MessageContent) {
        bindTimeLine(holder.binding.tvTimeLine, item.messageTime, holder.adapterPosition)
        bindAvatar(holder.binding.ivAvatar, peerUid)
        holder.binding.tvTitle.isVisible = false
        holder.binding.tvLink.isVisible = false
        holder.binding.tvShowOrigin.isVisible = false
        holder.binding.tvMsgContent.text = MessageModule.formatMessagePreview(item)
    }
}

/** A message the user sent, shown as its summary in a bubble, with its send state. */
internal open class MessageItemSummaryOutViewBinder :
    MessageItemBaseViewBinder<BaseViewHolder<MessageItemTextOutBinding>>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        BaseViewHolder(MessageItemTextOutBinding.inflate(inflater, parent, false))

    override fun onBindViewHolder(holder: BaseViewHolder<MessageItemTextOutBinding>, item: MessageContent) {
        bindTimeLine(holder.binding.tvTimeLine, item.messageTime, holder.adapterPosition)
        bindAvatar(holder.binding.ivAvatar, ProfileModule.getCurrentUid())
        bindSendStatus(holder.binding.pbMsgState, item)
        holder.binding.tvTitle.isVisible = false
        holder.binding.tvLink.isVisible = false
        holder.binding.tvMsgContent.text = MessageModule.formatMessagePreview(item)
    }
}

/** A notice line across the chat (a ban, a system message): the message's text, centred. */
internal open class MessageItemNoticeViewBinder : MessageItemBaseViewBinder<BaseViewHolder<MessageItemTipsBinding>>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        BaseViewHolder(MessageItemTipsBinding.inflate(inflater, parent, false))

    override fun onBindViewHolder(holder: BaseViewHolder<MessageItemTipsBinding>, item: MessageContent) {
        holder.binding.tvContent.text = item.parseContent()?.content
    }
}

internal class MessageItemBanViewBinder : MessageItemNoticeViewBinder()

internal class MessageItemSystemViewBinder : MessageItemNoticeViewBinder()

internal class MessageItemPropInViewBinder(peerUid: Long) : MessageItemSummaryInViewBinder(peerUid)

internal class MessageItemPropOutViewBinder : MessageItemSummaryOutViewBinder()

internal class MessageWeddingInvitationInViewBinder(peerUid: Long) : MessageItemSummaryInViewBinder(peerUid)

internal class MessageWeddingInvitationOutViewBinder : MessageItemSummaryOutViewBinder()

internal class MessageMarriageProposalInViewBinder(peerUid: Long, messageListener: MessageListener) :
    MessageItemSummaryInViewBinder(peerUid)

internal class MessageMarriageProposalOutViewBinder(messageListener: MessageListener) : MessageItemSummaryOutViewBinder()

internal class MessageItemInviteGroupInViewBinder(peerUid: Long) : MessageItemSummaryInViewBinder(peerUid)

internal class MessageFamilyInviteInViewBinder(peerUid: Long, messageListener: MessageListener) :
    MessageItemSummaryInViewBinder(peerUid)

internal class MessageFamilyInviteOutViewBinder(messageListener: MessageListener) : MessageItemSummaryOutViewBinder()

internal class MessageItemAudioInViewBinder(peerUid: Long) : MessageItemSummaryInViewBinder(peerUid)

internal class MessageItemAudioOutViewBinder : MessageItemSummaryOutViewBinder()

/** A date line between the chat's messages. */
internal class MessageItemDateViewBinder : ItemViewBinder<MessageDateItem, BaseViewHolder<MessageItemTipsBinding>>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        BaseViewHolder(MessageItemTipsBinding.inflate(inflater, parent, false))

    override fun onBindViewHolder(holder: BaseViewHolder<MessageItemTipsBinding>, item: MessageDateItem) {
        holder.binding.tvContent.text = MessageTimeFormatter.formatRelativeTime(item.time)
    }
}
