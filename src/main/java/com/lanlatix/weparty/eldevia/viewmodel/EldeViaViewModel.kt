/*
 * Holds the UI-facing state for a room game and sends its network requests. Game state lives in
 * the object returned by getEldeViaManager(). In init, this view model registers as that manager's
 * listener and relays each callback into its own LiveData fields, while the status, user-info and
 * seat getters read straight from the manager. Action methods (start, ready, grab, finish) each
 * return a new LiveData at once and fill it later from a viewModelScope coroutine, after checking
 * that a current game id and a numeric room id exist. Result notifications arrive through a
 * network event subscription, are filtered by room and by game ids seen in onConfigUpdate, and are
 * posted as events; onCleared undoes both registrations made in init.
 */
package com.lanlatix.weparty.eldevia.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lanlatix.frame.log.AppLogger
import com.lanlatix.frame.mvvm.livedata.EventLiveData
import com.lanlatix.frame.mvvm.livedata.ObservableLiveData
import com.lanlatix.frame.mvvm.viewmodel.BaseViewModel
import com.lanlatix.frame.network.EventListener
import com.lanlatix.weparty.App
import com.lanlatix.weparty.eldevia.datasource.local.EldeViaLocalService
import com.lanlatix.weparty.eldevia.manager.EldeViaListener
import com.lanlatix.weparty.eldevia.manager.getEldeViaManager
import com.lanlatix.weparty.module.eldevia.data.EldeViaGameException
import com.lanlatix.weparty.module.eldevia.data.EldeViaGameInfo
import com.lanlatix.weparty.module.eldevia.data.EldeViaGameStatus
import com.lanlatix.weparty.module.eldevia.data.EldeViaMatchRes
import com.lanlatix.weparty.module.eldevia.data.EldeViaReadyReq
import com.lanlatix.weparty.module.eldevia.data.EldeViaReq
import com.lanlatix.weparty.module.eldevia.data.EldeViaResultNotify
import com.lanlatix.weparty.module.eldevia.data.EldeViaStartReq
import com.lanlatix.weparty.module.eldevia.data.SingFinishReq
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.room.RoomModule
import com.lanlatix.weparty.module.room.data.MicOperate
import com.lanlatix.weparty.module.room.data.UserIxsaTecInfo
import com.lanlatix.weparty.module.room.data.UserIxsaTecStatus
import com.lanlatix.weparty.module.room.sdk.data.MicIndex
import kotlinx.coroutines.launch
import eldevia.api.EldeViaApi
import micgrabmodule.EldeViaActions
import app.network.response.BaseResponse
import platform.ApiResult

class EldeViaViewModel : BaseViewModel(), EldeViaActions, EldeViaListener {

    /**
     * True while fewer than six seats hold a non-zero uid; for mic ids [12, 0, 34] the count is 2,
     * so it returns true.
     */
    fun isMicNotFull(): Boolean = getOccupiedMicCount() < 6

    /**
     * Compares the manager's host uid with the signed-in user's uid; isCurrentUserHost below
     * computes the same result.
     */
    fun isSelfHost(): Boolean =
        getEldeViaManager().getHostUid() == ProfileModule.getCurrentUid()

    /**
     * Manager callback; pushes Unit through the refresh trigger so its observers react to each
     * game start.
     */
    override fun onEldeViaStart() {
        getRefreshTriggerLiveData().updateAndNotify(Unit)
    }

    override fun getGameStatus(): EldeViaGameStatus = getEldeViaManager().getGameStatus()

    override fun getGameStatusLiveData(): MutableLiveData<EldeViaGameStatus> = gameStatusLive

    /**
     * Called from resultListener.onEvent once a notify passes accept; a null notify is passed to
     * emitValue unchanged.
     */
    fun postGameResult(notify: EldeViaResultNotify?) {
        emitValue(gameResultLive, notify, false)
    }

    fun getGameResultLiveData(): EventLiveData<EldeViaResultNotify> = gameResultLive

    // Counts the occupied mic seats (non-zero uids).
    fun getOccupiedMicCount(): Int = RoomModule.getMicUserIds().filter { it != 0L }.size

    override fun getUserGameInfo(): UserIxsaTecInfo? = getEldeViaManager().getUserGameInfo()

    override fun getUserGameInfoLiveData(): MutableLiveData<UserIxsaTecInfo> = userGameInfoLive

