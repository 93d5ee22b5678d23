/*
 * Exposes profile, decoration, follow-state and reporting operations through one singleton that
 * implements IProfileService by forwarding each call, with its arguments unchanged, to the
 * instance returned by getService() from BaseDynamicModule. Callers depend only on ProfileModule
 * and the interface. The service is looked up on each call rather than stored in this object. A
 * second implementation, built by emptyService, answers each call with fixed fallback values
 * instead of delegating. Suspend members stay suspend in both implementations, so callers must
 * still invoke them from a coroutine.
 */
package com.lanlatix.weparty.module.profile

import platform.ApiResult

import app.profile.DecorRepository
import app.profile.NameProvider
import app.profile.PairedListProvider
import app.profile.UserRepository

import androidx.lifecycle.ViewModelStoreOwner

import com.lanlatix.frame.aab.BaseDynamicModule
import com.lanlatix.frame.aab.constant.AABModuleNotInitError
import com.lanlatix.weparty.module.profile.data.UserAttr
import com.lanlatix.weparty.module.profile.data.UserInfo
import com.lanlatix.weparty.module.profile.decorate.data.DecorType

import decor.model.DecorItem

import app.labels.UserLabel

/**
 * The class passed to the base constructor names the interface that getService() returns, and this
 * object implements that same interface. Adding a member to IProfileService therefore needs both a
 * forwarding override here and a fallback in emptyService.
 */
object ProfileModule : BaseDynamicModule<IProfileService>(IProfileService::class), IProfileService {

    /**
     * This member and emptyService are the only ones that do not consult getService().
     */
    override fun getModuleName(): String = "profile"

    /**
     * Whatever getService() returns at the moment of the call answers it, so two calls may reach
     * different implementations; the empty implementation answers 0.
     */
    override fun getCurrentUid(): Long = getService().getCurrentUid()

    override fun getSelfUserInfo(): UserInfo? = getService().getSelfUserInfo()

    override fun getUserInfo(uid: Long): UserInfo? = getService().getUserInfo(uid)

    override fun saveUserInfo(userInfo: UserInfo) = getService().saveUserInfo(userInfo)

    override suspend fun checkLoginState(): Boolean = getService().checkLoginState()

    /**
     * A null attrs set reaches the service as null. Nothing is validated or defaulted at this
     * layer.
     */
    override suspend fun getUserInfoByUid(uid: Long, refresh: Boolean, attrs: Set<UserAttr>?): ApiResult<UserInfo> =
        getService().getUserInfoByUid(uid, refresh, attrs)

    /**
     * Results are keyed by uid. With the empty implementation the whole batch fails rather than
     * yielding a partial map.
     */
    override suspend fun getUsersInfoByUid(uids: Set<Long>, refresh: Boolean, attrs: Set<UserAttr>?): ApiResult<Map<Long, UserInfo>> =
        getService().getUsersInfoByUid(uids, refresh, attrs)

    /**
     * This takes a List rather than a Set, so duplicate sids and their order reach the service
     * exactly as given.
     */
    override suspend fun getUsersInfoBySids(sids: List<Long>, attrs: Set<UserAttr>?): ApiResult<List<UserInfo>> =
        getService().getUsersInfoBySids(sids, attrs)

    override suspend fun fetchUserLevels(uids: Set<Long>): ApiResult<Map<Long, Long>> = getService().fetchUserLevels(uids)

    override suspend fun fetchUserPropList(uid: Long): ApiResult<List<UserLabel>> = getService().fetchUserPropList(uid)

    /**
     * The success type is DecorItem?, so a successful result may still carry no item; callers must
     * handle that as well as a Failure.
     */
    override suspend fun getUserConfig(uid: Long, type: DecorType, needUpdate: Boolean): ApiResult<DecorItem?> =
        getService().getUserConfig(uid, type, needUpdate)

    override suspend fun getUserDecorations(uid: Long, types: Set<DecorType>, needUpdate: Boolean): ApiResult<Map<DecorType, DecorItem>> =
        getService().getUserDecorations(uid, types, needUpdate)

    override suspend fun fetchUsersDecor(uids: Set<Long>, type: DecorType, needUpdate: Boolean): ApiResult<Map<Long, DecorItem>> =
        getService().fetchUsersDecor(uids, type, needUpdate)

    /**
     * The typeData string is passed through untouched, together with the type it belongs to.
     */
    override suspend fun fetchDecorations(type: DecorType, typeData: String): ApiResult<Map<DecorType, DecorItem>> =
        getService().fetchDecorations(type, typeData)

    override suspend fun checkDecorOwned(uid: Long, type: DecorType): ApiResult<Boolean> = getService().checkDecorOwned(uid, type)

    override suspend fun setAutoRefresh(enabled: Boolean) = getService().setAutoRefresh(enabled)

    /**
     * The four observe methods may return null, and the empty implementation always does, so
     * callers need a null branch.
     */
    override fun observeUserState(owner: ViewModelStoreOwner): UserRepository? = getService().observeUserState(owner)

    override fun observeUserInfoFlow(owner: ViewModelStoreOwner): DecorRepository? = getService().observeUserInfoFlow(owner)

    override fun observeUserDecor(owner: ViewModelStoreOwner): NameProvider? = getService().observeUserDecor(owner)

