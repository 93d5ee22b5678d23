/*
 * Binds an incoming chat message row: it shows the time line and the other party's avatar for
 * `userId`, then parses the message body and fills the title, link and text views from it. Type 1
 * messages show a fixed "followed you" string. Other messages show either the translated or the
 * original content, and a show-original button switches a translated message back to its original.
 * Turning off the translation also writes the changed content back into `messageBody` as JSON and
 * tells the listener. Last, the listener may supply a bubble background for `userId`, which also
 * turns the title and text white.
 */
package com.lanlatix.weparty.message.sessiondetail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import binding.MessageItemTextInBinding
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.data.json.toJson
import com.lanlatix.frame.util.clickListener
import com.lanlatix.frame.util.setClickableText
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.message.binder.MessageItemBaseViewBinder
import com.lanlatix.weparty.module.good.setMsgBubbleBg
import com.lanlatix.weparty.util.openUrl
import app.im.session.MessageContent
import app.ui.utils.expandTouchArea
import app.ui.utils.dpToPx
import app.ui.utils.setGone
import app.ui.utils.setVisible

internal class MessageItemTextInViewBinder(private val activity: FragmentActivity, private val userId: Long) : MessageItemBaseViewBinder<BaseViewHolder<MessageItemTextInBinding>>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder<MessageItemTextInBinding> {
        return BaseViewHolder(MessageItemTextInBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: BaseViewHolder<MessageItemTextInBinding>, item: MessageContent) {
        bindTimeLine(holder.binding.tvTimeLine, item.messageTime, holder.adapterPosition)
        bindAvatar(holder.binding.ivAvatar, userId)
        // Views are recycled, so hide the title, link and show-original button first. The type 1
        // branch and a null parse never reach the code that sets them.
        holder.binding.tvLink.isVisible = false
        holder.binding.tvTitle.isVisible = false
        holder.binding.tvShowOrigin.setGone()
        // A null result skips all content, long-press and link wiring, so only the bubble step
        // below still runs.
        val text = item.parseContent()
        if (text != null) {
            // Type 1 ignores the content, title and link, so they keep the hidden state set above.
            if (text.type == 1) {
                holder.binding.tvMsgContent.text = ResourceUtils.getString(R.string.message_followed_you)
            } else {
                if (text.title.isNullOrEmpty()) {
                    holder.binding.tvTitle.isVisible = false
                } else {
                    holder.binding.tvTitle.isVisible = true
                    holder.binding.tvTitle.text = text.title
                }
                if (text.link.isNullOrEmpty()) {
                    holder.binding.tvLink.isVisible = false
                } else {
                    holder.binding.tvLink.isVisible = true
                    holder.binding.tvLink.text = text.link
                }
                // Show the translation when requested, or when auto-translate is on and no choice was made yet
                if (text.showTranslate == true || (text.autoTranslate == true && text.showTranslate == null)) {
                    // Translated text goes through the same clickable-link path as the original,
                    // so links stay tappable in both.
                    setMessageContentText(holder, text.getLocalizedContent())
                    holder.binding.tvShowOrigin.setVisible()
                    // The button gets an extra 8 dp of touch area on top of its drawn size.
                    holder.binding.tvShowOrigin.expandTouchArea(8.dpToPx())
                    // Setting `showTranslate` to false makes the test above fail on the next bind,
                    // even when `autoTranslate` is true. For example, auto = true and show = null
                    // shows the translation, but after a tap show = false shows the original.
                    holder.binding.tvShowOrigin.clickListener {
                        text.showTranslate = false
                        setMessageContentText(holder, text.content)
                        listener?.let {
                            item.run {
                                parseContent()?.run {
                                    showTranslate = false
                                }
                                // The JSON written back carries `showTranslate = false`, so the
                                // choice is stored in the message body and not only on the parsed
                                // object. This write, and the listener call, happen only when a
                                // listener is set.
                                text.toJson()?.let { json -> messageBody = json }
                            }
                            it.onItemLongClick(item)
                        }
                        holder.binding.tvShowOrigin.setGone()
                    }
                } else {
                    holder.binding.tvShowOrigin.setGone()
                    setMessageContentText(holder, text.content)
                }
            }
            // Long-press is wired for type 1 messages as well, and returning true consumes the
            // event.
            holder.binding.tvMsgContent.setOnLongClickListener {
                listener?.onMessageDelete(item)
                true
            }
            holder.binding.tvLink.setOnClickListener {
                // The handler reads `text.link` when tapped, and an empty link leaves the view
                // hidden and so not tappable.
                text.link?.let { it1 -> openUrl(activity, it1) }
            }
        }
        // Colors are only changed inside this callback, which runs once the listener supplies a
        // bubble for `userId`.
        listener?.getMsgBubbleUrl(userId) {
            setMsgBubbleBg(holder.binding.layoutMsgContent, activity, it)
            holder.binding.tvTitle.setTextColor(ResourceUtils.getColor(R.color.white))
            holder.binding.tvMsgContent.setTextColor(ResourceUtils.getColor(R.color.white))
        }
    }

    private fun setMessageContentText(holder: BaseViewHolder<MessageItemTextInBinding>, text: String?) {
        // A null string becomes empty, so the view is cleared rather than keeping the text from a
        // recycled row.
        setClickableText(holder.binding.tvMsgContent, text ?: "", 15) { path ->
            openUrl(activity, path)
        }
    }
}
