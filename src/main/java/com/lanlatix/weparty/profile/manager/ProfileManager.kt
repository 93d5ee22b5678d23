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
import platform.Result2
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
    suspend fun getUserInfoByUid(uid: Long, refresh: Boolean, attrs: Set<UserAttr>?): Result2<UserInfo> {
        if (!refresh) getUserInfo(uid)?.let { return Result2.Success(it) }
        return when (val ret = httpService.getUserInfoByUid(uid, attrs?.map { it.value })) {
            is Result2.Success -> ret.value.data?.let { saveUserInfo(it); Result2.Success(it) }
                ?: Result2.Failure(CommonDataNullError())
            is Result2.Failure -> ret
        }
    }

    /** As [getUserInfoByUid], with [cache] saying whether a cached info will do. */
    suspend fun getUidUserInfo(uid: Long, cache: Boolean, attrs: Set<UserAttr>?): Result2<UserInfo> =
        getUserInfoByUid(uid, !cache, attrs)

    suspend fun getUsersInfoByUid(uids: Set<Long>, refresh: Boolean, attrs: Set<UserAttr>?): Result2<Map<Long, UserInfo>> {
        val result = HashMap<Long, UserInfo>()
        if (!refresh) uids.forEach { uid -> getUserInfo(uid)?.let { result[uid] = it } }
        val missed = uids.filterNot { result.containsKey(it) }
        if (missed.isEmpty()) return Result2.Success(result)
        return when (val ret = httpService.getUserInfoListByUid(missed, attrs?.map { it.value })) {
            is Result2.Success -> {
                ret.value.data.orEmpty().forEach { saveUserInfo(it.userInfo); result[it.uid] = it.userInfo }
                Result2.Success(result)
            }
            is Result2.Failure -> ret
        }
    }

    suspend fun getUsersInfoBySids(sids: List<Long>, attrs: Set<UserAttr>?): Result2<List<UserInfo>> =
        when (val ret = httpService.getUserInfoListByShortId(sids, attrs?.map { it.value })) {
            is Result2.Success -> ret.value.data?.let { list -> Result2.Success(list.map { it.userInfo }) }
                ?: Result2.Failure(CommonDataNullError())
            is Result2.Failure -> ret
        }

    suspend fun getUserInfoByGoodOrShortId(id: Long): Result2<UserInfo> =
        when (val ret = httpService.getUserInfoByGoodOrShortId(id)) {
            is Result2.Success -> ret.value.data?.let { Result2.Success(it) } ?: Result2.Failure(CommonDataNullError())
            is Result2.Failure -> ret
        }

    fun checkUsersFollowed(uids: Set<Long>): Map<Long, Boolean> = uids.associateWith { followStates[it] ?: false }

    fun updateFollowState(uid: Long, isFollowed: Boolean) {
        followStates[uid] = isFollowed
    }

    /** uid to the id of the room each user is in (0 when in none). */
    suspend fun fetchUserLevels(uids: Set<Long>): Result2<Map<Long, Long>> =
        when (val ret = httpService.getUserInRoomMap(uids.toList())) {
            is Result2.Success -> ret.value.data?.let { res -> Result2.Success(uids.associateWith { res.uid2Room[it] ?: 0L }) }
                ?: Result2.Failure(CommonDataNullError())
            is Result2.Failure -> ret
        }

    /** uid to whether that user is online. */
    suspend fun isUidOnline(uids: Set<Long>): Map<Long, Boolean> {
        val online = (httpService.getOnlineStatus(uids.toList()) as? Result2.Success)?.value?.data.orEmpty()
        return uids.associateWith { it in online }
    }

    /** The labels that the user chose, class by class. */
    suspend fun fetchUserPropList(uid: Long): Result2<List<UserLabel>> =
        when (val ret = httpService.getUserLabels(uid)) {
            is Result2.Success -> ret.value.data?.let { res ->
                Result2.Success(res.labelClasses.flatMap { c -> c.labels.filter { it.labelId in c.selectLabels } })
            } ?: Result2.Failure(CommonDataNullError())
            is Result2.Failure -> ret
        }

    suspend fun reportPhoneModel(scene: Int) {
        httpService.reportPhoneModel(ReportUserPhoneModelReq("${Build.MANUFACTURER} ${Build.MODEL}", scene))
    }

    /** Sets the country, region and flag on the current user's cached info. */
    fun reportUserInfo(country: String, region: String, countryFlag: String) {
        getSelfUserInfo()?.let { saveUserInfo(it.copy(country = country, region = region, flag = countryFlag)) }
    }

    suspend fun getRegionUser(otherId: Long?): Result2<RegionUserRes> =
        when (val ret = httpService.getRegionUserInfo(otherId)) {
            is Result2.Success -> ret.value.data?.let { Result2.Success(it) } ?: Result2.Failure(CommonDataNullError())
            is Result2.Failure -> ret
        }

    /** Moves the current user to [region]. */
    suspend fun checkNick(region: String): Result2<Boolean> =
        when (val ret = httpService.userChangeRegion(region)) {
            is Result2.Success -> Result2.Success(true)
            is Result2.Failure -> ret
        }

    /** Whether the current user may change the region now; the listeners hear it too. */
    suspend fun checkEnableChangeRegion(): Boolean {
        val enabled = httpService.checkUserChangeRegion() is Result2.Success
        notifyListeners { it.refreshOnline(enabled) }
        return enabled
    }
}

val profileManager: ProfileManagerService by lazy { ProfileManagerService() }

@JvmName("profileManagerInstance")
fun getProfileManager(): ProfileManagerService = profileManager
