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
import platform.Result2

interface UserRepository {

    fun getCurrentProfile(): LiveData<Result2<UserPrivilegeInfo>>

    fun getCachedLong(type: Long): LiveData<Result2<Long>>

    fun getCurrentUserInfo(): LiveData<Result2<UserInfo>>

    fun checkNick(nick: String): LiveData<Result2<Boolean>>

    fun hasProfile(): LiveData<Boolean>

    fun saveUserInfo(data: UserInfo)

    /**
     * purge defaults to true and stats to null, so a call with only an id uses both defaults.
     */
    fun getUidUserInfo(
        id: Long,
        purge: Boolean = true,
        stats: Set<UserAttr>? = null
    ): LiveData<Result2<UserInfo>>

    fun evictUser(id: Long)

    fun getUidRelations(): LiveData<Result2<Map<Long, Long>>>

    /**
     * Unlike getUidUserInfo, purge has no default here. The ids are a Set, so duplicates collapse,
     * and the results come back keyed by Long.
     */
    fun getUsersInfoByUid(
        ids: Set<Long>,
        purge: Boolean,
        extras: Set<UserAttr>? = null
    ): LiveData<Result2<Map<Long, UserInfo>>>

    fun isUidBlocked(token: Long): LiveData<Boolean>

    fun isProfileReady(): LiveData<Boolean>

    fun getGifFreeTime(tier: GifFreeTimeType): LiveData<Result2<GifAvatarHadReview?>>

    /**
     * flags is nullable, so callers may pass null.
     */
    fun getRegionUser(flags: Long?): LiveData<Result2<RegionUserRes>>

    fun getMyUserInfo(): LiveData<Result2<UserInfo>>

    /** The user's medal wall: from the cache when [cache], with every medal when [showAll]. */
    fun getMedalWall(uid: Long, cache: Boolean, showAll: Boolean): LiveData<Result2<UserMedalsWallRes>>

    /** Whether the current user has the lady privilege, once checked. */
    fun getOnlineLiveData(): LiveData<Result2<Boolean>>

    /** The levels that dynamic avatars take, from the global config. */
    fun getLikeYouListLiveData(): LiveData<GifAvatarLastLevel>

    fun getUserInfo(id: Long): LiveData<Result2<UserInfo>>

    fun getGifFreeTimeConfig(region: GifFreeTimeType): LiveData<Result2<LeftFreeTimeRes?>>

}
