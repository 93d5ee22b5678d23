/*
 * Runs a call-matching screen: startMatching gets a match id from the match manager, and the
 * result then arrives by server push through matchResultListener or by polling queryMatching on a
 * delayed runnable. A second delayed runnable ends the attempt as a timeout failure. Every path
 * ends in handleMatchResult, which publishes the result and reports a finish statistic. Gender and
 * the matching flag are persisted through CallMatchLocalService, and manager callbacks feed the
 * other LiveData.
 */
package com.lanlatix.weparty.call.match.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.match.model.CallMatchResult
import app.match.model.CallTopicsReq
import app.match.model.CallTopicsRes
import app.match.model.TakeMatchOrderRes
import com.lanlatix.frame.base.CommonDataNullError
import com.lanlatix.frame.base.CommonTimeoutError
import com.lanlatix.frame.coroutine.dispatcher.Dispatcher
import com.lanlatix.frame.log.AppLogger
import com.lanlatix.frame.mvvm.livedata.ObservableLiveData
import com.lanlatix.frame.mvvm.viewmodel.BaseViewModel
import com.lanlatix.frame.network.EventListener
import com.lanlatix.frame.statistics.CommonEventValue
import com.lanlatix.frame.util.postDelayed
import com.lanlatix.frame.util.removeCallbacks
import com.lanlatix.weparty.App
import com.lanlatix.weparty.call.match.datasource.local.CallMatchLocalService
import com.lanlatix.weparty.call.match.manager.CallMatchListener
import com.lanlatix.weparty.call.match.manager.callMatchManager
import com.lanlatix.weparty.call.match.stat.CallMatchStatEvent
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.profile.data.Gender
import com.lanlatix.weparty.module.profile.data.UserInfo
import com.lanlatix.weparty.module.wallet.data.Currency
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import platform.ApiResult
import lorsafen.LorsaFenApi

class CallMatchViewModel : BaseViewModel(), CallMatchListener {

    /**
     * Id of the current attempt, 0 until startMatching succeeds; cancelMatching, the push filter
     * and handleMatchResult all compare against it.
     */
    var matchId: Long = 0L
    var gender: Gender = Gender.FEMALE
    val remainFreeMatchTimesLiveData: LiveData<Int> = MutableLiveData()
    val matchResultLiveData: LiveData<ApiResult<CallMatchResult>> = MutableLiveData()
    val userInfoLiveData: LiveData<UserInfo> = MutableLiveData()
    val matchCostLiveData: LiveData<Pair<Currency, Int>> = MutableLiveData()
    private val callMatchLocalService: CallMatchLocalService by lazy { CallMatchLocalService() }
    private val callMatchHttpService: LorsaFenApi by lazy {
        App.instance.networkService.getService(LorsaFenApi::class.java)
    }
    /**
     * Reads go straight to CallMatchLocalService and writes persist there, so the flag outlives
     * this view model.
     */
    var isMatching: Boolean = callMatchLocalService.isMatching
        get() = callMatchLocalService.isMatching
        set(value) {
            field = value
            callMatchLocalService.setMatching(field)
        }
    private val matchResultListener: EventListener<CallMatchResult> = object : EventListener<CallMatchResult> {
        override fun getEventKey(): String = "MATCH_RESULT_NOTIFY"
        // Pushes for any other match id are filtered out, so only the attempt started last can
        // complete through the push path.
        override fun accept(data: CallMatchResult?) = data != null && data.matchId == matchId
        override fun onEvent(data: CallMatchResult) {
            handleMatchResult(data.matchId, ApiResult.Success(data))
        }
    }
    /**
     * Both are posted with postDelayed, so these same lazy instances must be handed to
     * removeCallbacks.
     */
    private val queryRunnable by lazy { Runnable { queryMatching() } }
    private val timeoutRunnable by lazy { Runnable { handleMatchResult(matchId, ApiResult.Failure(CommonTimeoutError())) } }

    /**
     * These read live values from the match manager on each access.
     */
    val matchCountdown: Long
        get() = callMatchManager().getMatchDuration()
    val matchType: Int
        get() = callMatchManager().getRemainTimes()
    val matchMode: Int
        get() = callMatchManager().getFreeMatchTimes()

