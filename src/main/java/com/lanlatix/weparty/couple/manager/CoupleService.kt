/*
 * Declares the contract that couple features call through, with CoupleListener as the IBaseFrame
 * type parameter. Most members are suspend calls that return ApiResult, usually around a
 * BaseResponse payload. Some drop the BaseResponse layer (getCp, getCpAndFriends,
 * reportIntimacyOnMicTime), and two return plain collections with no ApiResult at all
 * (getMyIntimacyUidSet and the list overload of getIntimacyInfo). Level name, icon, background and
 * config lookups are plain synchronous functions. Methods returning Unit, such as
 * pullCoupleConfigs, pullOfflineInvite and getMyCpAndFriends, give the caller no result to read.
 */
package com.lanlatix.weparty.couple.manager

import app.game.data.CommonActivityRewardInfoReq as CommonActivityRewardReq
import app.network.response.BaseResponse
import com.lanlatix.frame.frame.IBaseFrame
import com.lanlatix.weparty.couple.data.CommonActivityRewardInfo
import com.lanlatix.weparty.couple.data.CoupleIntimacyInfo
import com.lanlatix.weparty.couple.data.CoupleRankItem
import com.lanlatix.weparty.couple.data.CoupleType
import com.lanlatix.weparty.couple.data.CoupleUserInfo
import com.lanlatix.weparty.couple.data.CpFerrisWheel
import com.lanlatix.weparty.couple.data.CpProposalImRequest
import com.lanlatix.weparty.couple.data.CpUserLevelReward
import com.lanlatix.weparty.couple.data.CpUsingRingReq
import com.lanlatix.weparty.couple.data.CpWeeklyRankBoard
import com.lanlatix.weparty.couple.data.CpWeeklyRankBoardReq
import com.lanlatix.weparty.couple.data.DecorApi as CpAndFriendInfo
import com.lanlatix.weparty.couple.data.DissolveIntimacyReq
import com.lanlatix.weparty.couple.data.GuardianListReq
import com.lanlatix.weparty.couple.data.GuardianListRes
import com.lanlatix.weparty.couple.data.HangingIntimacyRequest
import com.lanlatix.weparty.couple.data.IntimacyBlockType
import com.lanlatix.weparty.couple.data.IntimacyConfig
import com.lanlatix.weparty.couple.data.IntimacyInfo
import com.lanlatix.weparty.couple.data.InviteIntimacyRequest
import com.lanlatix.weparty.couple.data.ProposalReq
import com.lanlatix.weparty.couple.data.ReplyProposalRequest
import com.lanlatix.weparty.module.couple.CoupleModule
import listener.CoupleListener
import platform.ApiResult

interface CoupleService : IBaseFrame<CoupleListener> {

    companion object {
        /**
         * Static check needing no service instance; true while the couple module is installed.
         */
        fun isEnabled(): Boolean {
            // Reads CoupleModule.isInstalled on each call and caches nothing, so the answer
            // reflects the module's state at the moment of the call.
            return CoupleModule.isInstalled()
        }
    }

    /**
     * The parameter type is an import alias of CommonActivityRewardInfoReq, so call sites may use
     * either name.
     */
    suspend fun getCommonActivityRewardInfo(req: CommonActivityRewardReq): ApiResult<BaseResponse<CommonActivityRewardInfo>>

    suspend fun getCp(uid: Long): ApiResult<CoupleUserInfo>

    /**
     * Also takes a sub-level, while the icon and background lookups below are keyed by level
     * alone.
     */
    fun getLevelName(level: Int, subLevel: Int): String

    fun getLevelIconUrl(level: Int): String

    fun getLevelBgUrl(level: Int): String

    /**
     * The result is nullable, so callers must handle a level that has no IntimacyConfig.
     */
    fun getLevelConfig(level: Int): IntimacyConfig?

    fun getMyCpUid(): Long?

    fun getMyCpAndFriends()

    /**
     * Like getCp, the payload is returned without a BaseResponse wrapper.
     */
    suspend fun getCpAndFriends(uid: Long): ApiResult<CpAndFriendInfo>

    /**
     * The other party's uid is passed beside the request object, not inside it; dissolveIntimacy
     * takes the same pair.
     */
    suspend fun hangingIntimacy(req: HangingIntimacyRequest, otherUid: Long): ApiResult<BaseResponse<Any>>

    suspend fun cpProposalIm(req: CpProposalImRequest): ApiResult<BaseResponse<Any>>

    suspend fun reportIntimacyOnMicTime(uidList: List<Long>, roomId: Long): ApiResult<Any>

    suspend fun getMyIntimacyUidSet(): Set<Long>

    suspend fun getGuardianList(req: GuardianListReq): ApiResult<BaseResponse<GuardianListRes>>

    suspend fun inviteIntimacy(req: InviteIntimacyRequest): ApiResult<BaseResponse<Any>>

    suspend fun updateCpUsingRing(req: CpUsingRingReq): ApiResult<BaseResponse<Any>>

    suspend fun getCpWeeklyRankBoard(req: CpWeeklyRankBoardReq): ApiResult<BaseResponse<CpWeeklyRankBoard>>

    suspend fun inviteProposal(req: ProposalReq): ApiResult<BaseResponse<Any>>

    suspend fun getCpFerrisWheel(): ApiResult<BaseResponse<List<CpFerrisWheel>>>

    suspend fun replyProposal(req: ReplyProposalRequest): ApiResult<BaseResponse<Any>>

    suspend fun dissolveIntimacy(req: DissolveIntimacyReq, otherUid: Long): ApiResult<BaseResponse<Any>>

    suspend fun getCpRankingRewards(): ApiResult<BaseResponse<List<CoupleRankItem>>>

    suspend fun unlockFriendPosition(): ApiResult<BaseResponse<Any>>

    suspend fun getCpUserLevelRewards(): ApiResult<BaseResponse<List<CpUserLevelReward>>>

    /**
     * 获取亲密度详情
     *  @param uid 用户id
     */
    suspend fun getIntimacyInfo(
        uid: Long,
        type: Int? = 0,
        status: Int = 1,
        online: Boolean = false
    ): ApiResult<BaseResponse<CoupleIntimacyInfo>>

    /**
     * Returns a plain map rather than a ApiResult, keyed by Long id with a list of entries for each
     * key.
     */
    suspend fun getIntimacyInfo(
        uidList: List<Long>,
        type: CoupleType,
        useCache: Boolean
    ): Map<Long, List<IntimacyInfo>>

    fun pullCoupleConfigs()

    fun pullOfflineInvite()

    /**
     * Plain and non-suspending, unlike the network calls above; it needs the target uid and the
     * IntimacyBlockType that applies.
     */
    fun showNoIntimacyRemindDialog(uid: Long, blockType: IntimacyBlockType)
}
