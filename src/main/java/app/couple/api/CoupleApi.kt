/*
 * Declares the couple-feature data calls; every member except getIntimacyInfo returns a LiveData,
 * so callers observe results rather than receive them directly. Most payloads are wrapped in
 * ApiResult, and most of those also in BaseResponse, while getCp and getCoupleIds deliver a plain
 * map and set.
 */
package app.couple.api

import androidx.lifecycle.LiveData
import app.network.response.BaseResponse
import com.lanlatix.weparty.couple.data.CommonActivityRewardInfo
import com.lanlatix.weparty.couple.data.CoupleIntimacyInfo
import com.lanlatix.weparty.couple.data.CoupleRankItem
import com.lanlatix.weparty.couple.data.CoupleType
import com.lanlatix.weparty.couple.data.CoupleUserInfo
import com.lanlatix.weparty.couple.data.CpProtectRankRequest
import com.lanlatix.weparty.couple.data.CpUserLevelReward
import com.lanlatix.weparty.couple.data.CpWeeklyRankBoard
import com.lanlatix.weparty.couple.data.IntimacyInfo
import com.lanlatix.weparty.couple.data.IntimacyStatus
import platform.ApiResult

/**
 * getIntimacyInfo is the only member here that returns nothing, so it gives its caller no result
 * to observe.
 */
interface CoupleApi {

    /**
     * 获取cp
     */
    fun getCp(ids: List<Long>, force: Boolean = true): LiveData<Map<Long, IntimacyInfo>>

    /**
     * 获取CP排行
     */
    fun getCoupleRank(
        rankType: Int
    ): LiveData<ApiResult<BaseResponse<CommonActivityRewardInfo>>>

    /**
     * 获取CP奖励发放列表
     */
    fun getCoupleList(): LiveData<ApiResult<BaseResponse<List<CpUserLevelReward>>>>

    /**
     * Unlike the ApiResult calls, this set carries no error state, so a failed load cannot be told
     * apart from an empty set here.
     */
    fun getCoupleIds(): LiveData<Set<Long>>

    /**
     * 获取cp的详情
     */
    fun getCoupleUserInfo(uid: Long): LiveData<ApiResult<CoupleUserInfo>>

    /**
     * 获取cp的亲密度日志
     */
    fun getIntimacyRecords(uid: Long): LiveData<ApiResult<BaseResponse<CpWeeklyRankBoard>>>

    /**
     * 获取cp亲密度排行列表
     */
    fun getIntimacyList(): LiveData<ApiResult<BaseResponse<CpWeeklyRankBoard>>>

    /**
     * 获取cp亲密度信息
     */
    fun getIntimacyInfo(uid: Long, type: CoupleType? = null, status: IntimacyStatus, request: CpProtectRankRequest? = null)

    /**
     * Same ApiResult plus BaseResponse wrapping as getCoupleList, but the list holds
     * CoupleRankItem entries.
     */
    fun getCoupleRankList() : LiveData<ApiResult<BaseResponse<List<CoupleRankItem>>>>

    /**
     * Wrapped only in ApiResult, with no BaseResponse layer, like getCoupleUserInfo.
     */
    fun getCoupleProfile() : LiveData<ApiResult<CoupleIntimacyInfo>>
}
