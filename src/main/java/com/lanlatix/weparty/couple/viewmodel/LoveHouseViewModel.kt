/*
 * Fetches the data a love house shows: a user's confirmed relations, and the users they can
 * invite. Server replies arrive as BaseResponse results, and unwrap turns each one into an
 * ApiResult of its data. Both the full candidate list and a search for one user write into the
 * shared inviteCpList. Each new candidate request cancels the previous one, so only one runs at a
 * time. Relations, by contrast, go into a new LiveData on every call.
 */
package com.lanlatix.weparty.couple.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api2.CpApi
import api2.IntimacyApi
import app.network.response.BaseResponse
import com.lanlatix.frame.base.CommonDataNullError
import com.lanlatix.weparty.App
import com.lanlatix.weparty.couple.data.CoupleIntimacyInfo
import com.lanlatix.weparty.couple.data.IntimacyStatus
import com.lanlatix.weparty.couple.data.InviteCpListReq
import com.lanlatix.weparty.couple.data.InviteCpListRes
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import platform.ApiResult

/** The love house's data: a user's couples and the users they can invite to be one. */
class LoveHouseViewModel : ViewModel() {
    /**
     * Both services are looked up from the app's network service on first use, not when the view
     * model is built.
     */
    private val cpApi by lazy { App.instance.networkService.getService(CpApi::class.java) }
    private val intimacyApi by lazy { App.instance.networkService.getService(IntimacyApi::class.java) }

    /** The last candidate list asked for, by [loadCandidates] or [searchCandidate]. */
    val inviteCpList = MutableLiveData<ApiResult<List<InviteCpListRes>>>()

    private var candidateJob: Job? = null

    /**
     * The request carries only the user, whereas a search adds the searched uid.
     */
    fun loadCandidates(uid: Long) = fetchCandidates(InviteCpListReq(uid))

    fun searchCandidate(uid: Long, searchUid: Long) = fetchCandidates(InviteCpListReq(uid, searchUid))

    private fun fetchCandidates(request: InviteCpListReq) {
        // A cancelled job stops at its next suspension point. An older request still waiting for
        // its reply therefore cannot overwrite the result of a newer one.
        candidateJob?.cancel()
        candidateJob = viewModelScope.launch {
            // A success with no data becomes an empty list, so observers never see a null list. A
            // failure passes through unchanged.
            inviteCpList.value = when (val result = unwrap(cpApi.getInviteCpList(request))) {
                is ApiResult.Success -> ApiResult.Success(result.value.orEmpty())
                is ApiResult.Failure -> result
            }
        }
    }

    /** The couples and friends of [uid] (the confirmed relations). */
    fun getIntimacyInfo(uid: Long): LiveData<ApiResult<CoupleIntimacyInfo>> = MutableLiveData<ApiResult<CoupleIntimacyInfo>>().also { liveData ->
        viewModelScope.launch {
            // Unlike the candidate list, a success with no data is turned into a Failure carrying
            // CommonDataNullError. Each call gets its own LiveData, so one observer sees only its
            // own call's result.
            liveData.value = when (val result = unwrap(intimacyApi.getIntimacyInfo(uid, status = IntimacyStatus.Confirmed.status))) {
                is ApiResult.Success -> result.value?.let { ApiResult.Success(it) } ?: ApiResult.Failure(CommonDataNullError())
                is ApiResult.Failure -> result
            }
        }
    }
}

/** The data of a BaseResponse result. */
internal fun <T> unwrap(result: ApiResult<BaseResponse<T>>): ApiResult<T?> = when (result) {
    is ApiResult.Success -> ApiResult.Success(result.value.data)
    is ApiResult.Failure -> result
}