    init {
        gender = Gender.fromValue(callMatchLocalService.getGender())
        if (gender == Gender.NO_INIT) {
            // With no saved gender, the target is the opposite of the user's own: MALE when the
            // profile is FEMALE, otherwise FEMALE, even when no profile is loaded.
            gender = if (ProfileModule.getSelfUserInfo()?.gender == Gender.FEMALE.gender) Gender.MALE else Gender.FEMALE
        }
        // Removed again in onCleared; until then the three callbacks below feed their LiveData.
        callMatchManager().addListener(this)
    }

    override fun onRemainMatchTimesChanged(remainFreeMatchTimes: Int) {
        remainFreeMatchTimesLiveData.emit(remainFreeMatchTimes, false)
    }

    override fun onRewardGive(currency: Currency, price: Int) {
        matchCostLiveData.emit(currency to price, false)
    }

    override fun onPublicUserInfo(userInfo: UserInfo) {
        userInfoLiveData.emit(userInfo, false)
    }

    fun updateGender(gender: Gender) {
        this.gender = gender
        callMatchLocalService.setGender(gender.gender)
    }

    /**
     * Returns the LiveData at once and fills it later; a success whose body has null data becomes
     * a Failure with CommonDataNullError.
     */
    fun getCallLabelsAndTopics(peerUid: Long): LiveData<ApiResult<CallTopicsRes>> {
        val liveData = ObservableLiveData<ApiResult<CallTopicsRes>>()
        viewModelScope.launch {
            val result = callMatchHttpService.getLorsaFenTopics(CallTopicsReq(peerUid))
            AppLogger.logPayloadTrace("tag_call_match", "getCallLabelsAndTopics, peerUid:${peerUid}", result)
            val apiResult = when (result) {
                is ApiResult.Success -> {
                    val data = result.value.data
                    if (data == null) {
                        ApiResult.Failure(CommonDataNullError())
                    } else {
                        ApiResult.Success(data)
                    }
                }

                is ApiResult.Failure -> result
            }
            liveData.emit(apiResult)
        }
        return liveData
    }

    fun fetchRemainFreeMatchTimes() {
        viewModelScope.launch {
            // The config result is only logged here.
            val result = callMatchManager().getMatchConfig()
            AppLogger.logPayloadTrace("tag_call_match", "getMatchConfig", result)
        }
    }

    fun cancelMatching() {
        // A non-positive id means no attempt was started.
        if (matchId <= 0L) return
        // A standalone IO scope rather than viewModelScope, so onCleared does not cancel this
        // request.
        CoroutineScope(Dispatcher.io()).launch {
            val result = callMatchManager().cancelMatching(matchId)
            AppLogger.logPayloadTrace("tag_call_match", "cancelMatching", result)
        }
    }

    override fun onCleared() {
        super.onCleared()
        removeTimeoutCallbacks()
        removeQueryCallbacks()
        App.instance.networkService.unSubscribe(matchResultListener)
        callMatchManager().removeListener(this)
    }

    fun startMatching(paid: Boolean): LiveData<ApiResult<Any>> {
        val liveData = ObservableLiveData<ApiResult<Any>>()
        viewModelScope.launch {
            val result = callMatchManager().startMatching(gender, paid)
            AppLogger.logPayloadTrace("tag_call_match", "startMatching", result)
            // On success the value is the new match id; a failure is emitted without touching the
            // current attempt.
            if (result is ApiResult.Success) {
                CallMatchStatEvent(CallMatchStatEvent.Action.START).apply {
                    matchIdExtra().put(result.value)
                    typeExtra().put(typeExtra().value)
                    genderExtra().put(ProfileModule.getSelfUserInfo()?.gender ?: Gender.NO_INIT.gender)
                    paidExtra().put(paid)
                    reportNow()
                }

                // The id is stored before subscribing so the push filter recognises this attempt.
                // Each runnable is removed before being reposted, so a repeated start leaves one
                // pending poll and one pending timeout.
                matchId = result.value
                App.instance.networkService.subscribe(matchResultListener)
                removeQueryCallbacks()
                scheduleTimeout()
                removeTimeoutCallbacks()
                scheduleQuery()
            }
            liveData.emit(result, false)
        }
        return liveData
    }

