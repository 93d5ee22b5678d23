/*
 * Acts as the single app-wide entry point for the share feature, which BaseDynamicModule loads as
 * a dynamic module named share. Every IShareService method first runs checkModuleInit, then
 * forwards to getRealService with a non-null assertion, so a missing real service surfaces as a
 * NullPointerException at the call site. createEmptyService supplies a fallback whose methods do
 * nothing or return neutral values.
 */
package com.lanlatix.weparty.module.share

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelStoreOwner
import com.lanlatix.frame.aab.BaseDynamicModule
import com.lanlatix.frame.aab.constant.AABModuleNotInitError
import com.lanlatix.frame.share.data.DynamicLinkType
import com.lanlatix.frame.share.data.ShareChannel
import platform.ApiResult
import app.network.response.BaseResponse
import guide.ShareGuideResult
import helper.ShareService

object ShareModule : BaseDynamicModule<IShareService>(IShareService::class), IShareService {
    override fun getModuleName(): String {
        return "share"
    }

    /**
     * Fallback values: empty strings from the string getters, 0 from getChannelId, and null from
     * createShareHelper and getService.
     */
    override fun createEmptyService(): IShareService {
        return object : IShareService {
            override suspend fun requestShareInfo(): ApiResult<out BaseResponse<ShareGuideResult>> {
                // A Failure lets suspend callers treat the uninitialized module like any other
                // failed request.
                return ApiResult.Failure(AABModuleNotInitError())
            }

            override fun reset() {
            }

            override fun getDynamicLinkPrefix(dynamicLinkType: DynamicLinkType): String {
                return ""
            }

            override fun shareInvitation(activity: FragmentActivity, invitationCode: String) {
            }

            override fun getChannelId(channel: ShareChannel): Int {
                return 0
            }

            override fun createShareHelper(owner: ViewModelStoreOwner): ShareService? {
                return null
            }

            override fun shareLink(channel: ShareChannel, link: String) {
            }

            override fun getChannelName(channel: ShareChannel): String {
                return ""
            }

            override fun getChannelLink(channel: ShareChannel): String {
                return ""
            }

            override fun getService(): IShareService? {
                return null
            }
        }
    }

    /**
     * checkModuleInit runs before getRealService is touched; the !! still throws if no real
     * service exists after that check.
     */
    override suspend fun requestShareInfo(): ApiResult<out BaseResponse<ShareGuideResult>> {
        checkModuleInit()
        return getRealService()!!.requestShareInfo()
    }

    override fun reset() {
        checkModuleInit()
        getRealService()!!.reset()
    }

    override fun getDynamicLinkPrefix(dynamicLinkType: DynamicLinkType): String {
        checkModuleInit()
        return getRealService()!!.getDynamicLinkPrefix(dynamicLinkType)
    }

    override fun shareInvitation(activity: FragmentActivity, invitationCode: String) {
        checkModuleInit()
        getRealService()!!.shareInvitation(activity, invitationCode)
    }

    override fun getChannelId(channel: ShareChannel): Int {
        checkModuleInit()
        return getRealService()!!.getChannelId(channel)
    }

    /**
     * The result passes through unchanged, so callers must still handle a null ShareService from
     * the real implementation.
     */
    override fun createShareHelper(owner: ViewModelStoreOwner): ShareService? {
        checkModuleInit()
        return getRealService()!!.createShareHelper(owner)
    }

    override fun shareLink(channel: ShareChannel, link: String) {
        checkModuleInit()
        getRealService()!!.shareLink(channel, link)
    }

    override fun getChannelName(channel: ShareChannel): String {
        checkModuleInit()
        return getRealService()!!.getChannelName(channel)
    }

    override fun getChannelLink(channel: ShareChannel): String {
        checkModuleInit()
        return getRealService()!!.getChannelLink(channel)
    }
}
