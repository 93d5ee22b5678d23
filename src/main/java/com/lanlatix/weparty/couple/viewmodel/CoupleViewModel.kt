package com.lanlatix.weparty.couple.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api2.IntimacyApi
import com.lanlatix.weparty.App
import com.lanlatix.weparty.couple.data.CoupleType
import com.lanlatix.weparty.couple.data.CpProposalImRequest
import com.lanlatix.weparty.couple.data.InviteIntimacyRequest
import kotlinx.coroutines.launch
import platform.Result2

/** The couple requests a screen makes: invitations to be a couple and IM proposals. */
class CoupleViewModel : ViewModel() {
    private val intimacyApi by lazy { App.instance.networkService.getService(IntimacyApi::class.java) }

    /** Sends an IM proposal (a wedding invitation) to its target. */
    fun sendProposal(request: CpProposalImRequest): LiveData<Result2<Any?>> = MutableLiveData<Result2<Any?>>().also { liveData ->
        viewModelScope.launch { liveData.value = unwrap(intimacyApi.proposeCpIm(request)) }
    }

    /** Invites [uid] to a relation of [type]. */
    fun inviteIntimacy(uid: Long, type: CoupleType): LiveData<Result2<Any?>> = MutableLiveData<Result2<Any?>>().also { liveData ->
        viewModelScope.launch { liveData.value = unwrap(intimacyApi.inviteIntimacyV2(InviteIntimacyRequest(uid, type.type))) }
    }
}
