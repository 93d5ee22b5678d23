/*
 * Shows an invite-style chat row with a title and body parsed from the message, the signed-in
 * account's avatar, and a tap on the content area that opens the message's URL. onCreateViewHolder
 * inflates the layout into the inner ViewHolder, and onBindViewHolder passes each item to update,
 * which fills the time line, avatar and parsed fields.
 */
package com.lanlatix.weparty.message.sessiondetail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.im.session.MessageContent
import app.ui.utils.getBaseActivity
import com.lanlatix.frame.util.setOnSingleClick
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.message.binder.MessageItemBaseViewBinder
import com.lanlatix.weparty.module.account.AccountModule
import com.lanlatix.weparty.util.openUrl
import message.ui.binding.MessageItemInviteGroupOutBinding

class MessageItemInviteGroupOutViewBinder : MessageItemBaseViewBinder<MessageItemInviteGroupOutViewBinder.ViewHolder>() {

    inner class ViewHolder(binding: MessageItemInviteGroupOutBinding) : BaseViewHolder<MessageItemInviteGroupOutBinding>(binding) {

        fun update(item: MessageContent) {
            bindTimeLine(binding.tvTimeLine, item.messageTime, bindingAdapterPosition)
            // The avatar always comes from the current account's uid; the item itself is not
            // consulted for it.
            bindAvatar(binding.ivAvatar, AccountModule.getUid())
            val message = item.parseContent()
            // When parseContent returns null, the title, body and click handler are left
            // untouched.
            if (message != null) {
                binding.contentText.text = message.content
                binding.titleText.text = message.title
                // The activity is resolved from the clicked view at tap time, and the URL opens
                // only if that activity is a FragmentActivity.
                binding.clMsgContent.setOnSingleClick {
                    (it.getBaseActivity() as? FragmentActivity)?.let { mActivity ->
                        openUrl(mActivity, message.url)
                    }
                }
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, item: MessageContent) {
        holder.update(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(MessageItemInviteGroupOutBinding.inflate(inflater, parent, false))
    }
}
