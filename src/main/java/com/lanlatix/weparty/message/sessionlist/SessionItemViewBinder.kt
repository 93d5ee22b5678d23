/*
 * Binds a private-session row. Each ViewHolder keeps its last bound SessionInfo in item. The
 * listeners, set once in init, read that field, so after recycling a tap acts on the session now
 * shown. bind fills the preview, time and unread dot at once. It then loads the peer's profile in
 * the lifecycleOwner's scope and writes the name and avatar only if the holder still shows that
 * session. Delete and hide go to the MessageViewModel, whose refresh reloads the list.
 */
package com.lanlatix.weparty.message.sessionlist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.ui.utils.getBaseActivity
import app.ui.utils.setGone
import com.lanlatix.frame.dot.DotData
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.message.MessageTimeFormatter
import com.lanlatix.weparty.message.viewmodel.MessageViewModel
import com.lanlatix.weparty.module.message.MessageModule
import com.lanlatix.weparty.module.profile.ProfileModule
import kotlinx.coroutines.launch
import message.ui.binding.ChatItemBinding
import platform.ApiResult
import session.SessionInfo

/**
 * Binds a private session's row: the peer's avatar and name, the latest message and its time, and
 * the count of the peer's unread messages; a tap opens the session, a swipe shows its Hide and
 * Delete buttons.
 */
class SessionItemViewBinder(
    val lifecycleOwner: LifecycleOwner,
    private val messageViewModel: MessageViewModel
) : MultiTypeBinder<SessionInfo, SessionItemViewBinder.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = ChatItemBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: SessionInfo) {
        holder.bind(item)
    }

    inner class ViewHolder(binding: ChatItemBinding) : BaseViewHolder<ChatItemBinding>(binding) {

        /**
         * Null until the first bind; every listener returns early while it is null.
         */
        private var item: SessionInfo? = null

        init {
            binding.chatItemLayout.setOnClickListener {
                // A tap on a view that is not in a base activity does nothing.
                val activity = it.getBaseActivity() ?: return@setOnClickListener
                val peerUid = item?.peerUid() ?: return@setOnClickListener
                Router.navigate(activity, "/session_list").putExtra("extra_to_uid", peerUid).start()
            }
            // The swipe buttons hand the bound session itself to the view model, which deletes or
            // hides it and then lists the sessions again.
            binding.deleteButton.setOnClickListener { item?.let(messageViewModel::deleteSession) }
            binding.hideButton.setOnClickListener { item?.let(messageViewModel::hideSession) }
        }

        fun bind(item: SessionInfo) {
            this.item = item
            val latest = item.latestMessage
            binding.messageNumDot.dotData = DotData(item.unreadCount)
            // With no latest message, both the preview and the time show empty text.
            binding.messageText.text = latest?.let { MessageModule.formatMessagePreview(it) } ?: ""
            binding.timeText.text = latest?.let { MessageTimeFormatter.instance.formatRelativeTime(it.messageTime) } ?: ""
            // The customer service badge is hidden on every row this binder binds.
            binding.customerService.root.setGone()
            // A row bound anew shows closed.
            binding.root.scrollTo(0, 0)
            val peerUid = item.peerUid()
            lifecycleOwner.lifecycleScope.launch {
                // Anything but ApiResult.Success leaves the name and avatar as the row showed them
                // before.
                val user = (ProfileModule.getUserInfoByUid(peerUid) as? ApiResult.Success)?.value ?: return@launch
                // The row may have been bound to another session meanwhile.
                if (this@ViewHolder.item?.sessionId != item.sessionId) return@launch
                binding.nameText.text = user.name
                binding.avatar.setImageUrl(user.url)
            }
        }

        /**
         * The peer is the first uid other than the current user's. For example, uids [5, 9] with
         * current uid 5 give 9, while [5] alone gives 0.
         */
        private fun SessionInfo.peerUid(): Long = uids.firstOrNull { it != ProfileModule.getCurrentUid() } ?: 0L
    }
}
