package com.lanlatix.weparty.couple.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api2.IntimacyApi
import com.lanlatix.weparty.App
import com.lanlatix.frame.base.CommonDataNullError
import com.lanlatix.weparty.couple.data.CoupleType
import com.lanlatix.weparty.couple.data.CoupleUserInfo
import com.lanlatix.weparty.module.couple.CoupleModule
import com.lanlatix.weparty.couple.data.CpProposalImRequest
import com.lanlatix.weparty.couple.data.InviteIntimacyRequest
import kotlinx.coroutines.launch
import platform.Result2

/**
 * The couple requests a screen makes: invitations to be a couple and IM proposals; and the couple a
 * love house shows ([coupleState], loaded by [loadCoupleState]).
 */
class CoupleViewModel : ViewModel() {
    private val intimacyApi by lazy { App.instance.networkService.getService(IntimacyApi::class.java) }

    private val coupleState = MutableLiveData<Result2<CoupleUserInfo>>()

    /** The couple of the love house's user, once [loadCoupleState] has it (a failure when there is none). */
    fun coupleState(): LiveData<Result2<CoupleUserInfo>> = coupleState

    /** Loads the couple of [uid] into [coupleState]. */
    fun loadCoupleState(uid: Long) {
        viewModelScope.launch { coupleState.value = CoupleModule.getCoupleUserInfo(uid).nonNull() }
    }

    /** The couple of [uid] asked for again: its love and blessings now. */
    fun intimacyData(uid: Long): LiveData<Result2<CoupleUserInfo>> = MutableLiveData<Result2<CoupleUserInfo>>().also { liveData ->
        viewModelScope.launch { liveData.value = CoupleModule.getCoupleUserInfo(uid).nonNull() }
    }

    private fun Result2<CoupleUserInfo?>.nonNull(): Result2<CoupleUserInfo> = when (this) {
        is Result2.Success -> value?.let { Result2.Success(it) } ?: Result2.Failure(CommonDataNullError())
        is Result2.Failure -> this
    }

    /** Sends an IM proposal (a wedding invitation) to its target. */
    fun sendProposal(request: CpProposalImRequest): LiveData<Result2<Any?>> = MutableLiveData<Result2<Any?>>().also { liveData ->
        viewModelScope.launch { liveData.value = unwrap(intimacyApi.proposeCpIm(request)) }
    }

    /** Invites [uid] to a relation of [type]. */
    fun inviteIntimacy(uid: Long, type: CoupleType): LiveData<Result2<Any?>> = MutableLiveData<Result2<Any?>>().also { liveData ->
        viewModelScope.launch { liveData.value = unwrap(intimacyApi.inviteIntimacyV2(InviteIntimacyRequest(uid, type.type))) }
    }
}