    /**
     * Reads the room id as a Long and skips the sync when it is missing, not numeric or 0; for
     * example, "abc" gives null and nothing is sent. The manager reports any resulting changes
     * back through the listener callbacks below.
     */
    fun syncGameInfo() {
        viewModelScope.launch {
            val uid = RoomModule.getRoomId()?.toLongOrNull()
            if (uid == null || uid == 0L) {
                return@launch
            }
            getEldeViaManager().syncGameInfo(uid)
        }
    }

    /**
     * Each call starts its own request and returns a fresh LiveData; the HTTP result, whether
     * success or failure, is delivered unchanged.
     */
    override fun getMatchRoomInfo(): LiveData<ApiResult<BaseResponse<EldeViaMatchRes>>> {
        return ObservableLiveData<ApiResult<BaseResponse<EldeViaMatchRes>>>().also { liveData ->
            viewModelScope.launch {
                val result = eldeViaHttpService.getEldeViaMatch()
                liveData.updateAndNotify(result)
            }
        }
    }

    override fun getMicSeatGameInfos(): Map<Int, UserIxsaTecInfo> =
        getEldeViaManager().getMicSeatGameInfos()

    /**
     * Counts seats whose status equals the prepared status code. It reads the manager's map
     * directly rather than micSeatGameInfosLive, so it reflects the manager even before observers
     * have run.
     */
    fun preparedCount(): Int = getEldeViaManager().getMicSeatGameInfos().values.count {
        it.userGameStatus == UserIxsaTecStatus.USER_MIC_GAME_PREPARED.status
    }

    /**
     * Returns the LiveData immediately, and it receives at most one value later. That value is a
     * Failure with EldeViaGameException when there is no current game id or the room id is
     * missing, non-numeric or 0; otherwise it is the start response. The room id is the value sent
     * as uid.
     */
    fun startGame(): LiveData<ApiResult<BaseResponse<Any>>> {
        val resultData = ObservableLiveData<ApiResult<BaseResponse<Any>>>()
        viewModelScope.launch {
            val gameInfo = getEldeViaManager().getCurrentGameInfo()
            val gameId = gameInfo?.gameId
            if (gameId == null) {
                resultData.updateAndNotify(ApiResult.Failure(EldeViaGameException()))
                return@launch
            }
            val uid = RoomModule.getRoomId()?.toLongOrNull()
            if (uid == null || uid == 0L) {
                resultData.updateAndNotify(ApiResult.Failure(EldeViaGameException()))
                return@launch
            }
            val response = eldeViaHttpService.startEldeViaGame(EldeViaStartReq(gameId, uid))
            resultData.updateAndNotify(response)
        }
        return resultData
    }

    /**
     * Ready is attempted even after a mic failure, so observers can see two values: the mic
     * Failure first and the ready result second. When the mic succeeds, only the ready result is
     * emitted.
     */
    fun onMicAndPrepare(): LiveData<ApiResult<BaseResponse<Any>>> {
        val resultData = ObservableLiveData<ApiResult<BaseResponse<Any>>>()
        viewModelScope.launch {
            val micResult = RoomModule.operateMic(
                MicOperate.MIC_ON,
                MicIndex.ASSIGN_BY_REMOTE,
                ProfileModule.getCurrentUid()
            )
            // A failed mic-on is reported, but the ready request is still sent.
            if (micResult is ApiResult.Failure) {
                resultData.updateAndNotify(micResult)
            }
            val readyResult = sendReadyRequest()
            resultData.updateAndNotify(readyResult)
        }
        return resultData
    }

    /**
     * Requests a remotely assigned seat for the current user and emits only the mic result; no
     * ready request follows.
     */
    fun autoOnMic(): LiveData<ApiResult<BaseResponse<Any>>> {
        val resultData = ObservableLiveData<ApiResult<BaseResponse<Any>>>()
        viewModelScope.launch {
            val onMicResult = RoomModule.operateMic(
                MicOperate.MIC_ON,
                MicIndex.ASSIGN_BY_REMOTE,
                ProfileModule.getCurrentUid()
            )
            resultData.updateAndNotify(onMicResult)
        }
        return resultData
    }

    fun prepare(): LiveData<ApiResult<BaseResponse<Any>>> {
        val resultData = ObservableLiveData<ApiResult<BaseResponse<Any>>>()
        viewModelScope.launch {
            val readyResult = sendReadyRequest()
            resultData.updateAndNotify(readyResult)
        }
        return resultData
    }

