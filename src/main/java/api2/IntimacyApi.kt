/*
 * Declares the Retrofit suspend endpoints for intimacy and couple features. These cover intimacy
 * lookups by uid, invitations, proposals and replies, dissolving, ring selection, on-mic time
 * reports, and activity rank and reward queries. Most calls post one request object as the JSON
 * body. The GET calls pass plain query values or take no arguments. Callers pick the typed payload
 * out of BaseResponse, and endpoints typed Any are only checked for success.
 */
package api2

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import platform.ApiResult
import app.network.response.BaseResponse
import com.lanlatix.weparty.couple.data.CommonActivityRewardInfo
import com.lanlatix.weparty.couple.data.CoupleIntimacyInfo
import com.lanlatix.weparty.couple.data.CpFerrisWheel
import com.lanlatix.weparty.couple.data.CpProposalImRequest
import com.lanlatix.weparty.couple.data.CpUsingRingReq
import com.lanlatix.weparty.couple.data.CpUserLevelReward
import com.lanlatix.weparty.couple.data.CpWeeklyRankBoard
import com.lanlatix.weparty.couple.data.CpWeeklyRankBoardReq
import com.lanlatix.weparty.couple.data.CoupleRankItem
import com.lanlatix.weparty.couple.data.DissolveIntimacyReq
import com.lanlatix.weparty.couple.data.HangingIntimacyRequest
import com.lanlatix.weparty.couple.data.IntimacyConfig
import com.lanlatix.weparty.couple.data.IntimacyInfo
import com.lanlatix.weparty.couple.data.InviteIntimacyRequest
import app.game.data.CommonActivityRewardInfoReq as LazyValue
import com.lanlatix.weparty.couple.data.ProposalReq
import com.lanlatix.weparty.couple.data.ReplyProposalRequest
import com.lanlatix.weparty.couple.data.ReportIntimacyOnMicTimeReq

/**
 * Every call returns BaseResponse wrapped in ApiResult. Calls typed Any carry no mapped payload.
 */
interface IntimacyApi {
    /**
     * The body type is CommonActivityRewardInfoReq imported under the alias LazyValue, and the
     * alias is only a local name for it.
     */
    @POST("activity/getCommonActivityRewardInfo")
    suspend fun getCommonActivityRewardInfo(@Body request: LazyValue): ApiResult<BaseResponse<CommonActivityRewardInfo>>

    @GET("user/getIntimacyInfo")
    suspend fun getIntimacyInfo(@Query("uid")  uid: Long,  @Query("type")  type: Int? = 0, @Query("status")  status: Int = 0, @Query("online")  online: Int = 0, @Query("newCpVersion")  newCpVersion: Int = 1): ApiResult<BaseResponse<CoupleIntimacyInfo>>

    @POST("user/cpProposalIm")
    suspend fun proposeCpIm(@Body request: CpProposalImRequest): ApiResult<BaseResponse<Any>>

    @POST("user/reportIntimacyOnMicTime")
    suspend fun reportIntimacyOnMicTime(@Body request: ReportIntimacyOnMicTimeReq): ApiResult<BaseResponse<Any>>

    @POST("user/inviteIntimacyV2")
    suspend fun inviteIntimacyV2(@Body request: InviteIntimacyRequest): ApiResult<BaseResponse<Any>>

    @POST("goods/updateCpUsingRing")
    suspend fun updateCpUsingRing(@Body request: CpUsingRingReq): ApiResult<BaseResponse<Any>>

    @POST("user/hangingIntimacy")
    suspend fun hangingIntimacy(@Body request: HangingIntimacyRequest): ApiResult<BaseResponse<Any>>

    @POST("activity/getCpWeeklyRankBoard")
    suspend fun getCpWeeklyRankBoard(@Body request: CpWeeklyRankBoardReq): ApiResult<BaseResponse<CpWeeklyRankBoard>>

    /**
     * Retrofit repeats the key for each list element, so uids [1, 2] become uids=1&uids=2. The
     * result map is keyed by Long, and each key holds a list of IntimacyInfo.
     */
    @GET("user/getIntimacyInfoListByUid")
    suspend fun getIntimacyInfoListByUid(@Query( "uids") uids: List<Long>, @Query( "type") type: Int): ApiResult<BaseResponse<Map<Long, List<IntimacyInfo>>>>

    @POST("user/inviteProposal")
    suspend fun inviteProposal(@Body request: ProposalReq): ApiResult<BaseResponse<Any>>

    @POST("user/dissolveIntimacy")
    suspend fun dissolveIntimacy(@Body request: DissolveIntimacyReq): ApiResult<BaseResponse<Any>>

    @GET("activity/getCpFerrisWheel")
    suspend fun getCpFerrisWheel(): ApiResult<BaseResponse<List<CpFerrisWheel>>>

    /**
     * This POST takes no arguments and sends no body.
     */
    @POST("user/unlockedFriendPosition")
    suspend fun unlockFriendPosition(): ApiResult<BaseResponse<Any>>

    /**
     * The config comes back as a map keyed by Int, not as a list.
     */
    @GET("config/getIntimacyConfigInfo")
    suspend fun getIntimacyConfigInfo(): ApiResult<BaseResponse<Map<Int, IntimacyConfig>>>

    @POST("user/replyProposal")
    suspend fun replyProposal(@Body request: ReplyProposalRequest): ApiResult<BaseResponse<Any>>

    @GET("activity/getCpRankingRewards")
    suspend fun getCpRankingRewards(): ApiResult<BaseResponse<List<CoupleRankItem>>>

    @GET("activity/getCpUserLevelRewards")
    suspend fun getCpUserLevelRewards(): ApiResult<BaseResponse<List<CpUserLevelReward>>>
}
