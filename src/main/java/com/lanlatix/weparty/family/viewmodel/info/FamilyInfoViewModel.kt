/*
 * Each lookup runs as a coroutine in viewModelScope and answers on a LiveData made for that call,
 * which gets a single value when the coroutine ends. Family results pass through orNull before
 * they are posted, and clearFamilyCache runs at once, outside any coroutine.
 */
package com.lanlatix.weparty.family.viewmodel.info

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.family.api.FamilyInfoApi
import app.party.activity.PartyActivityListRes
import app.room.notify.ListDiffItem
import com.lanlatix.frame.base.CommonDataNullError
import com.lanlatix.frame.mvvm.viewmodel.BaseViewModel
import com.lanlatix.weparty.family.manager.FamilyHttpServiceProvider
import com.lanlatix.weparty.family.manager.familyManager
import com.lanlatix.weparty.module.family.data.FamilyInfo
import kotlinx.coroutines.launch
import platform.ApiResult

/**
 * The family lookups that FamilyModule.observeMemberList hands out; each call answers on a LiveData
 * of its own from familyManager (a missing family is a Failure with CommonDataNullError).
 */
class FamilyInfoViewModel : BaseViewModel(), FamilyInfoApi {

    /**
     * If the view model is cleared before block returns, the coroutine is cancelled and this
     * LiveData never gets a value.
     */
    private fun <T> load(block: suspend () -> T): LiveData<T> {
        val liveData = MutableLiveData<T>()
        viewModelScope.launch { liveData.value = block() }
        return liveData
    }

    /**
     * Success(null) becomes Failure(CommonDataNullError), Success(info) stays a success with a
     * non-null type, and a Failure passes through unchanged.
     */
    private fun ApiResult<FamilyInfo?>.orNull(): ApiResult<FamilyInfo> = when (this) {
        is ApiResult.Success -> value?.let { ApiResult.Success(it) } ?: ApiResult.Failure(CommonDataNullError())
        is ApiResult.Failure -> this
    }

    /** No screen reads these list items (the members are UserInfo, no ListDiffItem): it answers none. */
    override fun getFamilyMembers(familyId: Long): LiveData<List<ListDiffItem>> = MutableLiveData(emptyList())

    override fun getUserFamilyInfo(uid: Long, infoTypes: List<Int>?) = load { familyManager.getUserFamilyInfo(uid, infoTypes).orNull() }

    override fun clearFamilyCache() = familyManager.clearFamilyCache()

    override fun getFamilyInfo(familyId: Long, infoTypes: List<Int>?) = load { familyManager.getFamilyInfo(familyId, infoTypes).orNull() }

    override fun getFamilyRoomInfo(familyId: Long): LiveData<ApiResult<PartyActivityListRes>> = load {
        when (val r = FamilyHttpServiceProvider().getFamilyActivity(familyId)) {
            is ApiResult.Success -> r.value.data?.let { ApiResult.Success(it) } ?: ApiResult.Failure(CommonDataNullError())
            is ApiResult.Failure -> r
        }
    }

    /**
     * Any failure reads as 0, so a caller cannot tell an error from no pending applications.
     */
    override fun getFamilyCount(): LiveData<Int> = load {
        (familyManager.getApplyJoinFamilyUnHandleNum() as? ApiResult.Success)?.value ?: 0
    }
}
