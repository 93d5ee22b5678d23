package com.lanlatix.weparty.profile.manager

import android.os.Build
import android.util.LruCache
import app.labels.UserLabel
import app.network.ReportUserPhoneModelReq
import app.user.api.UserApi
import com.lanlatix.frame.base.CommonDataNullError
import com.lanlatix.frame.frame.BaseFrame
import com.lanlatix.frame.frame.BaseListener
import com.lanlatix.weparty.App
import com.lanlatix.weparty.module.account.AccountModule
import com.lanlatix.weparty.module.profile.data.RegionUserRes
import com.lanlatix.weparty.module.profile.data.UserAttr
import com.lanlatix.weparty.module.profile.data.UserInfo
import platform.ApiResult
import java.util.concurrent.ConcurrentHashMap

/**
 * The users' profiles: the signed-in user's own info and the infos fetched from the server, kept
 * in a cache by uid, and the region-change state that [ProfileListener]s follow.
 */
class ProfileManagerService : BaseFrame<ProfileManagerService.ProfileListener>() {

    interface ProfileListener : BaseListener {
        /** Whether the current user may change the region now. */
        fun refreshOnline(online: Boolean)
    }

    private val httpService: UserApi get() = App.instance.networkService.getService(UserApi::class.java)

    private val userCache = LruCache<Long, UserInfo>(500)

    /** uid to the state that [updateFollowState] last set for that user. */
    private val followStates = ConcurrentHashMap<Long, Boolean>()

    fun addProfileListener(listener: ProfileListener) = addListener(listener)

    fun removeProfileListener(listener: ProfileListener) = removeListener(listener)

    fun getCurrentUid(): Long = AccountModule.getUid()

    fun checkLoginState(): Boolean = AccountModule.isLoggedIn()

    fun getUserInfo(uid: Long): UserInfo? = userCache.get(uid)

    fun getSelfUserInfo(): UserInfo? = getUserInfo(getCurrentUid())

    fun saveUserInfo(userInfo: UserInfo) {
        userCache.put(userInfo.uid, userInfo)
    }

    /** The user's info from the cache, or from the server when [refresh] is set or none is cached. */
    suspend fun getUserInfoByUid(uid: Long, refresh: Boolean, attrs: Set<UserAttr>?): ApiResult<UserInfo> {
        if (!refresh) getUserInfo(uid)?.let { return ApiResult.Success(it) }
        return when (val ret = httpService.getUserInfoByUid(uid, attrs?.map { it.value })) {
            is ApiResult.Success -> ret.value.data?.let { saveUserInfo(it); ApiResult.Success(it) }
                ?: ApiResult.Failure(CommonDataNullError())
            is ApiResult.Failure -> ret
        }
    }

    /** As [getUserInfoByUid], with [cache] saying whether a cached info will do. */
    suspend fun getUidUserInfo(uid: Long, cache: Boolean, attrs: Set<UserAttr>?): ApiResult<UserInfo> =
        getUserInfoByUid(uid, !cache, attrs)

    suspend fun getUsersInfoByUid(uids: Set<Long>, refresh: Boolean, attrs: Set<UserAttr>?): ApiResult<Map<Long, UserInfo>> {
        val result = HashMap<Long, UserInfo>()
        if (!refresh) uids.forEach { uid -> getUserInfo(uid)?.let { result[uid] = it } }
        val missed = uids.filterNot { result.containsKey(it) }
        if (missed.isEmpty()) return ApiResult.Success(result)
        return when (val ret = httpService.getUserInfoListByUid(missed, attrs?.map { it.value })) {
            is ApiResult.Success -> {
                ret.value.data.orEmpty().forEach { saveUserInfo(it.userInfo); result[it.uid] = it.userInfo }
                ApiResult.Success(result)
            }
            is ApiResult.Failure -> ret
        }
    }

