package com.lanlatix.weparty.call.match.manager

import app.match.model.CallMatchConfig
import app.match.model.CallMatchResult
import app.match.model.TakeMatchOrderRes
import app.network.response.BaseResponse
import com.lanlatix.weparty.module.profile.data.Gender
import com.lanlatix.weparty.module.profile.data.UserInfo
import com.lanlatix.weparty.module.wallet.data.Currency
import platform.ApiResult

/**
 * The call match: the last match config (the match's time limit, its query interval, the chances
 * left and the coin price of a paid match, all 0 until the config is fetched), a match started,
 * queried and cancelled by its id, and the match orders that other users' matches hand out.
 */
interface BaseService {
    fun addListener(listener: CallMatchListener)

    fun removeListener(listener: CallMatchListener)

    /** The seconds a match waits for a partner. */
    fun getMatchDuration(): Long

    /** The seconds between two queries of a match. */
    fun getMatchUserId(): Long

    /** The coins a paid match costs. */
    fun getFreeMatchTimes(): Int

    /** The matches left to the user. */
    fun getRemainTimes(): Int

    suspend fun getMatchConfig(): ApiResult<CallMatchConfig>

    /** Starts a match for a partner of [gender]; the match's id. */
    suspend fun startMatching(gender: Gender, free: Boolean): ApiResult<Long>

    suspend fun queryMatching(matchId: Long): ApiResult<BaseResponse<CallMatchResult>>

    suspend fun cancelMatching(matchId: Long): ApiResult<BaseResponse<Any>>

    /** The matched partner's shown info in the call joined. */
    suspend fun getPublicUserInfo(): ApiResult<UserInfo>

    suspend fun takeMatchOrder(orderId: String, userType: Int): ApiResult<TakeMatchOrderRes>
}

/** What the call match tells its listeners; each has an empty default. */
interface CallMatchListener {
    fun onRemainMatchTimesChanged(remainTimes: Int) {}

    fun onPublicUserInfo(userInfo: UserInfo) {}

    fun onRewardGive(currency: Currency, value: Int) {}
}

/** One manager for the app, made on first use. */
private val callMatchManager: BaseService by lazy { CallMatchManager() }

fun callMatchManager(): BaseService = callMatchManager
