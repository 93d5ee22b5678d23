package com.lanlatix.weparty.couple.manager

import app.network.response.BaseResponse
import com.lanlatix.frame.frame.FrameService
import com.lanlatix.weparty.couple.data.CommonActivityRewardInfo
import com.lanlatix.weparty.couple.data.CoupleIntimacyInfo
import com.lanlatix.weparty.couple.data.CoupleMessageBean
import com.lanlatix.weparty.couple.data.CoupleType
import com.lanlatix.weparty.couple.data.CoupleUserInfo
import com.lanlatix.weparty.couple.data.CpFerrisWheel
import com.lanlatix.weparty.couple.data.CpProposalImRequest
import com.lanlatix.weparty.couple.data.CpProtectRankBoardRes
import com.lanlatix.weparty.couple.data.CpProtectRankRequest
import com.lanlatix.weparty.couple.data.CpUserLevelReward
import com.lanlatix.weparty.couple.data.CpUsingRingReq
import com.lanlatix.weparty.couple.data.CpWeeklyRankBoard
import com.lanlatix.weparty.couple.data.CpWeeklyRankBoardReq
import com.lanlatix.weparty.couple.data.CurrentCPInfo
import com.lanlatix.weparty.couple.data.DissolveIntimacyReq
import com.lanlatix.weparty.couple.data.HangingIntimacyRequest
import com.lanlatix.weparty.couple.data.IntimacyBlockType
import com.lanlatix.weparty.couple.data.IntimacyConfig
import com.lanlatix.weparty.couple.data.InviteIntimacyRequest
import com.lanlatix.weparty.couple.data.ProposalReq
import com.lanlatix.weparty.couple.data.ReplyProposalRequest
import com.lanlatix.weparty.couple.data.UserCoupleInfoBeanWrap
import com.lanlatix.weparty.couple.data.UserIdReq
import com.lanlatix.weparty.module.webview.WebModule
import listener.CoupleListener
import platform.Result2

/**
 * Contract for couple features; listeners registered through FrameService are CoupleListener
 * instances.
 */
interface CoupleService : FrameService<CoupleListener> {

    companion object {
        /**
         * Static check needing no service instance; true whenever WebModule reports itself
         * disabled.
         */
        fun isWebDisabled(): Boolean {
            return !WebModule.isEnabled()
        }
    }

    fun resetState()

    suspend fun sendIntimacyGift(request: ProposalReq, uid: Long): Result2<BaseResponse<Any>>

    suspend fun submitCoupleApply(request: CpProposalImRequest): Result2<BaseResponse<Any>>

    suspend fun replyProposal(request: ReplyProposalRequest): Result2<BaseResponse<Any>>

    fun getIntimacyLevelIcon(type: Int, level: Int): String?

    fun getIntimacyTypeIcon(type: Int): String?

    fun getIntimacyTypeName(type: Int): String?

    fun getCoupleRank(count: Int): IntimacyConfig?

    suspend fun getWaitReplyMessages(): Result2<BaseResponse<List<CoupleMessageBean>>>

    /**
     * Takes the full CpProtectRankRequest object, not a bare uid, despite the parameter name.
     */
    suspend fun queryCoupleRecord(likedUid: CpProtectRankRequest): Result2<BaseResponse<CpProtectRankBoardRes>>

    /**
     * Unlike most calls here, the result is not wrapped in BaseResponse.
     */
    suspend fun getCoupleUserInfo(uid: Long): Result2<CoupleUserInfo>

    /**
     * 获取亲密度详情
     *  @param uid 用户id
     */
    suspend fun getIntimacyInfo(
        uid: Long,
        type: Int? = 0,
        blockIngUid: Int = 1,
        isPrompt: Boolean = false
    ): Result2<BaseResponse<CoupleIntimacyInfo>>

    suspend fun queryUserRewardList(
        rankReq: CpWeeklyRankBoardReq
    ): Result2<BaseResponse<CpWeeklyRankBoard>>

    suspend fun confirmCouple(requestData: InviteIntimacyRequest): Result2<BaseResponse<Any>>

    suspend fun setCoupleBackground(requestData: DissolveIntimacyReq): Result2<BaseResponse<Any>>

    suspend fun cancelCouple(uid: CpUsingRingReq): Result2<BaseResponse<Any>>

    suspend fun showCoupleStatus(requestData: HangingIntimacyRequest, uid: Long): Result2<BaseResponse<Any>>

    suspend fun recoverCouple(): Result2<BaseResponse<Any>>

    suspend fun getActivityRewardInfo(request: UserIdReq): Result2<BaseResponse<CommonActivityRewardInfo>>

    fun clearCoupleCache()

    suspend fun getOrderList(): Result2<BaseResponse<List<CpFerrisWheel>>>

    suspend fun getRingList(): Result2<BaseResponse<List<CpUserLevelReward>>>

    /**
     * Like getCoupleUserInfo, the payload is returned without a BaseResponse wrapper.
     */
    suspend fun getCurrentCPInfo(uid: Long): Result2<CurrentCPInfo>
    /**
     * Synchronous and nullable, so callers must handle null before using the id.
     */
    fun getCurrentCoupleId(): Long?
    fun clearAllData()

    /**
     * Not a suspend function, so it can be called from non-coroutine code.
     */
    fun setIntimacyBlock(uid: Long, blockType: IntimacyBlockType)

    /**
     * Returned as a Set, so each uid appears at most once.
     */
    suspend fun getIntimacyBlockList(): Set<Long>

    /**
     * The payload is typed Any, so callers get no typed result.
     */
    suspend fun queryCoupleStatus(uids: List<Long>, uid: Long): Result2<Any>

    /**
     * Returns a plain map rather than a Result2, keyed by Long id with a list of entries for each
     * key.
     */
    suspend fun queryCoupleType(
        uids: List<Long>,
        coupleType: CoupleType,
        isFriend: Boolean
    ): Map<Long, List<UserCoupleInfoBeanWrap>>
}
