package com.lanlatix.weparty.family.viewmodel.manage

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.family.api.FamilyApi
import com.lanlatix.frame.base.CommonDataNullError
import com.lanlatix.frame.mvvm.viewmodel.BaseViewModel
import com.lanlatix.weparty.family.manager.FamilyListener
import com.lanlatix.weparty.family.manager.familyManager
import com.lanlatix.weparty.module.family.data.AnnouncementInfo
import com.lanlatix.weparty.module.family.data.FamilyInfo
import kotlinx.coroutines.launch
import platform.ApiResult

/**
 * The user's own family actions that FamilyModule.observeFamilyEvents hands out (join, update),
 * each through familyManager, which keeps the user's family and tells its listeners; and the
 * event of leaving it, heard from familyManager.
 */
class FamilyManageViewModel : BaseViewModel(), FamilyApi {

    private fun family(block: suspend () -> ApiResult<FamilyInfo?>): LiveData<ApiResult<FamilyInfo>> {
        val liveData = MutableLiveData<ApiResult<FamilyInfo>>()
        viewModelScope.launch {
            liveData.value = when (val r = block()) {
                is ApiResult.Success -> r.value?.let { ApiResult.Success(it) } ?: ApiResult.Failure(CommonDataNullError())
                is ApiResult.Failure -> r
            }
        }
        return liveData
    }

    private val left = MutableLiveData<Unit>()
    private val listener = object : FamilyListener {
        override fun onLeaveFamily(familyId: Long) = left.postValue(Unit)
    }

    init {
        familyManager.addListener(listener)
    }

    override fun onCleared() {
        super.onCleared()
        familyManager.removeListener(listener)
    }

    /** The event "the user left the family", each time the family manager tells it. */
    override fun leaveFamily(): LiveData<Unit> = left

    override fun updateFamily(name: String?, icon: String?, declare: String?, tag: String?, announcement: AnnouncementInfo?) =
        family { familyManager.updateFamily(icon, name, declare, null, null, tag, announcement) }

    private val joined = MutableLiveData<FamilyInfo>()

    override fun joinFamily(familyId: Long, uid: Long?) = family { familyManager.joinFamily(familyId, uid) }.also {
        it.observeForever { result -> if (result is ApiResult.Success) joined.value = result.value }
    }

    /** The family the user joins through this view model, each time one is joined. */
    fun observeJoin(): LiveData<FamilyInfo> = joined
}
