/*
 * Exposes follow, fan, blacklist and recommendation data as LiveData, fetching it through
 * followManager or through followHttpService, a UserRelationApi client made by HttpClient. Most
 * list and info fetches unwrap a response whose inner data may be null, and post a
 * NetworkResDataNullError failure in that case, so observers see Success only with a payload.
 * Methods such as followUser, deleteBlackList and getLocalFollow return a new ObservableLiveData
 * per call instead of a shared field. The instance registers itself with followManager in init and
 * is removed again in onCleared; between the two, onSeqStateChanged pushes every reported follow
 * change into followStateLiveData and userFollowedLiveData.
 */
package com.lanlatix.weparty.follow.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lanlatix.frame.mvvm.livedata.ObservableLiveData
import com.lanlatix.frame.mvvm.viewmodel.BaseViewModel
import com.lanlatix.frame.network.data.NetworkResDataNullError
import com.lanlatix.frame.statistics.CommonEventValue
import com.lanlatix.weparty.follow.manager.followManager
import com.lanlatix.weparty.follow.manager.getFollowManager
import com.lanlatix.weparty.module.anchor.data.FromScene
import com.lanlatix.weparty.module.follow.data.FollowOpFrom
import com.lanlatix.weparty.module.follow.stat.FollowStatEvent
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.profile.data.UserInfo
import com.lanlatix.weparty.network.HttpClient
import follow.model.FollowInfoRes
import follow.model.NewFan
import follow.model.UserFanInfo
import follow.model.UserFollowingInfo
import app.network.ErrorMapper.mapError as mapFollowError
import activities.callback.ActivitySeqCallback as IFollowListener
import followvm.IFollowViewModel
import kotlinx.coroutines.launch
import app.network.response.BaseResponse
import user.relation.UserRelationApi
import platform.ApiResult as Result

class FollowViewModel : BaseViewModel(), IFollowViewModel, IFollowListener {
    /**
     * Private mutable backing for followStateLiveData; only onSeqStateChanged and syncFollow write
     * to it.
     */
    private val _followStateLiveData = MutableLiveData<Result<Pair<Long, Boolean>>>()
    /**
     * Shared by getMyFollowInfo and getUserFollowInfo, so the uid in the pair tells an observer
     * whose info arrived.
     */
    override val followInfoLiveData: LiveData<Result<Pair<Long, FollowInfoRes>>> = MutableLiveData()
    override val followListLiveData: LiveData<Result<List<UserFollowingInfo>>> = MutableLiveData()
    override val fansListLiveData: LiveData<Result<List<UserFanInfo>>> = MutableLiveData()
    override val showNewFansLiveData: LiveData<Result<Boolean>> = MutableLiveData()
    override val recommendFollowLiveData: LiveData<Result<List<UserInfo>>> = MutableLiveData()
    override val followUsersLiveData: LiveData<Result<List<Boolean>>> = MutableLiveData()
    override val userFollowedLiveData: LiveData<Result<Pair<Long, Boolean>>> = MutableLiveData()
    override val blackListLiveData: LiveData<Result<List<NewFan>>> = MutableLiveData()
    val newFansListLiveData: LiveData<Result<List<UserFanInfo>>> = MutableLiveData()

    /**
     * Created on first use, so the client is built only once a method that calls the service runs.
     */
    private val followHttpService by lazy { HttpClient.create(UserRelationApi::class.java) }

    init {
        // Makes this instance receive onSeqStateChanged calls; onCleared undoes it with
        // removeListener.
        followManager.addListener(this)
    }

    override val followStateLiveData: LiveData<Result<Pair<Long, Boolean>>>
        get() = _followStateLiveData

    override fun getBlackList() {
        viewModelScope.launch {
            when (val result = followManager.getBlacklist()) {
                is Result.Success -> {
                    // result.data is the response wrapper and its data field may be null; a
                    // Success with no payload is posted as a failure rather than as an empty
                    // success.
                    val data = result.data.data
                    if (data == null) {
                        blackListLiveData.send(Result.Failure(NetworkResDataNullError()))
                    } else {
                        blackListLiveData.send(Result.Success(data))
                    }
                }
                is Result.Failure -> blackListLiveData.send(result)
            }
        }
    }

    override fun getMyFollowInfo() {
        viewModelScope.launch {
            // Asks the service directly, not followManager, for the current user's own follow
            // info.
            when (val result = followHttpService.getFollowInfo()) {
                is Result.Success -> {
                    val data = result.data.data
                    if (data == null) {
                        followInfoLiveData.postMainLiveData(Result.Failure(NetworkResDataNullError()), false)
                    } else {
                        // Tagged with the current uid from ProfileModule so it can be told apart
                        // from getUserFollowInfo results on the same LiveData.
                        followInfoLiveData.postMainLiveData(Result.Success(ProfileModule.getCurrentUid() to data), false)
                    }
                }
                is Result.Failure -> followInfoLiveData.postMainLiveData(Result.Failure(result.error), false)
            }
        }
    }

