package com.lanlatix.weparty.party.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.network.response.BaseResponse
import app.party.activity.CreatePartyActivityReq
import app.party.activity.PartyActivityListRes
import app.party.activity.PartyActivityOfficialConfigRes
import app.party.activity.PartyActivitySubscribeInfo
import app.party.activity.SubscribePartyActivityReq
import app.party.activity.UpdatePartyActivityReq
import com.lanlatix.weparty.module.party.data.PartyActivityConfigInfo
import base.PartyViewModelBase
import com.lanlatix.frame.base.CommonDataNullError
import com.lanlatix.frame.mvvm.viewmodel.BaseViewModel
import com.lanlatix.weparty.App
import com.lanlatix.weparty.module.party.data.PartyActivityStatusInfo
import kotlinx.coroutines.launch
import party.square.api.SquareActivityApi
import platform.ApiResult

/**
 * The party square's data over SquareActivityApi: the activity config (the types and whether the
 * user may start a new activity), kept until refresh, and a room owner's activity.
 */
class PartyViewModel : BaseViewModel(), PartyViewModelBase {

    private val api get() = App.instance.networkService.getService(SquareActivityApi::class.java)

    private var config: PartyActivityOfficialConfigRes? = null
    private val activityStatusData = MutableLiveData<ApiResult<PartyActivityStatusInfo>>()

    private fun <T> ApiResult<BaseResponse<T>>.payload(): ApiResult<T> = when (this) {
        is ApiResult.Success -> value.data?.let { ApiResult.Success(it) } ?: ApiResult.Failure(CommonDataNullError())
        is ApiResult.Failure -> this
    }

    /** Answers the kept config unless [forceRefresh] or there is none yet; each call gets a LiveData of its own. */
    fun loadActivityConfig(forceRefresh: Boolean): LiveData<ApiResult<PartyActivityOfficialConfigRes>> {
        val liveData = MutableLiveData<ApiResult<PartyActivityOfficialConfigRes>>()
        val kept = config
        if (!forceRefresh && kept != null) {
            liveData.value = ApiResult.Success(kept)
            return liveData
        }
        viewModelScope.launch {
            val result = api.getConfigInfo().payload()
            if (result is ApiResult.Success) config = result.value
            liveData.value = result
        }
        return liveData
    }

    /** The square's featured activity type comes with the same config. */
    fun fetchHotActivityInfo(forceRefresh: Boolean) = loadActivityConfig(forceRefresh)

    /** Drops the kept config, so that the next load asks the server again. */
    fun refresh() {
        config = null
    }

    override fun fetchActivityStatus(ownerUid: Long) {
        viewModelScope.launch {
            activityStatusData.value = api.viewRoomActivity(ownerUid).payload()
        }
    }

    /** The square's lists: running, waiting, subscribed and the user's own activities. */
    fun listActivities(): LiveData<ApiResult<PartyActivityListRes>> {
        val liveData = MutableLiveData<ApiResult<PartyActivityListRes>>()
        viewModelScope.launch { liveData.value = api.listActivities().payload() }
        return liveData
    }

    /** An activity with its subscribers, as its detail page shows it. */
    fun viewActivity(activityId: Long): LiveData<ApiResult<PartyActivitySubscribeInfo>> {
        val liveData = MutableLiveData<ApiResult<PartyActivitySubscribeInfo>>()
        viewModelScope.launch { liveData.value = api.viewActivity(activityId).payload() }
        return liveData
    }

    /** Subscribes to an activity, or takes the subscription back when [subscribe] is false. */
    fun subscribe(activityId: Long, subscribe: Boolean): LiveData<ApiResult<Boolean>> {
        val liveData = MutableLiveData<ApiResult<Boolean>>()
        viewModelScope.launch { liveData.value = api.subscribeActivity(SubscribePartyActivityReq(activityId = activityId, subscribe = subscribe)).payload() }
        return liveData
    }

    /** Creates the user's activity, or changes the one of [activityId] when it is given. */
    fun saveActivity(activityId: Long?, config: PartyActivityConfigInfo): LiveData<ApiResult<Any?>> {
        val liveData = MutableLiveData<ApiResult<Any?>>()
        viewModelScope.launch {
            liveData.value = if (activityId == null) api.createActivity(CreatePartyActivityReq(configInfo = config))
            else api.updateActivity(UpdatePartyActivityReq(activityId = activityId, configInfo = config))
        }
        return liveData
    }

    override fun getActivityStatusData(): LiveData<ApiResult<PartyActivityStatusInfo>> = activityStatusData
}
