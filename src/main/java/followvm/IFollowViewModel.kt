package followvm

import androidx.lifecycle.LiveData
import com.lanlatix.weparty.module.anchor.data.FromScene
import com.lanlatix.weparty.module.follow.data.FollowOpFrom
import com.lanlatix.weparty.module.profile.data.UserInfo
import follow.model.FollowInfoRes
import follow.model.NewFan
import follow.model.UserFanInfo
import follow.model.UserFollowingInfo
import platform.Result2

/** The follow view model's requests and the LiveData that their results arrive on. */
interface IFollowViewModel {
    val followStateLiveData: LiveData<Result2<Pair<Long, Boolean>>>
    val followInfoLiveData: LiveData<Result2<Pair<Long, FollowInfoRes>>>
    val followListLiveData: LiveData<Result2<List<UserFollowingInfo>>>
    val fansListLiveData: LiveData<Result2<List<UserFanInfo>>>
    val showNewFansLiveData: LiveData<Result2<Boolean>>
    val recommendFollowLiveData: LiveData<Result2<List<UserInfo>>>
    val followUsersLiveData: LiveData<Result2<List<Boolean>>>
    val userFollowedLiveData: LiveData<Result2<Pair<Long, Boolean>>>
    val blackListLiveData: LiveData<Result2<List<NewFan>>>

    fun getBlackList()
    fun getMyFollowInfo()
    fun deleteBlackList(uid: Long): LiveData<Result2<Any>>
    fun getFollowList()
    fun followUser(uid: Long, from: FollowOpFrom, scene: FromScene, followInRoom: Long?): LiveData<Result2<Any>>
    fun getShowNewFans()
    fun followUsers(uidSet: Set<Long>, from: FollowOpFrom, scene: FromScene, followInRoom: Long?)
    fun getRecommendFollow(gender: Int)
    fun unFollowUser(uid: Long, from: FollowOpFrom): LiveData<Result2<Any>>
    fun getLocalFollow(uid: Long): LiveData<Boolean>
    fun getFansList()
    fun batchGetFollowInfo(uids: Set<Long>, needRemote: Boolean): LiveData<Map<Long, Boolean>>
    fun isUserFollowed(uid: Long)
    fun getUserFollowInfo(uid: Long)
}