    fun removeTimeoutCallbacks() {
        removeCallbacks(timeoutRunnable)
    }

    fun fetchPublicUserInfo() {
        viewModelScope.launch {
            val result = callMatchManager().getPublicUserInfo()
            AppLogger.logPayloadTrace("tag_call_match", "publicUserInfo", result)
        }
    }

    fun queryMatching() {
        viewModelScope.launch {
            // Captured before the suspending call so a late reply is judged against the id it was
            // sent for.
            val reqMatchId = matchId
            val result = callMatchManager().queryMatching(reqMatchId)
            AppLogger.logPayloadTrace("tag_call_match", "queryMatching", result)
            when (result) {
                is ApiResult.Success -> {
                    val data = result.value.data
                    // No data, a matchedUid of 0 or a failed request all mean no partner yet, so
                    // another poll is posted; polling stops only in handleMatchResult.
                    if (data == null) {
                        scheduleTimeout()
                    } else if (data.matchedUid == 0L) {
                        scheduleTimeout()
                    } else {
                        handleMatchResult(reqMatchId, ApiResult.Success(data))
                    }
                }

                is ApiResult.Failure -> {
                    scheduleTimeout()
                }
            }
        }
    }

    fun takeMatchOrder(liveData: LiveData<ApiResult<TakeMatchOrderRes>>, orderId: String, userType: Int) {
        viewModelScope.launch {
            val result = callMatchManager().takeMatchOrder(orderId, userType)
            liveData.emit(result, false)
        }
    }

    /**
     * Posts queryRunnable, using getMatchUserId as the poll interval in seconds: 3 gives a poll
     * 3000 ms later, and 0 posts nothing.
     */
    fun scheduleTimeout() {
        val interval = callMatchManager().getMatchUserId()
        if (interval == 0L) return
        postDelayed(queryRunnable, interval * 1000)
    }

    fun scheduleQuery() {
        // 计算超时时间
        val countdown = callMatchManager().getMatchDuration()
        // A countdown of 60 ends the attempt as a timeout after 60000 ms; 0 arms no timeout.
        if (countdown == 0L) return
        postDelayed(timeoutRunnable, countdown * 1000)
    }

    fun removeQueryCallbacks() {
        removeCallbacks(queryRunnable)
    }

    fun handleMatchResult(id: Long, result: ApiResult<CallMatchResult>) {
        AppLogger.logPayloadTrace("tag_call_match", "handleMatchResult", result)

        // Drops results for any attempt but the current one, such as a poll reply arriving after a
        // new startMatching.
        if (matchId != id) return

        val success = result is ApiResult.Success
        var matchedUid: Long? = null
        var matchedPhase: Int? = null
        var matchedUidType: Int? = null
        // Success refreshes the match config in a standalone IO scope and keeps the partner's uid,
        // phase and user type for the statistic; on failure they stay null.
        if (result is ApiResult.Success) {
            CoroutineScope(Dispatcher.io()).launch {
                val res = callMatchManager().getMatchConfig()
                AppLogger.logPayloadTrace("tag_call_match", "getMatchConfig", res)
            }

            matchedUid = result.value.matchedUid
            matchedPhase = result.value.matchedPhase
            matchedUidType = result.value.matchedUserType
        }

        // Cancelling both runnables and unsubscribing ends polling and push for this attempt
        // before observers get the result.
        removeTimeoutCallbacks()
        removeQueryCallbacks()

        App.instance.networkService.unSubscribe(matchResultListener)

        matchResultLiveData.emit(result, false)

        // Reported for success and failure alike, with the outcome in resultExtra.
        CallMatchStatEvent(CallMatchStatEvent.Action.FINISH).apply {
            matchIdExtra().put(id)
            typeExtra().put(typeExtra().value)
            genderExtra().put(ProfileModule.getSelfUserInfo()?.gender ?: Gender.NO_INIT.gender)
            matchedUidExtra().put(matchedUid)
            matchedPhaseExtra().put(matchedPhase)
            matchedUidTypeExtra().put(matchedUidType)
            resultExtra().put(if (success) CommonEventValue.Result.SUCCESS else CommonEventValue.Result.FAILED)
            reportNow()
        }
    }
}
