package sharehttp

import app.network.response.BaseResponse
import com.lanlatix.weparty.share.data.SendInviteImMessageReq
import com.lanlatix.weparty.share.data.UserActionReqData
import guide.ShareGuideResult
import platform.ApiResult
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import sharemodel.InviteRebateInfo

/** The share part's server calls: the invite guide, and the reports that invite rebates rest on. */
interface ShareHttpService {

    @GET("share/getShareInfo")
    suspend fun getShareInfo(): ApiResult<BaseResponse<ShareGuideResult>>

    /** Reports that this device does not count for rebates, with a [com.lanlatix.weparty.module.share.data.ShareUserType]. */
    @FormUrlEncoded
    @POST("share/reportUserType")
    suspend fun reportUserType(@Field("type") type: Int): ApiResult<BaseResponse<Any>>

    /** Reports the invite code that the signed-in user was invited with. */
    @FormUrlEncoded
    @POST("share/reportUserRebateInvite")
    suspend fun reportUserRebateInvite(@Field("invite_code") invitationCode: String): ApiResult<BaseResponse<Any>>

    @POST("share/reportUserAction")
    suspend fun reportUserAction(@Body req: UserActionReqData): ApiResult<BaseResponse<Any>>

    @GET("share/isShowInviteRebate")
    suspend fun isShowInviteRebate(): ApiResult<BaseResponse<InviteRebateInfo>>

    /** Sends the invite as an IM message to each of the request's users. */
    @POST("share/sendInviteImMessage")
    suspend fun sendInviteMessage(@Body req: SendInviteImMessageReq): ApiResult<BaseResponse<Any>>
}
