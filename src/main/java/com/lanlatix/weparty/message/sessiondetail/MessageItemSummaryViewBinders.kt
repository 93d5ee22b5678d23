package com.lanlatix.weparty.message.sessiondetail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.im.session.MessageContent
import binding.MessageItemTextInBinding
import binding.MessageItemTextOutBinding
import com.drakeet.multitype.ItemViewBinder
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.message.MessageTimeFormatter
import com.lanlatix.weparty.message.binder.MessageItemBaseViewBinder
import com.lanlatix.weparty.module.message.MessageModule
import com.lanlatix.weparty.module.profile.ProfileModule
import im.MessageDateItem
import listener.MessageListener
import message.ui.binding.MarriageProposalInBinding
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

/**
 * A marriage proposal the peer sent: the couple's two avatars, the proposal's words and the
 * wedding's time; a tap opens the couple's invitation card.
 */
internal class MessageMarriageProposalInViewBinder(private val peerUid: Long, private val messageListener: MessageListener) :
    MessageItemBaseViewBinder<BaseViewHolder<MarriageProposalInBinding>>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        BaseViewHolder(MarriageProposalInBinding.inflate(inflater, parent, false))

    override fun onBindViewHolder(holder: BaseViewHolder<MarriageProposalInBinding>, item: MessageContent) {
        val binding = holder.binding
        bindTimeLine(binding.timeLineText, item.messageTime, holder.adapterPosition)
        bindAvatar(binding.avatar, peerUid)
        val proposal = item.parseContent()?.weddingContent
        binding.leftAvatar.setImageUrl(proposal?.cpUserInfo?.getOrNull(0)?.url)
        binding.rightAvatar.setImageUrl(proposal?.cpUserInfo?.getOrNull(1)?.url)
        binding.proposalText.text = proposal?.content ?: MessageModule.formatMessagePreview(item)
        val weddingTime = proposal?.weddingTime ?: 0L
        binding.weddingTimeText.isVisible = weddingTime > 0L
        binding.weddingTimeText.text = MessageTimeFormatter.formatRelativeTime(weddingTime)
        binding.contentLayout.setOnClickListener { messageListener.onCoupleInvitationCard(proposal?.cpUserInfo, null) }
    }
}

/** A marriage proposal the user sent, as its summary; a tap opens the couple's invitation card. */
internal class MessageMarriageProposalOutViewBinder(private val messageListener: MessageListener) : MessageItemSummaryOutViewBinder() {
    override fun onBindViewHolder(holder: BaseViewHolder<MessageItemTextOutBinding>, item: MessageContent) {
        super.onBindViewHolder(holder, item)
        holder.binding.layoutMsgContent.setOnClickListener {
            messageListener.onCoupleInvitationCard(item.parseContent()?.weddingContent?.cpUserInfo, null)
        }
    }
}

internal class MessageItemInviteGroupInViewBinder(peerUid: Long) : MessageItemSummaryInViewBinder(peerUid)

/**
 * The peer's invitation to join a family: the family's name and a join link; the link joins the
 * family by the peer's invitation, a tap elsewhere opens the family's home.
 */
internal class MessageFamilyInviteInViewBinder(peerUid: Long, private val messageListener: MessageListener) :
    MessageItemSummaryInViewBinder(peerUid) {
    override fun onBindViewHolder(holder: BaseViewHolder<MessageItemTextInBinding>, item: MessageContent) {
        super.onBindViewHolder(holder, item)
        holder.binding.layoutMsgContent.setOnClickListener(null)
        val family = item.parseContent()?.familyContent ?: return
        holder.binding.tvTitle.isVisible = true
        holder.binding.tvTitle.text = MessageModule.formatMessagePreview(item)
        holder.binding.tvMsgContent.text = family.familyName
        holder.binding.tvLink.isVisible = true
        holder.binding.tvLink.text = ResourceUtils.getString(R.string.family_join)
        holder.binding.tvLink.setOnClickListener { messageListener.clickJoinBtn(family.familyId, item.sender) }
        holder.binding.layoutMsgContent.setOnClickListener { messageListener.onFamilyHomeClick(family.familyId, item.sender) }
    }
}

/**
 * The user's invitation of the peer to a family: the family's name and a link to invite more
 * friends; a tap elsewhere opens the family's home.
 */
internal class MessageFamilyInviteOutViewBinder(private val messageListener: MessageListener) : MessageItemSummaryOutViewBinder() {
    override fun onBindViewHolder(holder: BaseViewHolder<MessageItemTextOutBinding>, item: MessageContent) {
        super.onBindViewHolder(holder, item)
        holder.binding.layoutMsgContent.setOnClickListener(null)
        val family = item.parseContent()?.familyContent ?: return
        holder.binding.tvTitle.isVisible = true
        holder.binding.tvTitle.text = MessageModule.formatMessagePreview(item)
        holder.binding.tvMsgContent.text = family.familyName
        holder.binding.tvLink.isVisible = true
        holder.binding.tvLink.text = ResourceUtils.getString(R.string.family_invite_friends)
        holder.binding.tvLink.setOnClickListener { messageListener.onInviteFriendJoinFamily(family.familyId) }
        holder.binding.layoutMsgContent.setOnClickListener { messageListener.onFamilyHomeClick(family.familyId, item.sender) }
    }
}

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
