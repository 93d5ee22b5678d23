package com.lanlatix.weparty.module.profile

import androidx.lifecycle.ViewModelStoreOwner
import com.lanlatix.frame.aab.BaseService
import com.lanlatix.weparty.module.profile.data.UserAttr
import com.lanlatix.weparty.module.profile.data.UserInfo
import com.lanlatix.weparty.module.profile.decorate.data.DecorType
import decor.model.DecorItem
import platform.ApiResult
import app.profile.DecorRepository
import app.profile.NameProvider
import app.profile.PairedListProvider
import app.profile.UserRepository
import app.labels.UserLabel

/**
 * Network-backed lookups are suspend functions that return ApiResult. The plain getters answer
 * directly and return null when they have nothing to give.
 */
interface IProfileService : BaseService<IProfileService> {

    fun getCurrentUid(): Long

    fun getSelfUserInfo(): UserInfo?

    fun getUserInfo(uid: Long): UserInfo?

    fun saveUserInfo(userInfo: UserInfo)

    suspend fun checkLoginState(): Boolean

    suspend fun getUserInfoByUid(uid: Long, refresh: Boolean = true, attrs: Set<UserAttr>? = null): ApiResult<UserInfo>

    suspend fun getUsersInfoByUid(uids: Set<Long>, refresh: Boolean = true, attrs: Set<UserAttr>? = null): ApiResult<Map<Long, UserInfo>>

    suspend fun getUsersInfoBySids(sids: List<Long>, attrs: Set<UserAttr>? = null): ApiResult<List<UserInfo>>

    suspend fun fetchUserLevels(uids: Set<Long>): ApiResult<Map<Long, Long>>

    suspend fun fetchUserPropList(uid: Long): ApiResult<List<UserLabel>>

    suspend fun getUserConfig(uid: Long, type: DecorType, needUpdate: Boolean = false): ApiResult<DecorItem?>

    suspend fun getUserDecorations(uid: Long, types: Set<DecorType>, needUpdate: Boolean): ApiResult<Map<DecorType, DecorItem>>

    suspend fun fetchUsersDecor(uids: Set<Long>, type: DecorType, needUpdate: Boolean): ApiResult<Map<Long, DecorItem>>

    suspend fun fetchDecorations(type: DecorType, typeData: String): ApiResult<Map<DecorType, DecorItem>>

    suspend fun checkDecorOwned(uid: Long, type: DecorType): ApiResult<Boolean>

    suspend fun setAutoRefresh(enabled: Boolean)

    /** The owner's profile view model; null while the module is not loaded. */
    fun observeUserState(owner: ViewModelStoreOwner): UserRepository?

    /** The owner's view model of users' decorations. */
    fun observeUserInfoFlow(owner: ViewModelStoreOwner): DecorRepository?

    /** The owner's view model of country names. */
    fun observeUserDecor(owner: ViewModelStoreOwner): NameProvider?

    fun observeFollowState(owner: ViewModelStoreOwner): PairedListProvider?

    fun checkUsersFollowed(uids: Set<Long>): Map<Long, Boolean>

    fun updateFollowState(uid: Long, isFollowed: Boolean)

    fun formatDisplayId(countryCode: String): String

    fun resolveAvatarUrl(countryCode: String): String

    fun setUserExtras(uid: Long, configMap: Map<Int, String>)

    fun reportUserInfo(country: String, region: String, countryFlag: String)

    fun reportPhoneModel(scene: Int)

    fun setPageMode(pageMode: Int)

    /** Whether the user has the automatic translation of private messages on. */
    fun isAutoTranslateOpen(): Boolean
}
