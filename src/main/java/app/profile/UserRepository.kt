/*
 * Declares the user profile operations as observables. Most calls return LiveData wrapping
 * ApiResult, so each result carries success or failure. hasProfile, isUidBlocked and
 * isProfileReady instead return plain Boolean LiveData, and saveUserInfo and evictUser return
 * nothing to the caller.
 */
package app.profile

import androidx.lifecycle.LiveData
import com.lanlatix.weparty.module.medal.data.UserMedalsWallRes
import com.lanlatix.weparty.module.profile.data.GifAvatarHadReview
import com.lanlatix.weparty.module.profile.data.GifAvatarLastLevel
import com.lanlatix.weparty.module.profile.data.LeftFreeTimeRes
import com.lanlatix.weparty.module.profile.data.GifFreeTimeType
import com.lanlatix.weparty.module.profile.data.RegionUserRes
import com.lanlatix.weparty.module.profile.data.UserAttr
import com.lanlatix.weparty.module.profile.data.UserInfo
import com.lanlatix.weparty.module.profile.data.UserPrivilegeInfo
import platform.ApiResult

interface UserRepository {

    fun getCurrentProfile(): LiveData<ApiResult<UserPrivilegeInfo>>

    fun getCachedLong(type: Long): LiveData<ApiResult<Long>>

    fun getCurrentUserInfo(): LiveData<ApiResult<UserInfo>>

    fun checkNick(nick: String): LiveData<ApiResult<Boolean>>

    fun hasProfile(): LiveData<Boolean>

    fun saveUserInfo(data: UserInfo)

    /**
     * purge defaults to true and stats to null, so a call with only an id uses both defaults.
     */
    fun getUidUserInfo(
        id: Long,
        purge: Boolean = true,
        stats: Set<UserAttr>? = null
    ): LiveData<ApiResult<UserInfo>>

    fun evictUser(id: Long)

    fun getUidRelations(): LiveData<ApiResult<Map<Long, Long>>>

    /**
     * Unlike getUidUserInfo, purge has no default here and must always be passed. The result is a
     * Map keyed by Long.
     */
    fun getUsersInfoByUid(
        ids: Set<Long>,
        purge: Boolean,
        extras: Set<UserAttr>? = null
    ): LiveData<ApiResult<Map<Long, UserInfo>>>

    fun isUidBlocked(token: Long): LiveData<Boolean>

    fun isProfileReady(): LiveData<Boolean>

    /**
     * The ApiResult value is nullable, so callers must handle a result that carries no data.
     */
    fun getGifFreeTime(tier: GifFreeTimeType): LiveData<ApiResult<GifAvatarHadReview?>>

    /**
     * flags is nullable, so callers may pass null.
     */
    fun getRegionUser(flags: Long?): LiveData<ApiResult<RegionUserRes>>

    fun getMyUserInfo(): LiveData<ApiResult<UserInfo>>

    /** The user's medal wall: from the cache when [cache], with every medal when [showAll]. */
    fun getMedalWall(uid: Long, cache: Boolean, showAll: Boolean): LiveData<ApiResult<UserMedalsWallRes>>

    /** Whether the current user has the lady privilege, once checked. */
    fun getOnlineLiveData(): LiveData<ApiResult<Boolean>>

    /** The levels that dynamic avatars take, from the global config. */
    fun getLikeYouListLiveData(): LiveData<GifAvatarLastLevel>

    fun getUserInfo(id: Long): LiveData<ApiResult<UserInfo>>

    /**
     * Like getGifFreeTime, this takes a GifFreeTimeType, and its ApiResult value may be null.
     */
    fun getGifFreeTimeConfig(region: GifFreeTimeType): LiveData<ApiResult<LeftFreeTimeRes?>>

}