    override fun deleteBlackList(uid: Long): LiveData<Result<Any>> {
        val liveData = ObservableLiveData<Result<Any>>()
        viewModelScope.launch {
            // The manager's result, success or failure, goes out unchanged; the caller must
            // observe the returned LiveData to see it.
            liveData.send(followManager.delBlacklist(uid))
        }
        return liveData
    }

    override fun getFollowList() {
        viewModelScope.launch {
            when (val result = followManager.getFollowList()) {
                is Result.Success -> {
                    val data = result.data.data
                    if (data == null) {
                        followListLiveData.send(Result.Failure(NetworkResDataNullError()))
                    } else {
                        followListLiveData.send(Result.Success(data))
                    }
                }
                is Result.Failure -> followListLiveData.send(result)
            }
        }
    }

    override fun followUser(
        uid: Long,
        from: FollowOpFrom,
        scene: FromScene,
        followInRoom: Long?
    ): LiveData<Result<Any>> {
        val liveData = ObservableLiveData<Result<Any>>()
        viewModelScope.launch {
            // Unlike unFollowUser, failures pass through mapFollowError before being sent;
            // followUserInner has already sent the stat event either way.
            when (val result = followUserInner(uid, from, scene, followInRoom)) {
                is Result.Success -> liveData.send(result)
                is Result.Failure -> liveData.send(Result.Failure(mapFollowError(result.error)))
            }
        }
        return liveData
    }

    public override fun onCleared() {
        super.onCleared()
        followManager.removeListener(this)
    }

    override fun getShowNewFans() {
        viewModelScope.launch {
            when (val result = followHttpService.showNewFans()) {
                is Result.Success -> {
                    val data = result.data.data
                    if (data == null) {
                        showNewFansLiveData.send(Result.Failure(NetworkResDataNullError()))
                    } else {
                        showNewFansLiveData.send(Result.Success(data))
                    }
                }
                is Result.Failure -> showNewFansLiveData.send(result)
            }
        }
    }

    override fun followUsers(uidSet: Set<Long>, from: FollowOpFrom, scene: FromScene, followInRoom: Long?) {
        viewModelScope.launch {
            // Follows run one after another in the set's iteration order, each firing its own stat
            // event through followUserInner, and failures shrink to false, so uids {7, 9} with
            // only 9 failing give [true, false]; the list is always posted as Success, and an
            // empty set gives an empty list.
            val results = uidSet.map { uid -> followUserInner(uid, from, scene, followInRoom) is Result.Success }
            followUsersLiveData.send(Result.Success(results))
        }
    }

    override fun onSeqStateChanged(uid: Long, isFollow: Boolean) {
        // Called by followManager for every follow change it reports. The change is posted as a
        // uid-to-state pair, also to the checked state that a user's page shows.
        _followStateLiveData.postMainLiveData(Result.Success(uid to isFollow), false)
        userFollowedLiveData.postMainLiveData(Result.Success(uid to isFollow), false)
    }

    override fun getRecommendFollow(gender: Int) {
        viewModelScope.launch {
            when (val result = followHttpService.getRecommendUsers(gender)) {
                is Result.Success -> {
                    val data = result.data.data
                    if (data == null) {
                        recommendFollowLiveData.send(Result.Failure(NetworkResDataNullError()))
                    } else {
                        // Keeps only each entry's userInfo, dropping the rest of the
                        // recommendation wrapper.
                        val newData = data.map { it.userInfo }
                        recommendFollowLiveData.send(Result.Success(newData))
                    }
                }
                is Result.Failure -> recommendFollowLiveData.send(result)
            }
        }
    }

    override fun unFollowUser(uid: Long, from: FollowOpFrom): LiveData<Result<Any>> {
        val liveData = ObservableLiveData<Result<Any>>()
        viewModelScope.launch {
            // Same manager call as a follow but with false, a fixed INITIATIVE_FOLLOW scene and no
            // room; no stat event is sent and the error is not mapped, unlike followUser.
            liveData.send(followManager.follow(uid, false, from, FromScene.INITIATIVE_FOLLOW, null))
        }
        return liveData
    }

    override fun getLocalFollow(uid: Long): LiveData<Boolean> {
        val liveData = ObservableLiveData<Boolean>()
        viewModelScope.launch {
            // Reads only followCache with no network call; comparing with true makes a uid missing
            // from the cache read as not followed.
            liveData.send(followManager.followCache.get(uid) == true)
        }
        return liveData
    }

