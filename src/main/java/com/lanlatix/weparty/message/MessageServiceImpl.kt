package com.lanlatix.weparty.message

import android.text.Html
import android.text.Spanned
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import family.FamilyJoinApplyItem as IGarvaNixViewModel
import com.lanlatix.weparty.message.fragment.MessageListFragment
import com.lanlatix.weparty.message.manager.messageManager
import com.lanlatix.weparty.message.match.viewmodel.GarvaNixViewModel
import com.lanlatix.weparty.message.viewmodel.MessageViewModel
import com.lanlatix.weparty.message.viewmodel.MessageViewModelFactory
import com.lanlatix.weparty.module.message.IMessageService
import ui.DecorView as IMessageViewModel
import app.im.session.MessageContent
import app.im.session.UnreadActivityRewardInfo
import platform.ApiResult

class MessageServiceImpl : IMessageService {
    /**
     * Each read returns a new fragment instance.
     */
    override fun getMessageFragment(): Fragment = MessageListFragment()

    override suspend fun getRecentMessages(): ApiResult<UnreadActivityRewardInfo?> {
        return messageManager.getRecentMessages()
    }

    override suspend fun getUnreadCount(): ApiResult<Int> {
        return messageManager.getUnreadCount()
    }

    /**
     * ViewModelProvider returns one MessageViewModel per owner, so repeated calls with the same
     * owner share the same instance.
     */
    override fun observeUnreadCount(owner: ViewModelStoreOwner): IMessageViewModel {
        return ViewModelProvider(owner, MessageViewModelFactory())[MessageViewModel::class.java]
    }

    override suspend fun markAllRead(isFromPush: Boolean): ApiResult<Int> {
        return messageManager.markAllRead(isFromPush)
    }

    override fun getService(): IMessageService {
        return this
    }

    override fun observeMessageTips(owner: ViewModelStoreOwner): IGarvaNixViewModel {
        return ViewModelProvider(owner, MessageViewModelFactory())[GarvaNixViewModel::class.java]
    }

    /**
     * The body's display text: a text message's words, a label for the other kinds. If the body
     * does not parse, the result is an empty Spanned. From API 24 (N) the flagged fromHtml overload is used. Older releases use the
     * deprecated one.
     */
    override fun formatMessagePreview(msgContent: MessageContent): Spanned {
        val body = msgContent.parseContent()
        val content = body?.getDisplayText()?.toString() ?: ""
        return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY)
        } else {
            @Suppress("DEPRECATION")
            Html.fromHtml(content)
        }
    }

    override fun refresh() {
        messageManager.clear()
    }
}
