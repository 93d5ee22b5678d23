package com.lanlatix.weparty.module.profile

import platform.Result2
import platform.ServerError

import app.profile.DecorRepository
import app.profile.NameProvider
import app.profile.PairedListProvider
import app.profile.UserRepository

import androidx.lifecycle.ViewModelStoreOwner

import com.lanlatix.frame.aab.BaseDynamicModule
import com.lanlatix.weparty.module.profile.data.UserAttr
import com.lanlatix.weparty.module.profile.data.UserInfo
import com.lanlatix.weparty.module.profile.decorate.data.DecorType

import decor.model.DecorItem

import app.labels.UserLabel

/**
 * Singleton facade: every IProfileService call is forwarded unchanged to getService(), with no
 * caching, checks or argument changes made here.
 */
object ProfileModule : BaseDynamicModule<IProfileService>(IProfileService::class), IProfileService {

    override suspend fun getUserConfig(uid: Long, type: DecorType, forceRefresh: Boolean): Result2<DecorItem> {
        return getService().getUserConfig(uid, type, forceRefresh)
    }

    override fun getCountryName(countryCode: String): String {
        return getService().getCountryName(countryCode)
    }

    override fun checkUsersFollowed(uids: Set<Long>): Map<Long, Boolean> {
        return getService().checkUsersFollowed(uids)
    }

    /**
     * A null attrs is passed on as null, not turned into an empty set, so the service alone
     * decides what null means.
     */
    override suspend fun getUserInfoByUid(uid: Long, forceRefresh: Boolean, attrs: Set<UserAttr>?): Result2<UserInfo> {
        return getService().getUserInfoByUid(uid, forceRefresh, attrs)
    }

    /**
     * This takes a List, unlike the Set-based batch calls, so duplicate sids and their order reach
     * the service unchanged.
     */
    override suspend fun getUsersInfoBySids(sids: List<Long>, attrs: Set<UserAttr>?): Result2<List<UserInfo>> {
        return getService().getUsersInfoBySids(sids, attrs)
    }

    /**
     * The service may return null here; callers must handle a missing repository.
     */
    override fun observeUserState(owner: ViewModelStoreOwner): UserRepository? {
        return getService().observeUserState(owner)
    }

    override fun observeFollowState(owner: ViewModelStoreOwner): PairedListProvider? {
        return getService().observeFollowState(owner)
    }

    override fun reportUserInfo(
        country: String,
        region: String,
        countryFlag: String
    ) {
        return getService().reportUserInfo(country, region, countryFlag)
    }

    override fun updateFollowState(sid: Long, isFollowed: Boolean) {
        return getService().updateFollowState(sid, isFollowed)
    }

    override fun getCurrentUid(): Long {
        return getService().getCurrentUid()
    }

    override fun saveUserInfo(userInfo: UserInfo) {
        return getService().saveUserInfo(userInfo)
    }

    override suspend fun checkLoginState(): Boolean {
        return getService().checkLoginState()
    }

    override fun observeUserInfoFlow(owner: ViewModelStoreOwner): DecorRepository? {
        return getService().observeUserInfoFlow(owner)
    }

    override suspend fun setAutoRefresh(disableRefresh: Boolean) {
        return getService().setAutoRefresh(disableRefresh)
    }

    override fun getUserInfo(sid: Long): UserInfo? {
        return getService().getUserInfo(sid)
    }

    override fun getSelfUserInfo(): UserInfo? {
        return getService().getSelfUserInfo()
    }

    /**
     * The config map is handed over as given; an empty map is forwarded, not skipped.
     */
    override fun setUserExtras(sid: Long, configMap: Map<Int, String>) {
        getService().setUserExtras(sid, configMap)
    }

    override suspend fun fetchUsersDecor(
        sids: Set<Long>,
        type: DecorType,
        forceRefresh: Boolean
    ): Result2<Map<Long, DecorItem>> {
        return getService().fetchUsersDecor(sids, type, forceRefresh)
    }

    override suspend fun fetchDecorations(
        type: DecorType,
        customKey: String
    ): Result2<Map<DecorType, DecorItem>> {
        return getService().fetchDecorations(type, customKey)
    }

    override fun setPageMode(pageSrc: Int) {
        getService().setPageMode(pageSrc)
    }

    override suspend fun fetchUserLevels(sids: Set<Long>): Result2<Map<Long, Long>> {
        return getService().fetchUserLevels(sids)
    }

    override fun getNameProvider(owner: ViewModelStoreOwner): NameProvider? {
        return getService().getNameProvider(owner)
    }

    override suspend fun getUserLabels(uid: Long): Result2<List<UserLabel>> {
        return getService().getUserLabels(uid)
    }

    override suspend fun checkUserDecor(uid: Long, type: DecorType): Result2<Boolean> {
        return getService().checkUserDecor(uid, type)
    }