    suspend fun getUsersInfoBySids(sids: List<Long>, attrs: Set<UserAttr>?): ApiResult<List<UserInfo>> =
        when (val ret = httpService.getUserInfoListByShortId(sids, attrs?.map { it.value })) {
            is ApiResult.Success -> ret.value.data?.let { list -> ApiResult.Success(list.map { it.userInfo }) }
                ?: ApiResult.Failure(CommonDataNullError())
            is ApiResult.Failure -> ret
        }

    suspend fun getUserInfoByGoodOrShortId(id: Long): ApiResult<UserInfo> =
        when (val ret = httpService.getUserInfoByGoodOrShortId(id)) {
            is ApiResult.Success -> ret.value.data?.let { ApiResult.Success(it) } ?: ApiResult.Failure(CommonDataNullError())
            is ApiResult.Failure -> ret
        }

    fun checkUsersFollowed(uids: Set<Long>): Map<Long, Boolean> = uids.associateWith { followStates[it] ?: false }

    fun updateFollowState(uid: Long, isFollowed: Boolean) {
        followStates[uid] = isFollowed
    }

    /** uid to the id of the room each user is in (0 when in none). */
    suspend fun fetchUserLevels(uids: Set<Long>): ApiResult<Map<Long, Long>> =
        when (val ret = httpService.getUserInRoomMap(uids.toList())) {
            is ApiResult.Success -> ret.value.data?.let { res -> ApiResult.Success(uids.associateWith { res.uid2Room[it] ?: 0L }) }
                ?: ApiResult.Failure(CommonDataNullError())
            is ApiResult.Failure -> ret
        }

    /** uid to whether that user is online. */
    suspend fun isUidOnline(uids: Set<Long>): Map<Long, Boolean> {
        val online = (httpService.getOnlineStatus(uids.toList()) as? ApiResult.Success)?.value?.data.orEmpty()
        return uids.associateWith { it in online }
    }

    /** The labels that the user chose, class by class. */
    suspend fun fetchUserPropList(uid: Long): ApiResult<List<UserLabel>> =
        when (val ret = httpService.getUserLabels(uid)) {
            is ApiResult.Success -> ret.value.data?.let { res ->
                ApiResult.Success(res.labelClasses.flatMap { c -> c.labels.filter { it.labelId in c.selectLabels } })
            } ?: ApiResult.Failure(CommonDataNullError())
            is ApiResult.Failure -> ret
        }

    suspend fun reportPhoneModel(scene: Int) {
        httpService.reportPhoneModel(ReportUserPhoneModelReq("${Build.MANUFACTURER} ${Build.MODEL}", scene))
    }

    /** Sets the country, region and flag on the current user's cached info. */
    fun reportUserInfo(country: String, region: String, countryFlag: String) {
        getSelfUserInfo()?.let { saveUserInfo(it.copy(country = country, region = region, flag = countryFlag)) }
    }

    suspend fun getRegionUser(otherId: Long?): ApiResult<RegionUserRes> =
        when (val ret = httpService.getRegionUserInfo(otherId)) {
            is ApiResult.Success -> ret.value.data?.let { ApiResult.Success(it) } ?: ApiResult.Failure(CommonDataNullError())
            is ApiResult.Failure -> ret
        }

    /** Moves the current user to [region]. */
    suspend fun checkNick(region: String): ApiResult<Boolean> =
        when (val ret = httpService.userChangeRegion(region)) {
            is ApiResult.Success -> ApiResult.Success(true)
            is ApiResult.Failure -> ret
        }

    /** Whether the current user may change the region now; the listeners hear it too. */
    suspend fun checkEnableChangeRegion(): Boolean {
        val enabled = httpService.checkUserChangeRegion() is ApiResult.Success
        notifyListeners { it.refreshOnline(enabled) }
        return enabled
    }
}

val profileManager: ProfileManagerService by lazy { ProfileManagerService() }

@JvmName("profileManagerInstance")
fun getProfileManager(): ProfileManagerService = profileManager
