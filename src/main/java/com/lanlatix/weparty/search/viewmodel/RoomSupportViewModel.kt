package com.lanlatix.weparty.search.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.search.adapter.RoomSupportItemData
import com.lanlatix.frame.mvvm.livedata.ObservableLiveData
import com.lanlatix.frame.mvvm.viewmodel.BaseViewModel
import com.lanlatix.weparty.App
import com.lanlatix.weparty.module.profile.ProfileModule
import kotlinx.coroutines.launch
import partner.AddPartnerReq
import partner.RoomSupportApi
import platform.ApiResult

/**
 * The room support user picker: the users found by their ids, each marked when already added, and
 * the adding of one as the room's support partner.
 */
class RoomSupportViewModel : BaseViewModel() {

    val users: LiveData<List<RoomSupportItemData>> = MutableLiveData()

    private val addedUids = HashSet<Long>()
    private val api by lazy { App.instance.networkService.getService(RoomSupportApi::class.java) }

    fun setAddedUids(uids: Collection<Long>) {
        addedUids.addAll(uids)
    }

    /** Looks the users up by their (short) ids; a failure shows none. */
    fun search(ids: List<Long>) {
        viewModelScope.launch {
            val found = (ProfileModule.getUsersInfoBySids(ids) as? ApiResult.Success)?.value.orEmpty()
            users.send(found.map { RoomSupportItemData(it.uid, it, it.uid in addedUids) })
        }
    }

    /** Adds [item]'s user; once added, the row shows so. */
    fun addUser(item: RoomSupportItemData): LiveData<ApiResult<Any>> {
        val result = ObservableLiveData<ApiResult<Any>>()
        viewModelScope.launch {
            val added = api.addPartner(AddPartnerReq(item.userInfo.uid))
            if (added is ApiResult.Success) {
                addedUids.add(item.userInfo.uid)
                users.send(users.value.orEmpty().map { it.copy(isAdded = it.userInfo.uid in addedUids) })
            }
            result.emit(added, false)
        }
        return result
    }
}