    override fun getCountryFlag(countryCode: String): String {
        return getService().getCountryFlag(countryCode)
    }

    override suspend fun getUsersInfoByUids(
        uids: Set<Long>,
        forceRefresh: Boolean,
        attrs: Set<UserAttr>?
    ): Result2<Map<Long, UserInfo>> {
        return getService().getUsersInfoByUids(uids, forceRefresh, attrs)
    }

    override suspend fun fetchUserDecors(
        uid: Long,
        types: Set<DecorType>,
        forceRefresh: Boolean
    ): Result2<Map<DecorType, DecorItem>> {
        return getService().fetchUserDecors(uid, types, forceRefresh)
    }

    /**
     * Constant name for this module, independent of which service instance is active.
     */
    override fun getModuleName(): String = "profile"

    // No-op service: calls return failures, empty values or null.
    override fun emptyService(): IProfileService {
        return object : IProfileService {
            /**
             * Write-style calls in this stub do nothing, so no state is kept between calls.
             */
            override fun updateFollowState(sid: Long, isFollowed: Boolean) {}

            override fun getCountryName(countryCode: String): String = ""

            /**
             * The stub always reports not logged in.
             */
            override suspend fun checkLoginState(): Boolean = false

            override fun saveUserInfo(userInfo: UserInfo) {}

            override suspend fun fetchUserLevels(sids: Set<Long>): Result2<Map<Long, Long>> {
                // Each call builds a new ServerError, so the stub's failures carry no shared
                // state.
                return Result2.Failure(ServerError())
            }

            override fun getUserInfo(sid: Long): UserInfo? = null

            override fun setUserExtras(sid: Long, configMap: Map<Int, String>) {}

            /**
             * Returns 0L, so by value alone a caller cannot tell this stub apart from a uid of 0.
             */
            override fun getCurrentUid(): Long = 0L

            override suspend fun fetchDecorations(
                type: DecorType,
                customKey: String
            ): Result2<Map<DecorType, DecorItem>> {
                return Result2.Failure(ServerError())
            }

            override fun setPageMode(pageSrc: Int) {}

            override fun observeUserState(owner: ViewModelStoreOwner): UserRepository? = null

            override fun getSelfUserInfo(): UserInfo? = null

            override suspend fun getUsersInfoBySids(sids: List<Long>, attrs: Set<UserAttr>?): Result2<List<UserInfo>> {
                return Result2.Failure(ServerError())
            }

            /**
             * Every uid is absent rather than mapped to false, so a lookup by key yields null.
             */
            override fun checkUsersFollowed(uids: Set<Long>): Map<Long, Boolean> = emptyMap()

            override fun observeUserInfoFlow(owner: ViewModelStoreOwner): DecorRepository? = null

            override fun reportUserInfo(country: String, region: String, countryFlag: String) {}

            /**
             * Returning null means the stub never forwards to another service.
             */
            override fun getService(): IProfileService? = null

            override suspend fun getUserInfoByUid(uid: Long, forceRefresh: Boolean, attrs: Set<UserAttr>?): Result2<UserInfo> {
                return Result2.Failure(ServerError())
            }

            override fun observeFollowState(owner: ViewModelStoreOwner): PairedListProvider? = null

            override suspend fun fetchUsersDecor(
                sids: Set<Long>,
                type: DecorType,
                forceRefresh: Boolean
            ): Result2<Map<Long, DecorItem>> {
                return Result2.Failure(ServerError())
            }

            override suspend fun getUserConfig(uid: Long, type: DecorType, forceRefresh: Boolean): Result2<DecorItem> {
                return Result2.Failure(ServerError())
            }

            override suspend fun setAutoRefresh(disableRefresh: Boolean) {}

            override suspend fun getUserLabels(uid: Long): Result2<List<UserLabel>> {
                return Result2.Failure(ServerError())
            }

            override suspend fun checkUserDecor(uid: Long, type: DecorType): Result2<Boolean> {
                return Result2.Failure(ServerError())
            }

            /**
             * An empty flag, like the empty country name, is a normal return value, so callers
             * that check for a missing result need to test for empty strings.
             */
            override fun getCountryFlag(countryCode: String): String = ""

            override suspend fun getUsersInfoByUids(
                uids: Set<Long>,
                forceRefresh: Boolean,
                attrs: Set<UserAttr>?
            ): Result2<Map<Long, UserInfo>> {
                return Result2.Failure(ServerError())
            }

            override suspend fun fetchUserDecors(
                uid: Long,
                types: Set<DecorType>,
                forceRefresh: Boolean
            ): Result2<Map<DecorType, DecorItem>> {
                return Result2.Failure(ServerError())
            }

            override fun getNameProvider(owner: ViewModelStoreOwner): NameProvider? = null
        }
    }
}
