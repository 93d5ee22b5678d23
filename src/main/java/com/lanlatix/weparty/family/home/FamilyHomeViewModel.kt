/*
 * Shows a family's home screen: it keeps the id of the family on display, loads that family's
 * details through familyManager in viewModelScope coroutines, and publishes the results as live
 * data for the title, family details, activity badge, member list and tab mode. An id of 0 means
 * no family is on display. The ViewModel registers as a FamilyListener when it is built and
 * unregisters in onCleared, so join, leave, create and update events can reload or clear the
 * family on display. loadData fills the public familyInfo and title, while requestFamilyInfo fills
 * only the private familyInfoEvent, which callers reach through getFamilyInfoEventValue.
 */
package com.lanlatix.weparty.family.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.base.CommonDataNullError
import com.lanlatix.frame.mvvm.livedata.EventLiveData
import com.lanlatix.frame.mvvm.livedata.ObservableLiveData
import com.lanlatix.frame.mvvm.viewmodel.BaseViewModel
import com.lanlatix.weparty.family.R
import com.lanlatix.weparty.family.constant.NotExistFamilyError
import com.lanlatix.weparty.family.manager.FamilyListener
import com.lanlatix.weparty.family.manager.familyManager
import com.lanlatix.weparty.module.family.FamilyModule
import com.lanlatix.weparty.module.family.data.FamilyInfo
import com.lanlatix.weparty.module.profile.data.UserInfo
import family.FamilyDetailInfo
import kotlinx.coroutines.launch
import platform.ApiResult
import app.level.log.ToastHelper

class FamilyHomeViewModel : BaseViewModel(), FamilyListener {

    /**
     * 0 means no family is bound; the listener callbacks below only adopt a new id while it is 0
     * or when the event's id matches it.
     */
    private var currentFamilyId: Long = 0

    val familyId: Long
        get() = currentFamilyId

    /**
     * Starts as Normal so the first observer gets a mode at once.
     */
    val topTabMode = EventLiveData<TopTabMode>().apply { emit(TopTabMode.Normal) }

    val activityNum = EventLiveData<Int>()

    val familyIdData = EventLiveData<Long>()

    val memberListData = MutableLiveData<ApiResult<List<UserInfo>>>()

    val title = MutableLiveData(ResourceUtils.getString(R.string.family_my_family))

    val squareTitle = MutableLiveData(ResourceUtils.getString(R.string.family_family_square))

    init {
        // Paired with removeListener in onCleared; between the two calls, manager events drive the
        // callbacks below.
        familyManager.addListener(this)
    }

    val familyInfo = ObservableLiveData<FamilyDetailInfo>()

    private val familyInfoEvent = ObservableLiveData<FamilyDetailInfo>()

    fun setFamilyId(id: Long) {
        currentFamilyId = id
    }

    /**
     * When id > 0, only a success with familyInfo or a NotExistFamilyError changes
     * familyInfoEvent, and any other result leaves it as it was. When id <= 0, it uses
     * FamilyModule.getFamilyId() and publishes null on any failure or missing familyInfo. It never
     * changes currentFamilyId, title or activityNum.
     */
    fun requestFamilyInfo(id: Long) {
        viewModelScope.launch {
            if (id > 0) {
                val result = familyManager.getUserFamilyInfoDetail(id)
                if (result is ApiResult.Success) {
                    val data = result.data
                    if (data?.familyInfo != null) {
                        familyInfoEvent.setLiveData(data)
                    }
                } else if (result is ApiResult.Failure && result.error is NotExistFamilyError) {
                    familyInfoEvent.setLiveData(null)
                }
            } else {
                val result = familyManager.getUserFamilyInfoDetail(FamilyModule.getFamilyId())
                if (result is ApiResult.Success && result.data.familyInfo != null) {
                    familyInfoEvent.setLiveData(result.data)
                } else {
                    familyInfoEvent.setLiveData(null)
                }
            }
        }
    }

    fun getFamilyInfoEventValue(): ObservableLiveData<FamilyDetailInfo> {
        return familyInfoEvent
    }

    /**
     * Each call returns a new live data that is filled once, when the request finishes, so callers
     * must observe the returned instance rather than activityNum.
     */
    fun getFamilyActivityNum(familyId: Long): LiveData<Int> {
        val liveData = ObservableLiveData<Int>()
        viewModelScope.launch {
            val result = familyManager.getFamilyActivityNum(familyId)
            liveData.setLiveData(result)
        }
        return liveData
    }

