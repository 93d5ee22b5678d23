/*
 * ProfileServiceImpl implements IProfileService by handing each call to one of three shared
 * managers. profileManager covers login state, user info, follow state, levels, props and reports.
 * userDecorManager covers decorations and per-user configs. countryManager covers auto-refresh and
 * the strings built from a country code. The class keeps no data of its own beyond a lazily
 * created network service, so caching and network work happen in those managers. The owner-based
 * getters fetch ViewModels scoped to the given ViewModelStoreOwner, and the auto-translate check
 * reads the global server config.
 */
package com.lanlatix.weparty.profile

import platform.ApiResult

import app.profile.DecorRepository
import app.profile.NameProvider
import app.profile.PairedListProvider
import app.profile.UserRepository

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import com.lanlatix.frame.coroutine.dispatcher.Dispatcher
import com.lanlatix.weparty.App
import com.lanlatix.weparty.config.GlobalConfigType
import com.lanlatix.weparty.config.getGlobalConfigManager
import com.lanlatix.weparty.module.language.GlobalAutoTranslateConfig
import com.lanlatix.weparty.module.profile.IProfileService
import com.lanlatix.weparty.module.profile.data.UserAttr
import com.lanlatix.weparty.module.profile.data.UserInfo
import com.lanlatix.weparty.module.profile.decorate.data.DecorType
import com.lanlatix.weparty.profile.country.manager.countryManager
import com.lanlatix.weparty.profile.decorate.manager.userDecorManager
import com.lanlatix.weparty.profile.decorate.viewmodel.UserDecorViewModel
import com.lanlatix.weparty.profile.manager.profileManager
import com.lanlatix.weparty.profile.tags.viewmodel.UserTagsViewModel
import com.lanlatix.weparty.profile.viewmodel.ProfileViewModel
import com.lanlatix.weparty.profile.viewmodel.ProfileViewModelFactory

import decor.model.DecorItem

import app.labels.UserLabel

import app.user.api.UserApi

