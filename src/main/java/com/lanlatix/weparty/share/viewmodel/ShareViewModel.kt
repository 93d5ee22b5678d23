/*
 * Provides the sharing features of the ShareService contract: building share links, loading invite
 * reward and share-guide data, reporting share actions and sending invite IM messages. Most
 * request methods create a new ObservableLiveData, start a coroutine in viewModelScope that posts
 * the ApiResult into it, and return that LiveData right away for the caller to observe. The
 * rewardStatus property is lazy, so its request runs once and every later read gets the same
 * LiveData. Callers push lists into shareItems and inviteItems through the two update methods.
 */
package com.lanlatix.weparty.share.viewmodel

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.level.log.ToastHelper
import app.network.response.BaseResponse
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.coroutine.dispatcher.Dispatcher
import com.lanlatix.frame.mvvm.livedata.ObservableLiveData
import com.lanlatix.frame.mvvm.viewmodel.BaseViewModel
import com.lanlatix.frame.share.data.ShareChannel
import com.lanlatix.weparty.App
import com.lanlatix.weparty.R
import com.lanlatix.weparty.module.share.data.ShareLinkSource
import com.lanlatix.weparty.share.R as ShareR
import com.lanlatix.weparty.share.data.SendInviteImMessageReq
import com.lanlatix.weparty.share.data.UserActionReqData
import com.lanlatix.weparty.share.data.getLocalizedInviteImageUrl
import com.lanlatix.weparty.share.data.getMetaImageUrl
import com.lanlatix.weparty.share.data.parseShareSource
import com.lanlatix.weparty.share.getShareManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import platform.ApiResult
import helper.ShareService
import sharehttp.ShareHttpService
import sharemodel.InviteRebateInfo
import guide.ShareGuideResult
import activity.api.BigRichInviteApi
import app.torvarel.model.TorvaRelInviteConfigRes

class ShareViewModel : BaseViewModel(), ShareService {

    /**
     * Looked up on first use and then reused by the guide, rebate, report and invite calls.
     */
    private val shareHttpService by lazy {
        App.instance.networkService.getService(ShareHttpService::class.java)
    }

    /**
     * Declared as read-only LiveData, so outside code changes it only through updateShareItems.
     */
    val shareItems: LiveData<List<ShareGuideResult>> = MutableLiveData()

    val inviteItems: LiveData<List<ShareGuideResult>> = MutableLiveData()

    fun updateShareItems(item: List<ShareGuideResult>) {
        shareItems.postValueSafely(item)
    }

    fun updateInviteItems(item : List<ShareGuideResult>){
        inviteItems.postValueSafely(item)
    }

    override fun getShareLink(
        activity: Activity,
        deeplink: String,
        source: String,
        desc: String?,
        imageUrl: String?
    ): LiveData<ApiResult<String>> {
        // A new LiveData for each call, so each caller observes only its own share result.
        val result = ObservableLiveData<ApiResult<String>>()
        viewModelScope.launch {
            val shareManager = getShareManager()
            val title = ResourceUtils.getString(ShareR.string.share_shop_title)
            // A non-empty caller description wins; otherwise the text depends on the source. For
            // example, an empty desc with source equal to UserInvite.source gives the
            // rebate-invite string.
            val shareDesc = when {
                !desc.isNullOrEmpty() -> desc
                source == ShareLinkSource.UserInvite.source -> ResourceUtils.getString(ShareR.string.share_user_rebate_invite)
                else -> ResourceUtils.getString(ShareR.string.share_shop_desc)
            }
            // Follows the same order as the description: a non-empty imageUrl first, then the
            // localized invite image for user invites, else the meta image.
            val shareImage = when {
                !imageUrl.isNullOrEmpty() -> imageUrl
                source == ShareLinkSource.UserInvite.source -> getLocalizedInviteImageUrl()
                else -> getMetaImageUrl()
            }
            // Both branches post the result unchanged, so observers must check whether the
            // ApiResult is Success or Failure.
            when (val rs = shareManager.shareLink(
                activity,
                source,
                deeplink,
                title,
                shareDesc,
                shareImage,
                parseShareSource(source)
            )) {
                is ApiResult.Success -> {
                    result.postValueSafely(rs)
                }
                is ApiResult.Failure -> {
                    result.postValueSafely(rs)
                }
            }
        }
        return result
    }

    /**
     * Lazy, so the invite-info request starts only on the first read. Later reads return the same
     * LiveData without sending the request again.
     */
    override val rewardStatus: LiveData<ApiResult<BaseResponse<TorvaRelInviteConfigRes>>> by lazy {
        ObservableLiveData<ApiResult<BaseResponse<TorvaRelInviteConfigRes>>>().also { result ->
            viewModelScope.launch {
                result.postValueSafely(App.instance.networkService.getService(BigRichInviteApi::class.java).getInviteInfo())
            }
        }
    }

    override fun getShareGuideLiveData(): LiveData<ApiResult<BaseResponse<ShareGuideResult>>> {
        val result = ObservableLiveData<ApiResult<BaseResponse<ShareGuideResult>>>()
        viewModelScope.launch {
            result.postValueSafely(shareHttpService.getShareInfo())
        }
        return result
    }

    override fun isShowInviteRebate(): LiveData<ApiResult<BaseResponse<InviteRebateInfo>>> {
        val result = ObservableLiveData<ApiResult<BaseResponse<InviteRebateInfo>>>()
        viewModelScope.launch {
            result.postValueSafely(shareHttpService.isShowInviteRebate())
        }
        return result
    }

    override fun reportUserShareAction(channel: ShareChannel) {
        // Uses its own IO scope instead of viewModelScope, so clearing the view model does not
        // cancel the report, and nothing keeps track of this coroutine.
        CoroutineScope(Dispatcher.io()).launch {
            // Only Facebook and WhatsApp shares are reported. Other channels launch a coroutine
            // that does nothing.
            when (channel) {
                ShareChannel.FB -> {
                    shareHttpService.reportUserAction(UserActionReqData.getFacebookShareAction())
                }
                ShareChannel.WHATSAPP -> {
                    shareHttpService.reportUserAction(UserActionReqData.getWhatsAppShareAction())
                }
                else -> {}
            }
        }
    }

    /**
     * Sends an invite IM message to the given users and toasts the outcome.
     */
    fun sendInviteImMessage(targetUid: List<String>, type: Int) {
        viewModelScope.launch {
            val service = shareHttpService
            val req = SendInviteImMessageReq(targetUid, type)
            when(val rs = service.sendInviteMessage(req)) {
                is ApiResult.Success -> {
                    ToastHelper.showToastText(ResourceUtils.getString(R.string.common_success))
                }
                is ApiResult.Failure -> {
                    // On failure the toast shows the error message from the result as it is, not a
                    // string resource.
                    ToastHelper.showToastText(rs.error.msg)
                }
            }
        }
    }
}