    override fun onJoinFamily(familyInfo: FamilyInfo?) {
        if (familyInfo ==null){
            return
        }
        // Example: with 0 on display, joining family 42 adopts and loads 42. With 42 on display,
        // joining 42 reloads it. With 7 on display, joining 42 is ignored.
        if (currentFamilyId == 0L || currentFamilyId == familyInfo.id) {
            currentFamilyId = familyInfo.id
            loadData(familyInfo.id)
        }
    }

    override fun onLeaveFamily(familyId: Long) {
        if (currentFamilyId == familyId) {
            currentFamilyId = 0L
            familyInfo.setLiveData(null)
            // Sets the same value 1 that showActivityBadge and loadData use when no family is
            // present.
            activityNum.setLiveData(1)
        }
    }

    override fun onFamilyCreated(familyId: Long) {
        // A family that is already on display is never replaced by a newly created one.
        if (currentFamilyId == 0L) {
            currentFamilyId = familyId
            loadData(familyId)
        }
    }

    override fun onFamilyUpdated(familyInfo: FamilyInfo?) {
        if (familyInfo == null) {
            return
        }
        val newFamilyId = familyInfo.id
        if (newFamilyId == currentFamilyId) {
            loadData(newFamilyId)
        }
    }

    private fun setTitle(newTitle :String) {
        title.setLiveData(newTitle)
    }

    /**
     * On a success with familyInfo, the title becomes the generic "my family" string for a joined
     * family or the family's name otherwise. The id is then stored from the response, activityNum
     * is reset to 0, and the details are published last. On a failure, a toast is shown, and a
     * NotExistFamilyError also sets activityNum to 1.
     */
    fun loadData(id: Long) {
        viewModelScope.launch {
            if (id > 0) {
                val result = familyManager.getUserFamilyInfoDetail(id)
                if (result is ApiResult.Success) {
                    val data = result.data
                    if (data?.familyInfo != null) {
                        val info = data.familyInfo!!
                        if (info.isJoined){
                            setTitle(ResourceUtils.getString(R.string.family_my_family))
                        }else{
                            setTitle(info.name)
                        }
                        setFamilyId(info.id)
                        activityNum.setLiveData(0)
                        familyInfo.setLiveData(data)
                    }
                } else if (result is ApiResult.Failure) {
                    if (result.error is NotExistFamilyError) {
                        activityNum.setLiveData(1)
                    }
                    ToastHelper.showFailureResult(result)
                }
            } else {
                // No family id given: fall back to the family id known to the module
                title.setLiveData(ResourceUtils.getString(R.string.family_my_family))
                // Set to 1 before the request, whatever its outcome.
                activityNum.setLiveData(1)
                val result = familyManager.getUserFamilyInfoDetail(FamilyModule.getFamilyId())
                if (result is ApiResult.Success) {
                    if (result.data.familyInfo != null) {
                        setFamilyId(result.data.familyInfo!!.id)
                        familyInfo.setLiveData(result.data)
                        // A family that is not joined keeps the "my family" title set above
                        // instead of taking its own name.
                        if (result.data.familyInfo!!.isJoined){
                            setTitle(ResourceUtils.getString(R.string.family_my_family))
                        }
                    } else {
                        // A missing familyInfo and any failure both reset the id to 0 and clear
                        // the details, with no toast.
                        setFamilyId(0L)
                        familyInfo.setLiveData(null)
                    }
                } else {
                    setFamilyId(0L)
                    familyInfo.setLiveData(null)
                }
            }
        }
    }

    fun getMemberList(familyId: Long) {
        viewModelScope.launch {
            // An id <= 0 and an empty or null success list are both reported as
            // Failure(CommonDataNullError), so observers handle a single "no members" case. Real
            // failures are passed on unchanged after a toast.
            if (familyId <= 0) {
                memberListData.setLiveData(ApiResult.Failure(CommonDataNullError()))
                return@launch
            }
            val result = familyManager.getFamilyMemberList(familyId)
            if (result is ApiResult.Success) {
                if (result.data?.isNotEmpty() == true) {
                    memberListData.setLiveData(result)
                } else {
                    memberListData.setLiveData(ApiResult.Failure(CommonDataNullError()))
                }
            } else if (result is ApiResult.Failure) {
                ToastHelper.showFailureResult(result)
                memberListData.setLiveData(result)
            }
        }
    }

    fun setTopTabMode(newMode: TopTabMode) {
        topTabMode.setLiveData(newMode)
    }

    override fun onCleared() {
        super.onCleared()
        // Stops manager callbacks from reaching this ViewModel after its scope is cancelled.
        familyManager.removeListener(this)
    }

    fun showActivityBadge() {
        activityNum.setLiveData(1)
    }

}
