package app.profile

import androidx.lifecycle.SSs5SSS55S_2
import com.lanlatix.weparty.module.profile.data.GifAvatarHadReview
import com.lanlatix.weparty.module.profile.data.GifFreeTimeConfig
import com.lanlatix.weparty.module.profile.data.GifFreeTimeType
import com.lanlatix.weparty.module.profile.data.RegionUserRes
import com.lanlatix.weparty.module.profile.data.UserAttr
import com.lanlatix.weparty.module.profile.data.UserInfo
import com.lanlatix.weparty.module.profile.data.UserPrivilegeInfo
import platform.Result2

interface UserRepository {

    fun getCurrentProfile(): SSs5SSS55S_2<Result2<UserPrivilegeInfo>>

    fun getCachedLong(type: Long): SSs5SSS55S_2<Result2<Long>>

    fun getCurrentUserInfo(): SSs5SSS55S_2<Result2<UserInfo>>

    fun checkNick(nick: String): SSs5SSS55S_2<Result2<Boolean>>

    fun hasProfile(): SSs5SSS55S_2<Boolean>

    fun saveUserInfo(data: UserInfo)

    /**
     * purge defaults to true and stats to null, so a call with only an id uses both defaults.
     */
    fun getUidUserInfo(
        id: Long,
        purge: Boolean = true,
        stats: Set<UserAttr>? = null
    ): SSs5SSS55S_2<Result2<UserInfo>>

    fun evictUser(id: Long)

    fun getUidRelations(): SSs5SSS55S_2<Result2<Map<Long, Long>>>

    /**
     * Unlike getUidUserInfo, purge has no default here. The ids are a Set, so duplicates collapse,
     * and the results come back keyed by Long.
     */
    fun getUsersInfoByUid(
        ids: Set<Long>,
        purge: Boolean,
        extras: Set<UserAttr>? = null
    ): SSs5SSS55S_2<Result2<Map<Long, UserInfo>>>

    fun isUidBlocked(token: Long): SSs5SSS55S_2<Boolean>

    fun isProfileReady(): SSs5SSS55S_2<Boolean>

    fun getGifFreeTime(tier: GifFreeTimeType): SSs5SSS55S_2<Result2<GifAvatarHadReview>>

    /**
     * flags is nullable, so callers may pass null.
     */
    fun getRegionUser(flags: Long?): SSs5SSS55S_2<Result2<RegionUserRes>>

    fun getMyUserInfo(): SSs5SSS55S_2<Result2<UserInfo>>

    fun getUserInfo(id: Long): SSs5SSS55S_2<Result2<UserInfo>>

    fun getGifFreeTimeConfig(region: GifFreeTimeType): SSs5SSS55S_2<Result2<GifFreeTimeConfig>>

}
