/*
 * Loads and saves a user's profile labels through UserApi and exposes the results as LiveData.
 * Each public call starts a coroutine in viewModelScope and returns a new LiveData at once, which
 * receives an ApiResult after the request finishes. On success, each call reduces the label
 * classes to their selected labels and stores them with a uid in the shared snapshot, which
 * PairedListProvider readers observe. Failures are passed through unchanged. Only setUserTags also
 * reports a statistics event and signals refreshLiveData.
 */
package com.lanlatix.weparty.profile.tags.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.labels.SetUserLabelReq as SetUserLabelRequest
import app.labels.UserLabel
import app.labels.UserLabelClass
import app.profile.PairedListProvider
import app.user.api.UserApi
import com.lanlatix.frame.data.json.toJson
import com.lanlatix.frame.log.AppLogger
import com.lanlatix.frame.mvvm.livedata.ObservableLiveData
import com.lanlatix.frame.mvvm.viewmodel.BaseViewModel
import com.lanlatix.weparty.App
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.profile.tags.stat.UserTagsStatEvent
import kotlinx.coroutines.launch
import com.lanlatix.frame.base.LazyUtils
import platform.ApiResult

class UserTagsViewModel : BaseViewModel(), PairedListProvider {

    /**
     * Carries no data: a fresh Any() is sent after a successful save, so its observers only learn
     * that something changed.
     */
    val refreshLiveData: LiveData<Any> = MutableLiveData()

    /**
     * Backing store for snapshot, pairing a uid with that user's selected labels.
     */
    private val snapshotLiveData = MutableLiveData<Pair<Long, List<UserLabel>>>()

    /**
     * Created lazily on first use, so App.instance.networkService is only reached when a request
     * is made.
     */
    private val profileHttpService: UserApi by LazyUtils.createLazy {
        App.instance.networkService.getService(UserApi::class.java)
    }

    override val snapshot: LiveData<Pair<Long, List<UserLabel>>>
        get() = snapshotLiveData

    /**
     * The tags map is sent unchanged in the request body and, serialised to JSON, in the stat
     * event.
     */
    fun setUserTags(tags: Map<Long, List<Long>>): LiveData<ApiResult<List<UserLabel>>> {
        val liveData = MutableLiveData<ApiResult<List<UserLabel>>>()
        viewModelScope.launch {
            // The event is reported before the request runs, so it is sent even when the save
            // fails.
            val statEvent = UserTagsStatEvent(UserTagsStatEvent.Action.SET)
            statEvent.tagsCategory.set(tags.toJson())
            statEvent.reportNow()

            val result = profileHttpService.setUserLabel(SetUserLabelRequest(tags))
            AppLogger.logPayloadTrace("tag_profile_tags", "setUserTags", result)
            val data = when (result) {
                is ApiResult.Success -> {
                    val list = result.value.data!!.labelClasses
                    val selectLabels = getSelectLabels(list)
                    // The snapshot is keyed by the current user's uid rather than by a parameter,
                    // because the request carries only the tags.
                    snapshot.setLiveValue(ProfileModule.getCurrentUid() to selectLabels, false)
                    refreshLiveData.send(Any())
                    ApiResult.Success(selectLabels)
                }

                is ApiResult.Failure -> result
            }
            liveData.send(data)
        }
        return liveData
    }

    fun getUserAllTags(uid: Long): LiveData<ApiResult<List<UserLabelClass>>> {
        val liveData = ObservableLiveData<ApiResult<List<UserLabelClass>>>()
        viewModelScope.launch {
            val result = profileHttpService.getUserLabels(uid)
            AppLogger.logPayloadTrace("tag_profile_tags", "getUserAllTags", result)
            val data = when (result) {
                is ApiResult.Success -> {
                    // Unlike getUserSelectTags, the caller receives every label class, while
                    // snapshot still gets only the selected labels.
                    val list = result.value.data!!.labelClasses
                    snapshot.setLiveValue(uid to getSelectLabels(list), false)
                    ApiResult.Success(list)
                }

                is ApiResult.Failure -> result
            }
            liveData.send(data)
        }
        return liveData
    }

    fun getUserSelectTags(uid: Long): LiveData<ApiResult<List<UserLabel>>> {
        val liveData = MutableLiveData<ApiResult<List<UserLabel>>>()
        viewModelScope.launch {
            val result = profileHttpService.getUserLabels(uid)
            AppLogger.logPayloadTrace("tag_profile_tags", "getUserAllTags", result)
            val data = when (result) {
                is ApiResult.Success -> {
                    val list = result.value.data!!.labelClasses
                    val selectLabels = getSelectLabels(list)
                    snapshot.setLiveValue(uid to selectLabels, false)
                    ApiResult.Success(selectLabels)
                }

                is ApiResult.Failure -> result
            }
            liveData.send(data)
        }
        return liveData
    }

    /**
     * 获取已经选择的标签列表
     * @param list 原始数据
     * @return 标签列表
     */
    private fun getSelectLabels(list: List<UserLabelClass>) = list.asSequence()
        .flatMap { labelClass ->
            labelClass.labels.filter { label -> labelClass.selectLabels.contains(label.labelId) }
        }
        .toList()

}