    /**
     * A null user info and a null status both count as not prepared.
     */
    fun isPrepared(): Boolean {
        val status = getEldeViaManager().getUserGameInfo()?.userGameStatus ?: return false
        return status == UserIxsaTecStatus.USER_MIC_GAME_PREPARED.status
    }

    fun isCurrentUserHost(): Boolean =
        getEldeViaManager().getHostUid() == ProfileModule.getCurrentUid()

    /**
     * Shared by onMicAndPrepare and prepare. It checks the same preconditions as startGame but
     * returns the Failure instead of emitting it.
     */
    private suspend fun sendReadyRequest(): ApiResult<BaseResponse<Any>> {
        val gameId = getEldeViaManager().getCurrentGameInfo()?.gameId
        val uid = RoomModule.getRoomId()?.toLongOrNull()
        if (gameId == null || uid == null || uid == 0L) {
            return ApiResult.Failure(EldeViaGameException())
        }
        return eldeViaHttpService.readyEldeVia(
            EldeViaReadyReq(
                gameId = gameId,
                uid = uid
            )
        )
    }

    /**
     * Same checks and Failure as startGame. It also sends currentRound, taken from the same
     * gameInfo snapshot whose gameId passed the null check.
     */
    override fun singFinish(): LiveData<ApiResult<BaseResponse<Any>>> {
        val resultData = ObservableLiveData<ApiResult<BaseResponse<Any>>>()
        viewModelScope.launch {
            val gameInfo = getEldeViaManager().getCurrentGameInfo()
            val gameId = gameInfo?.gameId
            if (gameId == null) {
                resultData.updateAndNotify(ApiResult.Failure(EldeViaGameException()))
                return@launch
            }
            val uid = RoomModule.getRoomId()?.toLongOrNull()
            if (uid == null || uid == 0L) {
                resultData.updateAndNotify(ApiResult.Failure(EldeViaGameException()))
                return@launch
            }
            val response = eldeViaHttpService.finishSing(
                SingFinishReq(
                    gameId = gameId,
                    uid = uid,
                    currentRound = gameInfo.currentRound
                )
            )
            resultData.updateAndNotify(response)
        }
        return resultData
    }

    /**
     * Emits false on any non-Success result. On a Success with null data nothing is emitted, so
     * observers may never receive a value.
     */
    fun isSignedSinger(): LiveData<Boolean> {
        return ObservableLiveData<Boolean>().also { liveData ->
            viewModelScope.launch {
                val response = eldeViaHttpService.isSongAnchor()
                if (response is ApiResult.Success) {
                    response.value.data?.let { liveData.updateAndNotify(it) }
                } else {
                    liveData.updateAndNotify(false)
                }
            }
        }
    }

    /**
     * Same preconditions as startGame; gameId and currentRound both come from one manager read, so
     * the round sent belongs to the game id sent.
     */
    override fun grabMic(): LiveData<ApiResult<BaseResponse<Any>>> {
        val resultData = ObservableLiveData<ApiResult<BaseResponse<Any>>>()
        viewModelScope.launch {
            val gameInfo = getEldeViaManager().getCurrentGameInfo()
            val gameId = gameInfo?.gameId
            if (gameId == null) {
                resultData.updateAndNotify(ApiResult.Failure(EldeViaGameException()))
                return@launch
            }
            val uid = RoomModule.getRoomId()?.toLongOrNull()
            if (uid == null || uid == 0L) {
                resultData.updateAndNotify(ApiResult.Failure(EldeViaGameException()))
                return@launch
            }
            val currentRound = gameInfo.currentRound
            val response = eldeViaHttpService.joinEldeVia(
                EldeViaReq(
                    gameId = gameId,
                    uid = uid,
                    currentRound = currentRound
                )
            )
            resultData.updateAndNotify(response)
        }
        return resultData
    }

    /**
     * Reverses init by dropping the network subscription and the manager listener, so neither
     * calls into a cleared view model.
     */
    override fun onCleared() {
        super.onCleared()
        App.instance.networkService.unSubscribe(resultListener)
        getEldeViaManager().removeListener(this)
    }

    override fun onCountdown(roomId: Long?) {
        roomIdLive.updateAndNotify(roomId)
    }