    override fun observeFollowState(owner: ViewModelStoreOwner): PairedListProvider? = getService().observeFollowState(owner)

    /**
     * This is synchronous, unlike the suspend lookups above. With the empty map from the fallback,
     * reading any uid yields null rather than false.
     */
    override fun checkUsersFollowed(uids: Set<Long>): Map<Long, Boolean> = getService().checkUsersFollowed(uids)

    override fun updateFollowState(uid: Long, isFollowed: Boolean) = getService().updateFollowState(uid, isFollowed)

    override fun formatDisplayId(countryCode: String): String = getService().formatDisplayId(countryCode)

    override fun resolveAvatarUrl(countryCode: String): String = getService().resolveAvatarUrl(countryCode)

    /**
     * The Int-keyed config map is forwarded as the same reference, without being copied here.
     */
    override fun setUserExtras(uid: Long, configMap: Map<Int, String>) = getService().setUserExtras(uid, configMap)

    override fun reportUserInfo(country: String, region: String, countryFlag: String) =
        getService().reportUserInfo(country, region, countryFlag)

    override fun reportPhoneModel(scene: Int) = getService().reportPhoneModel(scene)

    override fun setPageMode(pageMode: Int) = getService().setPageMode(pageMode)

    override fun isAutoTranslateOpen(): Boolean = getService().isAutoTranslateOpen()

    // No-op service: calls return failures, empty values or null.
    override fun emptyService(): IProfileService {
        // A new anonymous object is built on every emptyService() call, so separate calls never
        // share an instance.
        return object : IProfileService {
            /**
             * Its own getService() returns null, so this implementation never delegates further.
             */
            override fun getService(): IProfileService? = null
            override fun getCurrentUid(): Long = 0L
            override fun getSelfUserInfo(): UserInfo? = null
            override fun getUserInfo(uid: Long): UserInfo? = null
            override fun saveUserInfo(userInfo: UserInfo) {}

            override suspend fun checkLoginState(): Boolean = false
            /**
             * Each ApiResult call fails with a new AABModuleNotInitError rather than throwing, so
             * callers handle the same result shape as on the delegated path.
             */
            override suspend fun getUserInfoByUid(uid: Long, refresh: Boolean, attrs: Set<UserAttr>?): ApiResult<UserInfo> =
                ApiResult.Failure(AABModuleNotInitError())
            override suspend fun getUsersInfoByUid(uids: Set<Long>, refresh: Boolean, attrs: Set<UserAttr>?): ApiResult<Map<Long, UserInfo>> =
                ApiResult.Failure(AABModuleNotInitError())
            override suspend fun getUsersInfoBySids(sids: List<Long>, attrs: Set<UserAttr>?): ApiResult<List<UserInfo>> =
                ApiResult.Failure(AABModuleNotInitError())
            override suspend fun fetchUserLevels(uids: Set<Long>): ApiResult<Map<Long, Long>> = ApiResult.Failure(AABModuleNotInitError())
            override suspend fun fetchUserPropList(uid: Long): ApiResult<List<UserLabel>> = ApiResult.Failure(AABModuleNotInitError())
            override suspend fun getUserConfig(uid: Long, type: DecorType, needUpdate: Boolean): ApiResult<DecorItem?> =
                ApiResult.Failure(AABModuleNotInitError())
            override suspend fun getUserDecorations(uid: Long, types: Set<DecorType>, needUpdate: Boolean): ApiResult<Map<DecorType, DecorItem>> =
                ApiResult.Failure(AABModuleNotInitError())
            override suspend fun fetchUsersDecor(uids: Set<Long>, type: DecorType, needUpdate: Boolean): ApiResult<Map<Long, DecorItem>> =
                ApiResult.Failure(AABModuleNotInitError())
            override suspend fun fetchDecorations(type: DecorType, typeData: String): ApiResult<Map<DecorType, DecorItem>> =
                ApiResult.Failure(AABModuleNotInitError())
            override suspend fun checkDecorOwned(uid: Long, type: DecorType): ApiResult<Boolean> = ApiResult.Failure(AABModuleNotInitError())
            /**
             * Setter and reporting calls do nothing here and signal no error to the caller.
             */
            override suspend fun setAutoRefresh(enabled: Boolean) {}
            override fun observeUserState(owner: ViewModelStoreOwner): UserRepository? = null
            override fun observeUserInfoFlow(owner: ViewModelStoreOwner): DecorRepository? = null
            override fun observeUserDecor(owner: ViewModelStoreOwner): NameProvider? = null
            override fun observeFollowState(owner: ViewModelStoreOwner): PairedListProvider? = null
            override fun checkUsersFollowed(uids: Set<Long>): Map<Long, Boolean> = emptyMap()
            override fun updateFollowState(uid: Long, isFollowed: Boolean) {}
            override fun formatDisplayId(countryCode: String): String = ""
            override fun resolveAvatarUrl(countryCode: String): String = ""
            override fun setUserExtras(uid: Long, configMap: Map<Int, String>) {}
            override fun reportUserInfo(country: String, region: String, countryFlag: String) {}
            override fun reportPhoneModel(scene: Int) {}
            override fun setPageMode(pageMode: Int) {}
            /**
             * With this fallback, auto-translate and login checks both report false.
             */
            override fun isAutoTranslateOpen(): Boolean = false
        }
    }
}
