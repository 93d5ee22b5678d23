/*
 * Renders text chat messages as list rows. The binder inflates ItemChatTextBinding and passes each
 * ChatMessage to its inner ViewHolder. The holder shows either span-decorated text or plain text
 * with an optional translation. It keeps the last bound message in a field, so asynchronous member
 * lookups can tell whether the row still shows the message they were started for. Taps and long
 * presses go to the ChatCallbacks instance l, and bubble backgrounds are set through
 * setMsgBubbleBg.
 */
package com.lanlatix.weparty.room.chat.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.text.method.LinkMovementMethod
import androidx.fragment.app.Fragment
import databinding.ItemChatTextBinding
import chat.callback.ChatCallbacks
import app.room.member.MemberDataSource
import app.room.member.RoomPermissions
import app.ui.utils.setFontWeight
import app.ui.utils.setGone
import app.ui.utils.setVisible
import app.ui.utils.setVisibleIf
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.locale.language.LanguageManagerHolder
import com.lanlatix.frame.style.R
import com.lanlatix.frame.util.clickWithDelay
import com.lanlatix.weparty.commonui.game.CustomFontWeight
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.text.DataBindingSpanHelper
import com.lanlatix.weparty.commonui.text.span.AtUserDataBindingSpan
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.profile.data.UserInfo
import chat.content.ChatMessage
import chat.content.TextContent

class TextMessageViewBinder(
    val l: ChatCallbacks,
    val memberInfoLister: MemberDataSource,
    val memberRoomRoleLister: RoomPermissions,
    val fragment: Fragment
) : BubbleItemViewBinder<ChatMessage, TextMessageViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = ItemChatTextBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: ChatMessage) {
        holder.update(item)
    }

    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        // Clears the avatar's scroll state before the row is reused for another message.
        holder.binding.avatar.resetScroll()
    }

    inner class ViewHolder(binding: ItemChatTextBinding) : BaseViewHolder<ItemChatTextBinding>(binding) {

        /**
         * Null until the first update. The listeners set in init read it, so they act on whichever
         * message is currently bound.
         */
        private var message: ChatMessage? = null

        init {
            binding.msg.setFontWeight(CustomFontWeight.Regular)
            // This default long-press returns false while no message is bound, so the press is not
            // consumed. update replaces this listener in both of its text branches.
            binding.root.setOnLongClickListener {
                val currentMessage = message ?: return@setOnLongClickListener false
                this@TextMessageViewBinder.l.popupMessageOpWindow(binding.clBg, currentMessage)
                true
            }
            binding.avatar.avatarClick = {
                message?.let {
                    l.onAvatarClick(it.senderUid)
                }
            }
        }

        private fun bindUserInfo(userInfo: UserInfo?) {
            binding.avatar.bindUserInfo(userInfo)
        }

        fun update(message: ChatMessage) {
            this.message = message
            // Only TextContent is rendered. For other content, the message is stored and nothing
            // else in the row changes.
            val textContent = message.content as? TextContent ?: return
            val spans = textContent.spans
            // Span path: at-user spans get a click handler and the brand colour, translation is
            // skipped, and the show-original button is hidden.
            if (spans != null && spans.isNotEmpty()) {
                spans.forEach { span ->
                    if (span is AtUserDataBindingSpan) {
                        span.onClick = { l.onAvatarClick(span.uid) }
                        span.color = ResourceUtils.getColor(R.color.color_font_white_brand_primary)
                    }
                }
                // Without LinkMovementMethod, taps never reach the clickable spans.
                binding.msg.movementMethod = LinkMovementMethod.getInstance()
                binding.msg.text = DataBindingSpanHelper.applySpans(textContent.text, *spans.toTypedArray())
                binding.root.setOnLongClickListener {
                    this@TextMessageViewBinder.l.popupMessageOpWindow(binding.clBg, message)
                    true
                }
                binding.showOriginTv.setGone()
            } else {

                val autoTranslateSwitch = l.getAutoTranslateSwitch()
                val languageCode = LanguageManagerHolder.getInstance()?.languageCode
                val translate = message.translations?.get(languageCode)

                // An explicit choice is kept; otherwise others' messages follow the auto-translate switch
                val isTranslate = when {
                    textContent.translated == null && message.senderUid == ProfileModule.getCurrentUid() -> false
                    textContent.translated == true && !translate.isNullOrBlank() -> true
                    textContent.translated != false && !translate.isNullOrBlank() && autoTranslateSwitch -> true
                    else -> false
                }

                // Storing the decision on the content object makes it persist when the row is
                // bound again.
                textContent.translated = isTranslate

                // When translated is true, translate is non-blank, because both true cases require
                // that.
                binding.msg.text =  (translate?.takeIf { textContent.translated == true } ?: textContent.text)
                binding.showOriginTv.setVisibleIf(textContent.translated == true)

                binding.root.setOnLongClickListener {
                    l.contentLongClick(message)
                    true
                }
                // Sets translated to false, so every later bind of this message keeps showing the
                // original text.
                binding.showOriginTv.clickWithDelay {

                    binding.msg.text  = textContent.text
                    textContent.translated = false
                    binding.showOriginTv.setGone()
                }
            }
            val uid = message.senderUid

            val userInfo = message.roomUserInfo?.userInfo
            // Uses the user info carried with the message when present; otherwise fetches it by
            // uid. The !== identity check drops a result if the holder has since been rebound to
            // another message.
            if (userInfo == null) {
                memberInfoLister.getMemberInfo(uid) { info ->
                    if (this@ViewHolder.message !== message) return@getMemberInfo
                    bindUserInfo(info)
                }
            } else {
                bindUserInfo(userInfo)
            }

            // The bubble URL is fetched only when the message has no roomUserInfo.
            // room_chat_text_bg is passed as the fallback drawable.
            if (message.roomUserInfo == null) {
                memberInfoLister.getMsgBubbleUrl(uid) { bubbleUrl ->
                    if (this@ViewHolder.message !== message) return@getMsgBubbleUrl
                    setMsgBubbleBg(
                        binding.clBg,
                        fragment,
                        bubbleUrl,
                        com.lanlatix.weparty.room.R.drawable.room_chat_text_bg
                    )
                }
            } else {
                message.roomUserInfo?.let {
                    setMsgBubbleBg(
                        binding.clBg,
                        fragment,
                        it.mesBubbleUrl,
                        com.lanlatix.weparty.room.R.drawable.room_chat_text_bg
                    )
                }
            }
            // The room role is looked up synchronously on every bind.
            binding.avatar.updateRoomRole(memberRoomRoleLister.getMemberRole(uid))

            val sayHiList = textContent.sayHiList
            // The say-hi gift button appears only on the current user's own messages with a
            // non-empty sayHiList. Only the first entry supplies the image and the gift sent on
            // click.
            if (message.senderUid == ProfileModule.getCurrentUid() && sayHiList?.isNotEmpty() == true) {
                binding.ivSendGift.setVisible()
                val sayHiData = sayHiList.firstOrNull()
                binding.ivSendGift.setImageUrl(sayHiData?.imageUrl)
                binding.ivSendGift.setOnClickListener {
                    sayHiData?.let { sayHiGift -> l.sendSayHiGift(sayHiGift) }
                }
            } else {
                binding.ivSendGift.setGone()
            }

        }
    }
}
