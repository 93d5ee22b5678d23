/*
 * Binds common session-list entries, of which only the gift-notice type gets content, onto a
 * shared chat row layout. Each ViewHolder wires a click handler and a skin-style observer once
 * when it is created. Then bind fills in the row for whichever item it currently shows. The click
 * handler reads the item stored by the latest bind call, so a row's click target follows whatever
 * it was last bound to. Skin colours are set only through the observer, never in bind.
 */
package com.lanlatix.weparty.message.sessionlist

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.im.session.SessionListCommonMessage
import app.ui.utils.getBaseActivity
import app.ui.utils.setGone
import app.ui.utils.setVisible
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.dot.DotData
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.message.MessageTimeFormatter
import com.lanlatix.weparty.message.R
import com.lanlatix.weparty.module.message.data.CommonMessageType
import com.lanlatix.weparty.module.skin.data.SkinColorStyle
import com.lanlatix.weparty.widget.skin.skinStyleObserveData
import com.facebook.common.util.UriUtil
import message.ui.binding.ChatItemBinding

/**
 * The activity is only compared against the class registered for the main route; the lifecycle
 * owner scopes the skin observers, and with no owner no skin colours are applied at all.
 */
class CommonMessageItemViewBinder(
    val activity: Activity?,
    val lifecycleOwner: LifecycleOwner?
) : MultiTypeBinder<SessionListCommonMessage, CommonMessageItemViewBinder.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        // The row is not attached here; the list attaches it itself.
        val binding = ChatItemBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: SessionListCommonMessage) {
        holder.bind(item)
    }

    inner class ViewHolder(binding: ChatItemBinding) : BaseViewHolder<ChatItemBinding>(binding) {

        init {
            binding.chatItemLayout.setOnClickListener {
                val activity = it.getBaseActivity() ?: return@setOnClickListener
                // A null item (click before any bind) or any type other than GiftNotice falls to
                // the empty branch, so the tap does nothing.
                when (item?.messageType) {
                    CommonMessageType.GiftNotice -> {
                        Router.navigate(activity, "/gift_notice_message").start()
                    }

                    else -> {
                    }
                }
            }
            // Each ViewHolder adds its own observer, so the number of observers grows with the
            // number of holders created and lasts as long as the owner's lifecycle.
            lifecycleOwner?.let {
                skinStyleObserveData.entity.observe(it) { event ->
                    // Skin changes are only applied while hosted by the main activity
                    if (this@CommonMessageItemViewBinder.activity?.javaClass?.name == Router.findClass(
                            "/main"
                        )?.name
                    ) {
                        applySkinStyle(event.style)
                    }
                }
            }
        }

        /**
         * Declared after init, but init only reads it inside the click lambda, which runs after
         * bind has assigned it.
         */
        private var item: SessionListCommonMessage? = null

        fun bind(item: SessionListCommonMessage) {
            this.item = item
            val count = item.count
            // The unread count drives the dot badge directly, for example 3 shows a dot for 3 and
            // 0 for none.
            binding.messageNumDot.dotData = DotData(count)
            // Clears any input filters on the message text, so the string set below is shown
            // without any filter applied to it.
            binding.messageText.filters = emptyArray()
            when (item.messageType) {
                CommonMessageType.GiftNotice -> {
                    binding.nameText.text = ResourceUtils.getString(R.string.message_gift_notice)
                    binding.messageText.apply {
                        // For count 3 the "new message" hint is shown, and for count 0 the text is
                        // blanked and the view collapsed so the row shows only the name.
                        if (count > 0) {
                            text = ResourceUtils.getString(R.string.message_gift_notice_new_msg)
                            this.setVisible()
                        } else {
                            text = ""
                            this.setGone()
                        }
                    }
                    // The avatar loader takes a URL string, so the local drawable is passed as a
                    // resource URI.
                    binding.avatar.setImageUrl(
                        UriUtil.getUriForResourceId(R.drawable.message_gift_notice_ic).toString()
                    )
                }

                else -> {}
            }
            // This is the time of binding, not of any message, and it is blank when there is
            // nothing unread.
            binding.timeText.text =
                if (count > 0) MessageTimeFormatter.instance.formatRelativeTime(System.currentTimeMillis()) else ""
            binding.root.setSwipeEnable(false)
        }

        private fun applySkinStyle(style: SkinColorStyle?) {
            when (style) {
                // A null style is treated the same as LIGHT, so rows keep the light palette until
                // a style is known.
                SkinColorStyle.LIGHT, null -> {
                    binding.nameText.setTextColor(ResourceUtils.getColor(com.lanlatix.frame.style.R.color.color_font_grey_h1))
                    binding.messageText.setTextColor(ResourceUtils.getColor(com.lanlatix.frame.style.R.color.color_font_grey_h3))
                    binding.timeText.setTextColor(ResourceUtils.getColor(com.lanlatix.frame.style.R.color.color_font_grey_h4))
                    binding.chatItemLayout.setBackgroundResource(com.lanlatix.weparty.R.drawable.common_new_item_click_selector)
                }

                SkinColorStyle.DARK -> {
                    binding.nameText.setTextColor(ResourceUtils.getColor(com.lanlatix.weparty.R.color.white))
                    binding.messageText.setTextColor(ResourceUtils.getColor(com.lanlatix.weparty.R.color.color_FFD1D1D1))
                    binding.timeText.setTextColor(ResourceUtils.getColor(com.lanlatix.weparty.R.color.color_FFD1D1D1))
                    binding.chatItemLayout.setBackgroundResource(com.lanlatix.weparty.R.drawable.common_new_item_click_skin_dark_selector)
                }
            }
        }
    }
}
