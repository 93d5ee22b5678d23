/*
 * Gives one IMessageService entry point backed by a dynamic module named message, forwarding each
 * call to the service returned by getService(). The emptyService object supplies fixed fallback
 * values. The observe and format calls run checkModuleInit() before forwarding, while
 * getMessageFragment, refresh and the suspend calls forward without that check.
 */
package com.lanlatix.weparty.module.message

import android.text.Spanned
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import com.lanlatix.frame.aab.BaseDynamicModule
import com.lanlatix.frame.aab.constant.AABModuleNotInitError
import family.FamilyJoinApplyItem
import platform.ApiResult
import app.im.session.MessageContent
import app.im.session.UnreadActivityRewardInfo
import ui.DecorView

object MessageModule : BaseDynamicModule<IMessageService>(IMessageService::class), IMessageService {
    override fun getModuleName(): String = "message"

    // Fallback used while the dynamic module is not loaded
    override fun emptyService(): IMessageService = object : IMessageService {
        override fun getMessageFragment(): Fragment = Fragment()

        override fun refresh() {}

        override fun observeUnreadCount(owner: ViewModelStoreOwner): DecorView? = null

        override fun observeMessageTips(owner: ViewModelStoreOwner): FamilyJoinApplyItem? = null

        override fun formatMessagePreview(msgContent: MessageContent): Spanned? = null

        // Reports failure with AABModuleNotInitError instead of a count, so callers take their
        // failure path; markAllRead does the same.
        override suspend fun getUnreadCount(): ApiResult<Int> = ApiResult.Failure(AABModuleNotInitError())

        // Unlike the other suspend calls, this fallback returns null rather than a Failure.
        override suspend fun getRecentMessages(): ApiResult<UnreadActivityRewardInfo?>? = null

        override suspend fun markAllRead(all: Boolean): ApiResult<Int> = ApiResult.Failure(AABModuleNotInitError())

        // The fallback exposes no inner service.
        override fun getService(): IMessageService? = null
    }

    override fun getMessageFragment(): Fragment = getService().getMessageFragment()

    override fun refresh() = getService().refresh()

    /**
     * The module check runs before the service is fetched and called.
     */
    override fun observeUnreadCount(owner: ViewModelStoreOwner): DecorView? {
        checkModuleInit()
        return getService().observeUnreadCount(owner)
    }

    override fun formatMessagePreview(msgContent: MessageContent): Spanned? {
        checkModuleInit()
        return getService().formatMessagePreview(msgContent)
    }

    override fun observeMessageTips(owner: ViewModelStoreOwner): FamilyJoinApplyItem? {
        checkModuleInit()
        return getService().observeMessageTips(owner)
    }

    override suspend fun getUnreadCount(): ApiResult<Int> = getService().getUnreadCount()

    override suspend fun getRecentMessages(): ApiResult<UnreadActivityRewardInfo?>? = getService().getRecentMessages()

    override suspend fun markAllRead(all: Boolean): ApiResult<Int> = getService().markAllRead(all)
}
