package com.lanlatix.weparty.couple.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api2.IntimacyApi
import app.couple.api.CoupleApi
import app.game.data.CommonActivityRewardInfoReq
import app.network.response.BaseResponse
import com.lanlatix.weparty.App
import com.lanlatix.frame.base.CommonDataNullError
import com.lanlatix.weparty.couple.data.CommonActivityRewardInfo
import com.lanlatix.weparty.couple.data.CoupleIntimacyInfo
import com.lanlatix.weparty.couple.data.CoupleRankItem
import com.lanlatix.weparty.couple.data.CoupleType
import com.lanlatix.weparty.couple.data.CoupleUserInfo
import com.lanlatix.weparty.couple.data.CpProtectRankRequest
import com.lanlatix.weparty.couple.data.CpUserLevelReward
import com.lanlatix.weparty.couple.data.CpWeeklyRankBoard
import com.lanlatix.weparty.couple.data.CpWeeklyRankBoardReq
import com.lanlatix.weparty.couple.data.IntimacyInfo
import com.lanlatix.weparty.couple.data.IntimacyStatus
import com.lanlatix.weparty.couple.manager.coupleManager
import com.lanlatix.weparty.module.couple.CoupleModule
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.couple.data.CpProposalImRequest
import com.lanlatix.weparty.couple.data.InviteIntimacyRequest
import kotlinx.coroutines.launch
import platform.ApiResult
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The couple requests a screen makes: invitations to be a couple and IM proposals; the couple a
 * love house shows ([coupleState], loaded by [loadCoupleState]); and, as the module's [CoupleApi],
 * the couples, ranks and rewards other parts show, through the couple manager.
 */
class CoupleViewModel : ViewModel(), CoupleApi {
    private val intimacyApi by lazy { App.instance.networkService.getService(IntimacyApi::class.java) }

    private val coupleState = MutableLiveData<ApiResult<CoupleUserInfo>>()

    private val intimacyList = MutableLiveData<ApiResult<BaseResponse<CpWeeklyRankBoard>>>()

    private val coupleProfile = MutableLiveData<ApiResult<CoupleIntimacyInfo>>()

    /** The couple of the love house's user, once [loadCoupleState] has it (a failure when there is none). */
    fun coupleState(): LiveData<ApiResult<CoupleUserInfo>> = coupleState

    /** Loads the couple of [uid] into [coupleState]. */
    fun loadCoupleState(uid: Long) {
        viewModelScope.launch { coupleState.value = CoupleModule.getCoupleUserInfo(uid).nonNull() }
    }

    /** The couple of [uid] asked for again: its love and blessings now. */
    fun intimacyData(uid: Long): LiveData<ApiResult<CoupleUserInfo>> = MutableLiveData<ApiResult<CoupleUserInfo>>().also { liveData ->
        viewModelScope.launch { liveData.value = CoupleModule.getCoupleUserInfo(uid).nonNull() }
    }

    private fun <T : Any> ApiResult<T?>.nonNull(): ApiResult<T> = when (this) {
        is ApiResult.Success -> value?.let { ApiResult.Success(it) } ?: ApiResult.Failure(CommonDataNullError())
        is ApiResult.Failure -> this
    }

    /** Sends an IM proposal (a wedding invitation) to its target. */
    fun sendProposal(request: CpProposalImRequest): LiveData<ApiResult<Any?>> = MutableLiveData<ApiResult<Any?>>().also { liveData ->
        viewModelScope.launch { liveData.value = unwrap(intimacyApi.proposeCpIm(request)) }
    }

    /** Invites [uid] to a relation of [type]. */
    fun inviteIntimacy(uid: Long, type: CoupleType): LiveData<ApiResult<Any?>> = MutableLiveData<ApiResult<Any?>>().also { liveData ->
        viewModelScope.launch { liveData.value = unwrap(intimacyApi.inviteIntimacyV2(InviteIntimacyRequest(uid, type.type))) }
    }

    /** The couple of each of [ids] that has one; with [force] the manager's cache is not read. */
    override fun getCp(ids: List<Long>, force: Boolean): LiveData<Map<Long, IntimacyInfo>> = load {
        coupleManager.getIntimacyInfo(ids, CoupleType.Couple, !force).mapNotNull { (uid, list) -> list.firstOrNull()?.let { uid to it } }.toMap()
    }

    override fun getCoupleRank(rankType: Int): LiveData<ApiResult<BaseResponse<CommonActivityRewardInfo>>> =
        load { coupleManager.getCommonActivityRewardInfo(CommonActivityRewardInfoReq(requestType = rankType)) }

    override fun getCoupleList(): LiveData<ApiResult<BaseResponse<List<CpUserLevelReward>>>> = load { coupleManager.getCpUserLevelRewards() }

    /** The users the current user has a relation with, once the manager has asked the server for them again. */
    override fun getCoupleIds(): LiveData<Set<Long>> = load {
        coupleManager.getIntimacyInfo(ProfileModule.getCurrentUid(), null, IntimacyStatus.Confirmed.status)
        coupleManager.getMyIntimacyUidSet()
    }

    override fun getCoupleUserInfo(uid: Long): LiveData<ApiResult<CoupleUserInfo>> = load { coupleManager.getCp(uid) }

    /** Loads the couples' weekly board at the time [uid] (the callers pass the current time) into [getIntimacyList]. */
    override fun getIntimacyRecords(uid: Long): LiveData<ApiResult<BaseResponse<CpWeeklyRankBoard>>> = intimacyList.also {
        viewModelScope.launch {
            it.value = coupleManager.getCpWeeklyRankBoard(CpWeeklyRankBoardReq(SimpleDateFormat("yyyy-MM-dd", Locale.US).format(uid), uid, true))
        }
    }

    override fun getIntimacyList(): LiveData<ApiResult<BaseResponse<CpWeeklyRankBoard>>> = intimacyList

    /** Loads the relations of [uid] into [getCoupleProfile]. */
    override fun getIntimacyInfo(uid: Long, type: CoupleType?, status: IntimacyStatus, request: CpProtectRankRequest?) {
        viewModelScope.launch {
            coupleProfile.value = unwrap(coupleManager.getIntimacyInfo(uid, type?.type, status.status)).nonNull()
        }
    }

    override fun getCoupleRankList(): LiveData<ApiResult<BaseResponse<List<CoupleRankItem>>>> = load { coupleManager.getCpRankingRewards() }

    override fun getCoupleProfile(): LiveData<ApiResult<CoupleIntimacyInfo>> = coupleProfile

    private fun <T> load(block: suspend () -> T): LiveData<T> = MutableLiveData<T>().also { liveData ->
        viewModelScope.launch { liveData.value = block() }
    }
}
