/*
 * Declares the sharing operations that ShareModule implements by forwarding each call to a real
 * service, or by supplying a fallback that does nothing.
 */
package com.lanlatix.weparty.module.share

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelStoreOwner
import com.lanlatix.frame.aab.BaseService
import com.lanlatix.frame.share.data.DynamicLinkType
import com.lanlatix.frame.share.data.ShareChannel
import platform.ApiResult
import app.network.response.BaseResponse
import guide.ShareGuideResult
import helper.ShareService

interface IShareService : BaseService<IShareService> {
    fun reset()
    /**
     * 获取动态链接域名前缀，用于与uri拼接
     * @param dynamicLinkType 动态链接域名类型
     */
    fun getDynamicLinkPrefix(dynamicLinkType: DynamicLinkType = DynamicLinkType.NORMAL): String
    fun shareInvitation(activity: FragmentActivity, invitationCode: String)
    fun getChannelId(channel: ShareChannel): Int
    fun createShareHelper(owner: ViewModelStoreOwner): ShareService?
    fun shareLink(channel: ShareChannel, link: String)
    /**
     * Returns ApiResult rather than throwing, which lets the fallback in ShareModule report a
     * failure instead.
     */
    suspend fun requestShareInfo(): ApiResult<out BaseResponse<ShareGuideResult>>
    fun getChannelName(channel: ShareChannel): String
    /**
     * The fallback in ShareModule returns an empty string for this and the other String getters.
     */
    fun getChannelLink(channel: ShareChannel): String

}