    /**
     * Records every non-null gameId before publishing the info, so later result notifies for that
     * game can pass resultListener.accept. For example, after a config with gameId "g1", a notify
     * for "g1" in this room is accepted.
     */
    override fun onConfigUpdate(info: EldeViaGameInfo?) {
        info?.gameId?.let { grabbedGameIds.add(it) }
        emitValue(currentGameInfoLive, info, false)
    }

    override fun onStatusChanged(status: EldeViaGameStatus) {
        emitValue(getGameStatusLiveData(), status, false)
    }

    /**
     * Removes the local seat entry only when wheatIndex is non-null, then passes micIndex to the
     * manager with null as the second argument.
     */
    override fun onMicLeft(micIndex: String?, wheatIndex: Int?) {
        wheatIndex?.let { EldeViaLocalService.removeMicSeat(it) }
        getEldeViaManager().notifyMicLeft(micIndex, null)
    }

    /**
     * Publishes the current user's info and the per-seat map from one callback, so both LiveData
     * fields update together.
     */
    override fun onUserInfoChanged(
        userInfo: UserIxsaTecInfo?,
        micSeatGameInfo: Map<Int, UserIxsaTecInfo>
    ) {
        emitValue(getUserGameInfoLiveData(), userInfo, false)
        emitValue(getMicSeatGameInfosLiveData(), micSeatGameInfo, false)
    }

    override fun getCurrentGameInfo(): EldeViaGameInfo? = getEldeViaManager().getCurrentGameInfo()

    fun getConfigLiveData(): MutableLiveData<EldeViaGameInfo> {
        return currentGameInfoLive
    }

    override fun getMicSeatGameInfosLiveData(): MutableLiveData<Map<Int, UserIxsaTecInfo>> {
        return micSeatGameInfosLive
    }

    override fun getRefreshTriggerLiveData(): MutableLiveData<Unit> {
        return refreshTriggerLive
    }

    /**
     * Lazy, so the API service is fetched from networkService on first use rather than at
     * construction.
     */
    private val eldeViaHttpService by lazy {
        App.instance.networkService.getService(EldeViaApi::class.java)
    }

    private val gameStatusLive = MutableLiveData<EldeViaGameStatus>()

    private val currentGameInfoLive = MutableLiveData<EldeViaGameInfo>()

    private val roomIdLive = MutableLiveData<Long>()

    private val micSeatGameInfosLive = MutableLiveData<Map<Int, UserIxsaTecInfo>>()

    private val userGameInfoLive = MutableLiveData<UserIxsaTecInfo>()

    private val refreshTriggerLive = MutableLiveData<Unit>()

    /**
     * Game ids seen through onConfigUpdate. Entries are added and not removed in this class, so
     * results for any game announced earlier in this view model's life still pass.
     */
    private var grabbedGameIds: MutableSet<String> = mutableSetOf()

    private val gameResultLive = EventLiveData<EldeViaResultNotify>()

    /**
     * Subscribed in init under the event key below; accept runs before onEvent, and onEvent only
     * forwards to postGameResult.
     */
    private val resultListener = object : EventListener<EldeViaResultNotify> {
        override fun getEventKey(): String = "GAME_MIC_GRAB_RESULT_LIST"

        // Only results for the current room and a game announced to this view model pass.
        override fun accept(data: EldeViaResultNotify?): Boolean {
            val notify = data ?: return false
            val currentUid = RoomModule.getRoomId()?.toLongOrNull() ?: return false
            // A notify is accepted only when its roomId equals RoomModule.getRoomId()?.toLongOrNull(); a null
            // uid rejects it on the line above.
            if (notify.roomId != currentUid) return false
            // A notify whose gameId never came through onConfigUpdate is logged and dropped.
            if (!grabbedGameIds.contains(notify.gameId)) {
                AppLogger.logErrorText(
                    "tag_mic_grab",
                    "onGameOverResultNotify return, for gameId(${notify.gameId}) is too old!!!"
                )
                return false
            }
            return true
        }

        override fun onEvent(data: EldeViaResultNotify) {
            postGameResult(data)
        }
    }

    /**
     * Declared after all properties. Kotlin runs property initializers and init blocks in
     * declaration order, so resultListener, grabbedGameIds and the LiveData fields already exist
     * when subscribing and registering could trigger callbacks.
     */
    init {
        App.instance.networkService.subscribe(resultListener)
        getEldeViaManager().addListener(this)
    }
}
