package helper

import android.app.Activity
import androidx.lifecycle.LiveData
import app.network.response.BaseResponse
import com.lanlatix.frame.share.data.ShareChannel
import guide.ShareGuideResult
import platform.ApiResult
import sharemodel.InviteRebateInfo
import app.torvarel.model.TorvaRelInviteConfigRes

/**
 * The share helper that the share module makes for a screen: it makes a screen's share links,
 * tells the server which channel a user shared on, and holds the invite guide.
 */
interface ShareService {
    /** A short link to [deeplink] with the share's text and image; [source] tells where it was shared from. */
    fun getShareLink(
        activity: Activity,
        deeplink: String,
        source: String,
        desc: String? = null,
        imageUrl: String? = null
    ): LiveData<ApiResult<String>>

    fun reportUserShareAction(channel: ShareChannel)

    /** The big-support invite of this user: whether a gift package is left to hand out. */
    val rewardStatus: LiveData<ApiResult<BaseResponse<TorvaRelInviteConfigRes>>>

    /** Whether the invite rebate entry shows for this user. */
    fun isShowInviteRebate(): LiveData<ApiResult<BaseResponse<InviteRebateInfo>>>

    /** The invite guide: whether the invite entry and its red dot show. */
    fun getShareGuideLiveData(): LiveData<ApiResult<BaseResponse<ShareGuideResult>>>
}
