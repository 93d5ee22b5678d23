package com.lanlatix.weparty.module.profile

import androidx.lifecycle.ViewModelStoreOwner
import com.lanlatix.frame.aab.BaseService
import com.lanlatix.weparty.module.profile.data.UserAttr
import com.lanlatix.weparty.module.profile.data.UserInfo
import com.lanlatix.weparty.module.profile.decorate.data.DecorType
import decor.model.DecorItem
import platform.Result2
import app.profile.DecorRepository
import app.profile.NameProvider
import app.profile.PairedListProvider
import app.profile.UserRepository
import userprop.UserProp

/**
 * Network-backed lookups are suspend functions that return Result2. The plain getters answer
 * directly and return null when they have nothing to give.
 */
interface IProfileService : BaseService<IProfileService> {

    fun formatDisplayId(displayId: String): String

    suspend fun checkDecorOwned(decorId: Long, decorType: DecorType): Result2<Boolean>

    fun setAdditionalInfo(uid: Long, data: Map<Int, String>)

    fun resolvePhotoUrl(photoId: String): String

    fun checkUsersFollowed(uids: Set<Long>): Map<Long, Boolean>

    fun reportUserInfo(key: String, value: String, text: String)

    fun updateFollowState(uid: Long, isFollowing: Boolean)

    fun setPageMode(pageMode: Int)

    /**
     * Each observer is tied to the given lifecycle owner and may return null, so callers must
     * handle a missing provider.
     */
    fun observeFollowState(owner: ViewModelStoreOwner): PairedListProvider?

    fun observeUserInfoFlow(owner: ViewModelStoreOwner): DecorRepository?

    fun observeUserState(owner: ViewModelStoreOwner): UserRepository?

    fun observeUserDecor(owner: ViewModelStoreOwner): NameProvider?

    suspend fun checkLoginState(): Boolean

    suspend fun fetchUserDecorators(decorType: DecorType, uid: String): Result2<Map<DecorType, DecorItem>?>

    suspend fun fetchUserLevels(uidList: Set<Long>): Result2<Map<Long, Long>?>

    suspend fun fetchUserProps(uid: Long): Result2<List<UserProp>?>

    suspend fun fetchUsersDecorators(uids: Set<Long>, decorType: DecorType, equipped: Boolean): Result2<Map<Long, DecorItem?>?>

    suspend fun getUserConfig(uid: Long, decorType: DecorType, refresh: Boolean = false): Result2<DecorItem?>

    /**
     * The Result2 payload is nullable, so callers must handle both a failed result and a
     * successful result that holds no UserInfo.
     */
    suspend fun getUserInfoByUid(uid: Long, autoFetch: Boolean = true, attrs: Set<UserAttr>? = null): Result2<UserInfo?>

    suspend fun getUsersInfoBySids(sids: List<Long>, attrs: Set<UserAttr>? = null): Result2<List<UserInfo>?>

    suspend fun getUsersDecorators(uid: Long, decorTypes: Set<DecorType>, showType: Boolean): Result2<Map<DecorType, DecorItem?>?>

    /**
     * Results are keyed by uid with nullable values, so a uid can be present in the map without
     * any UserInfo.
     */
    suspend fun getUsersInfoByUid(uids: Set<Long>, loadData: Boolean = true, attrs: Set<UserAttr>? = null): Result2<Map<Long, UserInfo?>?>

    suspend fun setAutoRefresh(enabled: Boolean)

    fun setUserInfo(userInfo: UserInfo)

    fun getCurrentUid(): Long

    fun getUserInfo(uid: Long): UserInfo?

    fun getSelfUserInfo(): UserInfo?
}
