/*
 * Declares the follow view model's requests. Most return nothing and publish their ApiResult on
 * one of the shared LiveData properties, so every observer of that property sees each result.
 * deleteBlackList, followUser and unFollowUser instead return a LiveData for that single call.
 */
package followvm

import androidx.lifecycle.LiveData
import com.lanlatix.weparty.module.anchor.data.FromScene
import com.lanlatix.weparty.module.follow.data.FollowOpFrom
import com.lanlatix.weparty.module.profile.data.UserInfo
import follow.model.FollowInfoRes
import follow.model.NewFan
import follow.model.UserFanInfo
import follow.model.UserFollowingInfo
import platform.ApiResult

/** The follow view model's requests and the LiveData that their results arrive on. */
interface IFollowViewModel {
    val followStateLiveData: LiveData<ApiResult<Pair<Long, Boolean>>>
    val followInfoLiveData: LiveData<ApiResult<Pair<Long, FollowInfoRes>>>
    val followListLiveData: LiveData<ApiResult<List<UserFollowingInfo>>>
    val fansListLiveData: LiveData<ApiResult<List<UserFanInfo>>>
    val showNewFansLiveData: LiveData<ApiResult<Boolean>>
    val recommendFollowLiveData: LiveData<ApiResult<List<UserInfo>>>
    val followUsersLiveData: LiveData<ApiResult<List<Boolean>>>
    val userFollowedLiveData: LiveData<ApiResult<Pair<Long, Boolean>>>
    val blackListLiveData: LiveData<ApiResult<List<NewFan>>>

    fun getBlackList()
    fun getMyFollowInfo()
    fun deleteBlackList(uid: Long): LiveData<ApiResult<Any>>
    fun getFollowList()
    fun followUser(uid: Long, from: FollowOpFrom, scene: FromScene, followInRoom: Long?): LiveData<ApiResult<Any>>
    fun getShowNewFans()
    /**
     * Unlike followUser it returns nothing; uidSet being a Set means no uid is passed twice.
     */
    fun followUsers(uidSet: Set<Long>, from: FollowOpFrom, scene: FromScene, followInRoom: Long?)
    fun getRecommendFollow(gender: Int)
    fun unFollowUser(uid: Long, from: FollowOpFrom): LiveData<ApiResult<Any>>
    /**
     * Plain Boolean with no ApiResult, so this LiveData carries no failure state.
     */
    fun getLocalFollow(uid: Long): LiveData<Boolean>
    fun getFansList()
    /**
     * Returns a Map<Long, Boolean> without an ApiResult wrapper, so no failure reaches the caller
     * through it.
     */
    fun batchGetFollowInfo(uids: Set<Long>, needRemote: Boolean): LiveData<Map<Long, Boolean>>
    fun isUserFollowed(uid: Long)
    fun getUserFollowInfo(uid: Long)
}
