/*
 * Declares the message feature's service contract: a fragment, a refresh, observers bound to a
 * ViewModelStoreOwner, preview formatting, and suspend calls returning ApiResult.
 */
package com.lanlatix.weparty.module.message

import android.text.Spanned
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import com.lanlatix.frame.aab.BaseService
import family.FamilyJoinApplyItem
import platform.ApiResult
import app.im.session.MessageContent
import app.im.session.UnreadActivityRewardInfo
import ui.DecorView

interface IMessageService : BaseService<IMessageService> {

    fun getMessageFragment(): Fragment

    /**
     * 刷新消息
     */
    fun refresh()

    /**
     * 监听消息未读数量
     */
    fun observeUnreadCount(owner: ViewModelStoreOwner): DecorView?

    fun observeMessageTips(owner: ViewModelStoreOwner): FamilyJoinApplyItem?

    fun formatMessagePreview(msgContent: MessageContent): Spanned?

    suspend fun getUnreadCount(): ApiResult<Int>

    /**
     * Both the result and its payload are nullable, so callers must handle a missing result as
     * well as a null value.
     */
    suspend fun getRecentMessages(): ApiResult<UnreadActivityRewardInfo?>?

    suspend fun markAllRead(all: Boolean): ApiResult<Int>
}