import userinfo.UserInfoViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ProfileServiceImpl : IProfileService {

    private val profileHttpService: UserApi by lazy {
        App.instance.networkService.getService(UserApi::class.java)
    }

    override suspend fun checkLoginState(): Boolean {
        return profileManager.checkLoginState()
    }

    /**
     * This call does not suspend, so the caller gets only what profileManager can return at once,
     * and a null passes straight through. getUserInfoByUid is the suspending path that returns an
     * ApiResult instead.
     */
    override fun getUserInfo(uid: Long): UserInfo? {
        return profileManager.getUserInfo(uid)
    }

    /**
     * Returns this same instance, so a caller holding the interface gets this object back, not a
     * new service.
     */
    override fun getService(): IProfileService {
        return this
    }

    override fun getCurrentUid(): Long {
        return profileManager.getCurrentUid()
    }

    /**
     * ViewModelProvider reuses a ProfileViewModel already in the owner's store and uses
     * ProfileViewModelFactory only when it first creates one. Repeated calls with the same owner
     * therefore share one instance, which is returned typed as UserRepository.
     */
    override fun observeUserState(owner: ViewModelStoreOwner): UserRepository {
        return ViewModelProvider(owner, ProfileViewModelFactory())[ProfileViewModel::class.java]
    }

    /**
     * This follows the same pattern as observeUserState. Instances are keyed by class, so this
     * UserDecorViewModel is separate from the ProfileViewModel held in the same owner's store.
     */
    override fun observeUserInfoFlow(owner: ViewModelStoreOwner): DecorRepository {
        return ViewModelProvider(owner, ProfileViewModelFactory())[UserDecorViewModel::class.java]
    }

    override fun observeUserDecor(owner: ViewModelStoreOwner): NameProvider {
        return ViewModelProvider(owner, ProfileViewModelFactory())[UserInfoViewModel::class.java]
    }

    override fun observeFollowState(owner: ViewModelStoreOwner): PairedListProvider {
        return ViewModelProvider(owner, ProfileViewModelFactory())[UserTagsViewModel::class.java]
    }

    override fun getSelfUserInfo(): UserInfo? {
        return profileManager.getSelfUserInfo()
    }

    override fun saveUserInfo(userInfo: UserInfo) {
        profileManager.saveUserInfo(userInfo)
    }

    override fun reportPhoneModel(scene: Int) {
        // The launch runs in a new CoroutineScope on the default dispatcher. The caller returns at
        // once, and nothing here waits for or cancels the report.
        CoroutineScope(Dispatcher.default).launch {
            profileManager.reportPhoneModel(scene)
        }
    }

    /** Reports the phone model for the scene that the page is opened from. */
    override fun setPageMode(pageMode: Int) = reportPhoneModel(pageMode)

    /**
     * refresh and attr are passed on unchanged, and profileManager decides what a null attr means.
     */
    override suspend fun getUserInfoByUid(uid: Long, refresh: Boolean, attr: Set<UserAttr>?): ApiResult<UserInfo> {
        return profileManager.getUserInfoByUid(uid, refresh, attr)
    }

    override suspend fun getUsersInfoByUid(
        uids: Set<Long>,
        refresh: Boolean,
        attr: Set<UserAttr>?
    ): ApiResult<Map<Long, UserInfo>> {
        return profileManager.getUsersInfoByUid(uids, refresh, attr)
    }

    /**
     * One uid with many types gives a result keyed by DecorType. fetchUsersDecor is the reverse:
     * one type for many uids, keyed by uid.
     */
    override suspend fun getUserDecorations(
        uid: Long,
        types: Set<DecorType>,
        needUpdate: Boolean
    ): ApiResult<Map<DecorType, DecorItem>> {
        return userDecorManager.getDecors(uid, types, needUpdate)
    }

    override fun setUserExtras(uid: Long, configMap: Map<Int, String>) {
        userDecorManager.putUserConfigs(uid, configMap)
    }

    override suspend fun getUserConfig(uid: Long, type: DecorType, needUpdate: Boolean): ApiResult<DecorItem?> {
        return userDecorManager.getDecor(uid, type, needUpdate)
    }

    /**
     * This call takes sids as a List and returns a List, while the uid-based calls take a Set and
     * return a Map keyed by uid.
     */
    override suspend fun getUsersInfoBySids(sids: List<Long>, attr: Set<UserAttr>?): ApiResult<List<UserInfo>> {
        return profileManager.getUsersInfoBySids(sids, attr)
    }

    override fun checkUsersFollowed(uids: Set<Long>): Map<Long, Boolean> {
        return profileManager.checkUsersFollowed(uids)
    }

    override fun updateFollowState(uid: Long, isFollowed: Boolean) {
        profileManager.updateFollowState(uid, isFollowed)
    }

    override suspend fun fetchUserLevels(uids: Set<Long>): ApiResult<Map<Long, Long>> {
        return profileManager.fetchUserLevels(uids)
    }

    override suspend fun setAutoRefresh(enabled: Boolean) {
        countryManager.setAutoRefresh(enabled)
    }

    /**
     * The country code string is forwarded to countryManager, and the result comes back unchanged.
     */
    override fun resolveAvatarUrl(countryCode: String): String {
        return countryManager.resolveAvatarUrl(countryCode)
    }

    override fun formatDisplayId(countryCode: String): String {
        return countryManager.formatDisplayId(countryCode)
    }

    /**
     * All three strings go to profileManager in the same order they are received.
     */
    override fun reportUserInfo(
        country: String,
        region: String,
        countryFlag: String
    ) {
        profileManager.reportUserInfo(country, region, countryFlag)
    }

    override suspend fun fetchDecorations(
        type: DecorType,
        typeData: String
    ): ApiResult<Map<DecorType, DecorItem>> {
        return userDecorManager.updateUserConfig(type, typeData)
    }

    override suspend fun fetchUsersDecor(
        uids: Set<Long>,
        type: DecorType,
        needUpdate: Boolean
    ): ApiResult<Map<Long, DecorItem>> {
        return userDecorManager.getBatchDecor(uids, type, needUpdate)
    }

    override suspend fun fetchUserPropList(uid: Long): ApiResult<List<UserLabel>> {
        return profileManager.fetchUserPropList(uid)
    }

    override suspend fun checkDecorOwned(
        uid: Long,
        type: DecorType
    ): ApiResult<Boolean> {
        return userDecorManager.deleteAccount(uid, type)
    }

    /** The server config's automatic translation switch. */
    override fun isAutoTranslateOpen(): Boolean =
        getGlobalConfigManager().getConfigList(GlobalConfigType.GLOBAL_AUTO_TRANSLATE_SWITCH)?.firstOrNull()
            ?.let { GlobalAutoTranslateConfig(it).isOpened } ?: false
}