    override fun getFansList() {
        viewModelScope.launch {
            when (val result = followHttpService.getFans()) {
                is Result.Success -> {
                    val data = result.data.data
                    if (data == null) {
                        fansListLiveData.send(Result.Failure(NetworkResDataNullError()))
                    } else {
                        fansListLiveData.send(Result.Success(data))
                    }
                }
                is Result.Failure -> fansListLiveData.send(result)
            }
        }
    }

    override fun batchGetFollowInfo(uids: Set<Long>, needRemote: Boolean): LiveData<Map<Long, Boolean>> {
        val liveData = ObservableLiveData<Map<Long, Boolean>>()
        viewModelScope.launch {
            // The flag passed to the manager is the negation of needRemote; any non-Success result
            // becomes an empty map, so a failure looks the same as no entries.
            liveData.send((followManager.getFollows(uids, !needRemote) as? Result.Success)?.data.orEmpty())
        }
        return liveData
    }

    /** Fetches whether the user follows [uid] from the server and posts it in [followStateLiveData]. */
    fun syncFollow(uid: Long) {
        viewModelScope.launch {
            // A failure is dropped here and nothing is posted, whereas isUserFollowed sends it on.
            val result = followManager.getFollow(uid, false)
            if (result is Result.Success) _followStateLiveData.postMainLiveData(Result.Success(uid to result.data), false)
        }
    }

    override fun isUserFollowed(uid: Long) {
        viewModelScope.launch {
            // userFollowedLiveData also receives changes from onSeqStateChanged, so observers get
            // both this answer and later follow changes for any uid.
            when (val result = followManager.getFollow(uid, false)) {
                is Result.Success -> userFollowedLiveData.send(Result.Success(uid to result.data))
                is Result.Failure -> userFollowedLiveData.send(result)
            }
        }
    }

    override fun getUserFollowInfo(uid: Long) {
        viewModelScope.launch {
            // Same unwrapping as getMyFollowInfo, but keyed by the requested uid instead of the
            // current one.
            when (val result = followHttpService.getFollowInfo(uid)) {
                is Result.Success -> {
                    val data = result.data.data
                    if (data == null) {
                        followInfoLiveData.postMainLiveData(Result.Failure(NetworkResDataNullError()), false)
                    } else {
                        followInfoLiveData.postMainLiveData(Result.Success(uid to data), false)
                    }
                }
                is Result.Failure -> followInfoLiveData.postMainLiveData(Result.Failure(result.error), false)
            }
        }
    }

    // Follows the user and reports a follow stat event with the outcome.
    private suspend fun followUserInner(
        uid: Long,
        from: FollowOpFrom,
        scene: FromScene,
        followInRoom: Long?
    ): Result<BaseResponse<Any>> {
        // The stat event is built after the follow returns so it can carry the outcome.
        val result = followManager.follow(uid, true, from, scene, followInRoom)
        val event = FollowStatEvent(FollowStatEvent.Action.FOLLOW)
        event.opUid.set(uid)
        event.source.set(from.from)
        result to (if (result is Result.Success) CommonEventValue.Result.SUCCESS else CommonEventValue.Result.FAILED)
        if (result is Result.Failure) {
            event.error.set(result.error.statError)
        }
        // Sent on success and failure alike; the raw result is returned so followUser can map its
        // error and followUsers can reduce it to a boolean.
        event.send()
        return result
    }

    fun unFollowUser(uid: Long, from: FollowOpFrom, liveData: ObservableLiveData<Result<Any?>>) {
        viewModelScope.launch {
            val result = getFollowManager().follow(uid, false, from, FromScene.INITIATIVE_FOLLOW, null)
            if (result is Result.Success) {
                // Whichever branch runs, the caller's LiveData gets the manager's result
                // unchanged.
                liveData.send(result)
            } else if (result is Result.Failure) {
                liveData.send(result)
            }

            // The UN_FOLLOW event is built and reported only after the result has been sent to the
            // caller's LiveData.
            val es = FollowStatEvent(FollowStatEvent.Action.UN_FOLLOW).apply {
                opUid.set(uid)
                source.set(from.from)
            }
            result to (if (result is Result.Success) CommonEventValue.Result.SUCCESS else CommonEventValue.Result.FAILED)

            // Only a failure carries an error, so error stays unset on success.
            if (result is Result.Failure) {
                es.error.set(result.error.statError)
            }

            // Reported with reportNow, whereas followUserInner uses send for its event.
            es.reportNow()
        }
    }
}
