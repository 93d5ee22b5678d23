/*
 * Runs one chat match at a time: it starts a match, follows it until a result or a timeout, and
 * publishes the outcome through LiveData. When startMatching succeeds, it stores the match id,
 * subscribes a push listener and arms two delayed runnables. One runnable re-polls until a matched
 * uid appears, and the other fails the match when it fires. Pushes, polls and timeouts all end in
 * handleMatchResult, which drops ids that are not current, stops both timers, unsubscribes,
 * publishes and reports a FINISH event; cancelMatching and onCleared tear down the same timers and
 * subscription.
 */
package com.lanlatix.weparty.message.match.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.chat.match.GarvaNixConfig
import app.chat.match.GarvaNixResult
import app.listener.IndexListener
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
import com.lanlatix.weparty.message.match.datasource.GarvaNixLocalService
import com.lanlatix.weparty.message.match.manager.garvaNixManager
import com.lanlatix.weparty.message.match.stat.GarvaNixStatEvent
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.profile.data.Gender
import platform.ApiResult
import datasource.ChatMatchDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class GarvaNixViewModel : BaseViewModel(), ChatMatchDataSource, IndexListener {
    /**
     * Id of the active match, or 0 when there is none; handleMatchResult ignores any result whose
     * id differs from this value.
     */
    private var matchId = 0L

    var gender: Gender = Gender.FEMALE

    override val remainTimes: LiveData<Int> = MutableLiveData()

    val matchResult: LiveData<ApiResult<GarvaNixResult>> = MutableLiveData()

    override val matchConfig: LiveData<ApiResult<GarvaNixConfig>> = MutableLiveData()

    val garvaNixLocalService: GarvaNixLocalService by lazy { GarvaNixLocalService() }

    init {
        // Restores the saved choice; when none was saved (NO_INIT) it picks the opposite of the
        // own profile gender, so an own FEMALE gives MALE and anything else, including a missing
        // profile, gives FEMALE.
        gender = Gender.fromValue(garvaNixLocalService.selectGender)
        if (gender == Gender.NO_INIT) {
            gender = if (ProfileModule.getSelfUserInfo()?.gender == Gender.FEMALE.gender) {
                Gender.MALE
            } else {
                Gender.FEMALE
            }
        }
        // Registration as IndexListener feeds onPageChanged; onCleared removes it again.
        garvaNixManager.addListener(this)
    }

    private val matchResultObserver = object : EventListener<GarvaNixResult> {
        private val matchResultKey = "MATCH_RESULT_NOTIFY"
        override fun getEventKey(): String {
            return matchResultKey
        }

        override fun onEvent(data: GarvaNixResult) {
            // The push carries its own matchId, which handleMatchResult checks again against the
            // current one.
            handleMatchResult(data.matchId, ApiResult.Success(data))
        }

        // Only results of the current match are handled
        override fun accept(data: GarvaNixResult?): Boolean {
            return data != null && data.matchId == matchId
        }
    }

    private val queryRunnable by lazy {
        Runnable {
            queryMatching()
        }
    }

    private val timeoutRunnable by lazy {
        Runnable {
            // Reads matchId when the timer fires, so the failure applies to whatever match is
            // current at that moment.
            handleMatchResult(matchId, ApiResult.Failure(CommonTimeoutError()))
        }
    }

    private fun queryMatching() {
        viewModelScope.launch {
            // Captures the id at launch, so if the match is cancelled or replaced during the
            // fetch, handleMatchResult discards the late answer.
            val matchId = this@GarvaNixViewModel.matchId
            val ret = garvaNixManager.fetchMatchInfo(matchId)
            AppLogger.logPayloadTrace("tag_chat_match", "queryMatching", ret)
            when (ret) {
                is ApiResult.Success -> {
                    val data = ret.data.data
                    if (data == null) {
                        handleMatchResult(matchId, ApiResult.Failure(CommonDataNullError()))
                        return@launch
                    }
                    // A matchedUid of 0 means no partner yet, so another poll is scheduled; the
                    // loop ends on a match, a failure, the timeout or a cancel.
                    if (data.matchedUid == 0L) {
                        startQueryTimer()
                    } else {
                        handleMatchResult(matchId, ApiResult.Success(data))
                    }
                }
                is ApiResult.Failure -> {
                    handleMatchResult(matchId, ret)
                }
            }
        }
    }

    private fun startTimeoutTimer() {
        val timeout = garvaNixManager.matchInterval
        // Zero disables the timer; otherwise the value is taken as seconds, so 30 posts the
        // runnable after 30000 ms.
        if (timeout == 0L) {
            return
        }
        postDelayed(timeoutRunnable, timeout * 1000)
    }

    private fun startQueryTimer() {
        val timeout = garvaNixManager.matchTimeout
        if (timeout == 0L) {
            return
        }
        postDelayed(queryRunnable, timeout * 1000)
    }

    private fun stopQueryTimer() {
        removeCallbacks(queryRunnable)
    }

    private fun handleMatchResult(matchId: Long, ret: ApiResult<GarvaNixResult>) {
        AppLogger.logPayloadTrace("tag_chat_match", "handleMatchResult", ret)
        if (this.matchId != matchId) {
            return
        }
        // 匹配响应成功则更新一次匹配次数
        var matchedUid: Long? = null
        var matchedPhase: Int? = null
        var result = CommonEventValue.Result.FAILED
        if (ret is ApiResult.Success) {
            result = CommonEventValue.Result.SUCCESS
            matchedUid = ret.data.matchedUid
            matchedPhase = ret.data.matchedPhase
            // Fire-and-forget in an IO scope that is not tied to the view model; the returned
            // config is only logged.
            CoroutineScope(Dispatcher.IO).launch {
                val matchConfigRet = garvaNixManager.getMatchConfig()
                AppLogger.logPayloadTrace("tag_chat_match", "getMatchConfig", matchConfigRet)
            }
        }
        // Both timers and the push subscription end here, so the same match cannot deliver a
        // second result.
        stopTimeoutTimer()
        stopQueryTimer()
        App.instance.networkService.unSubscribe(matchResultObserver)
        matchResult.send(ret)
        // 匹配信息回报
        val statEvent = GarvaNixStatEvent(GarvaNixStatEvent.Action.FINISH).apply {
            matchIdExtra.value = matchId
            actionExtra.value = actionExtra.value
            userGenderExtra.value = ProfileModule.getSelfUserInfo()?.gender ?: Gender.NO_INIT.gender
            matchedUidExtra.value = matchedUid
            matchedPhaseExtra.value = matchedPhase
            resultExtra.value = result
        }
        statEvent.reportNow()
    }

    private fun stopTimeoutTimer() {
        removeCallbacks(timeoutRunnable)
    }

    override fun onCleared() {
        super.onCleared()
        stopTimeoutTimer()
        stopQueryTimer()
        App.instance.networkService.unSubscribe(matchResultObserver)
        garvaNixManager.removeListener(this)
    }

    /**
     * The page index is forwarded unchanged into remainTimes.
     */
    override fun onPageChanged(page: Int) {
        remainTimes.send(page)
    }

    fun updateGender(gender: Gender) {
        this.gender = gender
        // Persisted so the init block restores this choice for the next view model.
        garvaNixLocalService.selectGender = gender.gender
    }

    fun startMatching(): LiveData<ApiResult<Any>> {
        val liveData = ObservableLiveData<ApiResult<Any>>()
        viewModelScope.launch {
            // On success, ret.data is the new match id.
            val ret = garvaNixManager.startMatching(gender)
            AppLogger.logPayloadTrace("tag_chat_match", "startMatching", ret)
            if (ret is ApiResult.Success) {
                // 匹配开始
                val statEvent = GarvaNixStatEvent(GarvaNixStatEvent.Action.START).apply {
                    matchIdExtra.value = ret.data
                    actionExtra.value = actionExtra.value
                    userGenderExtra.value = ProfileModule.getSelfUserInfo()?.gender ?: Gender.NO_INIT.gender
                }
                statEvent.reportNow()
                // The id is set before subscribing, so the observer's accept filter already
                // recognises pushes for this match.
                matchId = ret.data
                App.instance.networkService.subscribe(matchResultObserver)
                // 匹配查询定时器启动
                stopQueryTimer()
                startQueryTimer()
                // 匹配超时定时器启动
                stopTimeoutTimer()
                startTimeoutTimer()
            }
            // The caller's LiveData receives the result on success and on failure alike.
            liveData.send(ret)
        }
        return liveData
    }

    override fun getGarvaNixConfig() {
        viewModelScope.launch {
            val ret = garvaNixManager.getMatchConfig()
            AppLogger.logPayloadTrace("tag_chat_match", "getMatchConfig", ret)
            matchConfig.send(ret)
        }
    }

    fun cancelMatching() {
        // Without an active match there is nothing to cancel.
        if (matchId <= 0) {
            return
        }
        // Read the id at the moment of the call, then end the timers and push listener and clear
        // the id so late polls, pushes or timeouts of this match are dropped.
        val matchId = this.matchId
        stopTimeoutTimer()
        stopQueryTimer()
        App.instance.networkService.unSubscribe(matchResultObserver)
        this.matchId = 0L
        // Uses the captured id because this.matchId is already 0; the IO scope keeps this request
        // alive independent of the view model.
        CoroutineScope(Dispatcher.IO).launch {
            val ret = garvaNixManager.fetchMatchRecord(matchId)
            AppLogger.logPayloadTrace("tag_chat_match", "cancelMatching", ret)
        }
    }

    fun getRemainMatchTimes() {
        viewModelScope.launch {
            // The fetched config is only logged here, not sent to matchConfig.
            val ret = garvaNixManager.getMatchConfig()
            AppLogger.logPayloadTrace("tag_chat_match", "getMatchConfig", ret)
        }
    }
}
