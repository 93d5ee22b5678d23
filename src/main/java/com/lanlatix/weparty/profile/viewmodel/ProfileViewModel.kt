/*
 * Serves profile data to screens by wrapping UserApi requests, the profile manager and MedalModule
 * results in LiveData, mostly as ApiResult. It uses two patterns. Long-lived fields (own user
 * info, viewed user info, uid-to-room map, change-region flag, medal wall, avatar level) are
 * written by several calls and observed by screens. Per-call ObservableLiveData objects are
 * returned at once and filled later by a coroutine launched in viewModelScope. Construction
 * registers this object with the profile manager and MedalModule, and onCleared removes both
 * registrations. The suspend upload helpers compress locally, hand the file to the OSS service and
 * return its result so callers can chain further requests.
 */
package com.lanlatix.weparty.profile.viewmodel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.user.api.UserApi
import com.lanlatix.frame.base.CommonDataNullError
import com.lanlatix.frame.data.json.getGson
import com.lanlatix.frame.log.AppLogger
import com.lanlatix.frame.mvvm.livedata.ObservableLiveData
import com.lanlatix.frame.mvvm.viewmodel.BaseViewModel
import com.lanlatix.frame.network.data.NetworkResultNullError
import com.lanlatix.frame.oss.data.UploadFile
import com.lanlatix.weparty.App
import com.lanlatix.weparty.config.GlobalConfigListener
import com.lanlatix.weparty.config.GlobalConfigType
import com.lanlatix.weparty.config.getGlobalConfigManager
import com.lanlatix.weparty.imageselect.util.compressImage
import com.lanlatix.weparty.module.common.network.data.ServerCode
import com.lanlatix.weparty.module.medal.MedalModule
import com.lanlatix.weparty.module.medal.data.UserMedalsWallRes
import com.lanlatix.weparty.module.profile.data.LeftFreeTimeRes
import com.lanlatix.weparty.module.profile.data.GifAvatarHadReview
import com.lanlatix.weparty.module.profile.data.GifAvatarLastLevel
import com.lanlatix.weparty.module.profile.data.GifFreeTimeType
import com.lanlatix.weparty.module.profile.data.LikePhotoRecordRes
import com.lanlatix.weparty.module.profile.data.RegionUserRes
import com.lanlatix.weparty.module.profile.data.UserAttr
import com.lanlatix.weparty.module.profile.data.UserInfo
import com.lanlatix.weparty.module.profile.data.UserPrivilegeInfo
import com.lanlatix.weparty.profile.data.ProfileEditBirthdayLimitError
import com.lanlatix.weparty.profile.manager.ProfileManagerService
import com.lanlatix.weparty.profile.manager.getProfileManager
import com.lanlatix.weparty.profile.userprofile.data.UserDecorationData
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.launch
import likeyou.LikeYouInfo
import app.medal.MedalWallListener
import app.photo.DiffableItem
import photo.PhotoItem
import platform.ApiResult
import com.lanlatix.frame.base.lazyFast
import app.profile.UserRepository
import app.ui.utils.isGif

class ProfileViewModel : BaseViewModel(), UserRepository, ProfileManagerService.ProfileListener, GlobalConfigListener, MedalWallListener  {
    /**
     * These fields are typed as read-only LiveData but created as MutableLiveData, and the class
     * writes into them through setLiveValue; saveUserInfo writes this one through getMyUserInfo().
     */
    private val userInfoLiveData: LiveData<ApiResult<UserInfo>> = MutableLiveData()
    /**
     * Written by getUidUserInfo through getCurrentUserInfo(), so it holds the result of the most
     * recent single-user lookup.
     */
    private val otherUserInfoLiveData: LiveData<ApiResult<UserInfo>> = MutableLiveData()
    /**
     * Filled by evictUser and exposed by getUidRelations() as a uid-to-room map.
     */
    private val userRoomStatusLiveData: LiveData<ApiResult<Map<Long, Long>>> = MutableLiveData()
    internal val onlineLiveData: LiveData<ApiResult<Boolean>> = MutableLiveData()
    /**
     * Returned by hasProfile(); refreshOnline writes its online flag into this same object.
     */
    private val enableChangeRegionLiveData: LiveData<Boolean> = MutableLiveData()

    /**
     * Filled by onConfigGet from the dynamic avatar level config and exposed through
     * getLikeYouListLiveData().
     */
    private val likeYouListLiveData: LiveData<GifAvatarLastLevel> = MutableLiveData()
    /**
     * Written only from the MedalModule callback onMedalsWallLoaded, not by getMedalWall.
     */
    private val myMedalLiveData: LiveData<UserMedalsWallRes> = MutableLiveData()
    internal val photoListLiveData: LiveData<List<DiffableItem>> = MutableLiveData()
    private val likeYouInfoLiveData = MutableLiveData<LikeYouInfo>()

    /**
     * Keeps the last value built by loadLikeYouInfo next to the live data that published it.
     */
    private var likeYouInfo: LikeYouInfo? = null

    /**
     * The UserApi service is created on first use of httpService, not at construction.
     */
    private val profileHttpService: Lazy<UserApi> = lazyFast {
        App.instance.networkService.getService(UserApi::class.java)
    }
    /**
     * Has no initializer; the init block assigns an empty map after the listener registrations.
     */
    internal var updateFieldMap: HashMap<String, String>

    private val httpService get() = profileHttpService.value

    internal fun getProfileHttpService() = httpService

    init {
        getProfileManager().addProfileListener(this)
        // Replays an already cached avatar level config through onConfigGet so likeYouListLiveData
        // can have a value immediately; if getConfigList returns null nothing is pushed.
        getGlobalConfigManager().getConfigList(GlobalConfigType.GLOBAL_DYNAMIC_AVATAR_LEVEL)?.let {
            onConfigGet(GlobalConfigType.GLOBAL_DYNAMIC_AVATAR_LEVEL, it)
        }

        MedalModule.addMedalListener(this)
        updateFieldMap = HashMap()
    }

    override fun getMyUserInfo(): LiveData<ApiResult<UserInfo>> {
        return userInfoLiveData
    }

    override fun getUserInfo(uid: Long): LiveData<ApiResult<UserInfo>> {
        return ObservableLiveData<ApiResult<UserInfo>>().also {
            // The live data is created synchronously and passed to the lookup helper with uid, so
            // callers can observe it before the request finishes.
            viewModelScope.launch { getUserInfoByGoodOrShortId(uid, it) }
        }
    }

    fun updateUserInfoWithPhotos(userInfo: UserInfo,avatarFilePath: String?,photoList:List<PhotoItem>?) {
        viewModelScope.launch {
            updateUserInfoWithUploads(userInfo,avatarFilePath,photoList)
        }
    }

    fun updateProfileCover(userInfo: UserInfo, avatarFilePath: String?) {
        viewModelScope.launch {
            // Calls the suspending overload that takes the file path first and the user info
            // second.
            updateProfileCover(avatarFilePath,userInfo)
        }
    }

    fun getUserProfileInfo(uid: Long,) {
        viewModelScope.launch {
            loadUserProfileInfo(this@ProfileViewModel, uid)
        }
    }

    /**
     * Results go to getMyUserInfo(), which the screens that save the user's info observe.
     */
    override fun saveUserInfo(userInfo: UserInfo) {
        viewModelScope.launch {
            when (val ret = httpService.updateUserInfo(userInfo)) {
                is ApiResult.Success -> {
                    val resp = ret.value
                    val data = resp.data
                    if (data == null) {
                        getMyUserInfo().setLiveValue(ApiResult.Failure(CommonDataNullError()))
                    } else {
                        getMyUserInfo().setLiveValue(ApiResult.Success(data))
                    }
                }
                is ApiResult.Failure -> {
                    // The birthday-limit server code is turned into ProfileEditBirthdayLimitError
                    // so screens can tell it apart; every other failure is forwarded unchanged.
                    if (ret.error.serverCode == ServerCode.UPDATE_BIRTHDAY_LIMIT.code) {
                        getMyUserInfo().setLiveValue(ApiResult.Failure(ProfileEditBirthdayLimitError()))
                    } else {
                        getMyUserInfo().setLiveValue(ret)
                    }
                }
            }
        }
    }

    fun loadLikeYouInfo(uid: Long) {
        viewModelScope.launch {
            // Any failure, and a success with null data, both collapse to a null info here.
            val info = (httpService.getLikePhotoInfo(uid) as? ApiResult.Success)?.value?.data
            // Missing fields fall back to defaults, so a failed request publishes
            // LikeYouInfo(false, 0, 0) rather than an error.
            val likeInfo = LikeYouInfo(info?.liked ?: false, info?.likeNum ?: 0L, info?.unreadNum ?: 0L)
            likeYouInfo = likeInfo
            getLikeYouInfoLiveData().setLiveValue(likeInfo)
        }
    }

    fun getLikePhotoList(page: Long, pageSize: Long): LiveData<LikePhotoRecordRes?> {
        return ObservableLiveData<LikePhotoRecordRes?>().also {
            viewModelScope.launch {
                when(val result = httpService.getUserLikePhotoList(page, pageSize)) {
                    is ApiResult.Success -> {
                        it.setLiveValue(result.value.data)
                    }
                    is ApiResult.Failure -> {
                        // A failure publishes null, and a success whose data is null publishes
                        // null too, so observers cannot tell the two apart.
                        it.setLiveValue(null)
                    }
                }
            }
        }
    }

    override fun getCurrentUserInfo(): LiveData<ApiResult<UserInfo>> {
        return otherUserInfoLiveData
    }

    override fun getCurrentProfile(): LiveData<ApiResult<UserPrivilegeInfo>> {
        return ObservableLiveData<ApiResult<UserPrivilegeInfo>>().also {
            viewModelScope.launch {
                val ret = httpService.getUserPrivilege()
                val privilegeResult = when (ret) {
                    is ApiResult.Success -> ret.value.data?.let { data -> ApiResult.Success(data) }
                        ?: ApiResult.Failure(CommonDataNullError())
                    is ApiResult.Failure -> ret
                }
                it.setLiveValue(privilegeResult)
            }
        }
    }

    override fun getCachedLong(uid: Long): LiveData<ApiResult<Long>> {
        return ObservableLiveData<ApiResult<Long>>().also {
            viewModelScope.launch {
                // Queries the room map for a one-element uid list and reads back only that uid's
                // entry.
                when (val ret = httpService.getUserInRoomMap(arrayListOf(uid))) {
                    is ApiResult.Success -> {
                        val data = ret.value.data
                        if (data == null) {
                            it.setLiveValue(ApiResult.Failure(NetworkResultNullError()))
                        } else {
                            // A uid absent from uid2Room yields 0: for uid 7 and a map of {5: 900}
                            // the result is Success(0).
                            it.setLiveValue(ApiResult.Success(data.uid2Room[uid] ?: 0L))
                        }
                    }
                    is ApiResult.Failure -> it.setLiveValue(ApiResult.Failure(ret.error))
                }
            }
        }
    }

    override fun getMedalWall(uid: Long, cache: Boolean, showAll: Boolean): LiveData<ApiResult<UserMedalsWallRes>> {
        return ObservableLiveData<ApiResult<UserMedalsWallRes>>().also {
            viewModelScope.launch {
                val ret = when (val result = MedalModule.fetchUserMedalsWall(uid, cache, showAll)) {
                    is ApiResult.Success -> ApiResult.Success(result.value)
                    is ApiResult.Failure -> result
                }
                it.setLiveValue(ret)
            }
        }
    }

    fun getMyMedalLiveData(): LiveData<UserMedalsWallRes> {
        return myMedalLiveData
    }

    override fun getRegionUser(otherId: Long?): LiveData<ApiResult<RegionUserRes>> {
        return ObservableLiveData<ApiResult<RegionUserRes>>().also {
            viewModelScope.launch {
                // The manager's result is passed through without any remapping.
                it.setLiveValue(getProfileManager().getRegionUser(otherId))
            }
        }
    }

    override fun checkNick(region: String): LiveData<ApiResult<Boolean>> {
        return ObservableLiveData<ApiResult<Boolean>>().also {
            viewModelScope.launch {
                val ret = getProfileManager().checkNick(region)
                it.setLiveValue(ret)
            }
        }
    }

    override fun hasProfile(): LiveData<Boolean> {
        return enableChangeRegionLiveData
    }

    override fun refreshOnline(online: Boolean) {
        hasProfile().setLiveValue(online)
    }

    /** Whether [uid] is online now. */
    fun getOnlineStatus(uid: Long): LiveData<Boolean?> {
        val result = ObservableLiveData<Boolean?>()
        // Uses postValue; the value is null when the manager's map has no entry for uid.
        viewModelScope.launch { result.postValue(getProfileManager().isUidOnline(setOf(uid))[uid]) }
        return result
    }

    override fun getOnlineLiveData(): LiveData<ApiResult<Boolean>> {
        return onlineLiveData
    }

    override fun evictUser(uid: Long) {
        viewModelScope.launch {
            // Refreshes the shared room map for one uid; every branch writes the shared live data
            // with false as the second argument.
            when (val ret = httpService.getUserInRoomMap(arrayListOf(uid))) {
                is ApiResult.Success -> {
                    val resp = ret.value
                    val data = resp.data
                    if (data == null) {
                        getUidRelations().setLiveValue(ApiResult.Failure(NetworkResultNullError()), false)
                    } else {
                        getUidRelations().setLiveValue(ApiResult.Success(data.uid2Room), false)
                    }
                }
                is ApiResult.Failure -> getUidRelations().setLiveValue(ApiResult.Failure(ret.error), false)
            }
        }
    }

    override fun getUidRelations(): LiveData<ApiResult<Map<Long, Long>>> {
        return userRoomStatusLiveData
    }

    override fun getUidUserInfo(uid: Long, cache: Boolean, attrSet: Set<UserAttr>?): LiveData<ApiResult<UserInfo>> {
        return ObservableLiveData<ApiResult<UserInfo>>().also {
            viewModelScope.launch {
                // The result is mirrored into getCurrentUserInfo() whatever its outcome, and is then
                // delivered to the per-call live data.
                val ret = getProfileManager().getUidUserInfo(uid, cache, attrSet)
                if (ret is ApiResult.Success) {
                    getCurrentUserInfo().setLiveValue(ret, false)
                } else {
                    getCurrentUserInfo().setLiveValue(ret, false)
                }
                it.setLiveValue(ret)
            }
        }
    }

    override fun getUsersInfoByUid(uidSet: Set<Long>, isSelf: Boolean, attrSet: Set<UserAttr>?): LiveData<ApiResult<Map<Long, UserInfo>>> {
        return ObservableLiveData<ApiResult<Map<Long, UserInfo>>>().also {
            viewModelScope.launch {
                it.setLiveValue(getProfileManager().getUsersInfoByUid(uidSet, isSelf, attrSet))
            }
        }
    }

    override fun isUidBlocked(uid: Long): LiveData<Boolean> {
        return ObservableLiveData<Boolean>().also {
            viewModelScope.launch {
                val set = setOf(uid)
                // The value is the uid's entry from isUidOnline, and a missing entry defaults to
                // false.
                val isOnline = getProfileManager().isUidOnline(set)
                it.setLiveValue(isOnline[uid]?:false)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Unregisters both listeners added in init, so no profile or medal callback reaches this
        // object after it is cleared.
        getProfileManager().removeProfileListener(this)
        MedalModule.removeMedalListener(this)
    }

    override fun isProfileReady(): LiveData<Boolean> {
        return ObservableLiveData<Boolean>().also {
            viewModelScope.launch {
                // The published value is whatever checkEnableChangeRegion returns.
                val myProfileReady = getProfileManager().checkEnableChangeRegion()
                it.setLiveValue(myProfileReady)
            }
        }
    }

    suspend fun uploadAvatar(filePath: String): ApiResult<String> {
        val preFilePath = filePath
        // GIFs are uploaded as they are, without compression.
        val processFilePath = if (isGif(filePath)) {
            filePath
        } else {
            // A compression failure is logged and returned at once, so no upload is attempted.
            when(val compressResult = compressImage(filePath, 300, 300, 100, 50)) {
                is ApiResult.Failure -> {
                    AppLogger.logPayloadTrace("tag_profile", "uploadAvatar, compress failed, filePath:$filePath", compressResult)
                    return compressResult
                }
                is ApiResult.Success -> {
                    compressResult.value.path
                }
            }
        }

        val ossService = App.instance.ossService
        val request = UploadFile.LocalFile(
            processFilePath,
            if (isGif(processFilePath)) UploadFile.FileType.GIF else UploadFile.FileType.IMAGE,
            isPublic = true,
            isCheckSafe = false,
            isDeleteOrigin = preFilePath != processFilePath
        )
        val uploadResult = ossService.upload(request)
        // Upload failures are logged but still returned, so the caller decides what to do.
        if (uploadResult is ApiResult.Failure) {
            AppLogger.logPayloadTrace("tag_profile", "uploadAvatar, upload failed, filePath:$filePath", uploadResult)
        }
        return uploadResult
    }

    suspend fun uploadPhotoWall(filePath: String): ApiResult<String> {
        val preFilePath = filePath
        // Unlike uploadAvatar, every input is compressed, including GIFs, with its own fixed
        // parameters.
        val processFilePath = when(val compressResult = compressImage(filePath, 750, 1334, 500, 50)) {
            is ApiResult.Failure -> {
                AppLogger.logPayloadTrace("tag_profile", "uploadPhotoWall, compress failed, filePath:$filePath", compressResult)
                return compressResult
            }
            is ApiResult.Success -> {
                compressResult.value.path
            }
        }
        val ossService = App.instance.ossService
        val request = UploadFile.LocalFile(
            processFilePath,
            UploadFile.FileType.IMAGE,
            isPublic = true,
            isCheckSafe = false,
            isDeleteOrigin = preFilePath != processFilePath
        )
        val uploadResult = ossService.upload(request)
        if (uploadResult is ApiResult.Failure) {
            AppLogger.logPayloadTrace("tag_profile", "uploadPhotoWall, upload failed, filePath:$filePath", uploadResult)
        }
        return uploadResult
    }

    override fun getGifFreeTimeConfig(type: GifFreeTimeType): LiveData<ApiResult<LeftFreeTimeRes?>> {
        return ObservableLiveData<ApiResult<LeftFreeTimeRes?>>().also {
            viewModelScope.launch {
                val ret = httpService.getLeftFreeTimeForUploadDynamicPicture(type.type)
                val result = when (ret) {
                    is ApiResult.Success -> ApiResult.Success(ret.value.data)
                    is ApiResult.Failure -> ret
                }
                it.setLiveValue(result)
            }
        }
    }

    override fun getGifFreeTime(type: GifFreeTimeType): LiveData<ApiResult<GifAvatarHadReview?>> {
        return ObservableLiveData<ApiResult<GifAvatarHadReview?>>().also {
            viewModelScope.launch {
                val ret = httpService.getPrivilegePictureCheckResult(type.type)
                val result = when (ret) {
                    is ApiResult.Success -> ApiResult.Success(ret.value.data)
                    is ApiResult.Failure -> ret
                }
                it.setLiveValue(result)
            }
        }
    }

    override fun onConfigGet(configType: GlobalConfigType, config: List<String>) {
        if (configType == GlobalConfigType.GLOBAL_DYNAMIC_AVATAR_LEVEL) {
            // The config argument is not read; the list is fetched again from the global config
            // manager.
            getGlobalConfigManager().getConfigList(GlobalConfigType.GLOBAL_DYNAMIC_AVATAR_LEVEL)?.let {
                for (data in it) {
                    val userInfo = try {
                        // Each entry is parsed on its own as JSON for GifAvatarLastLevel.
                        getGson().fromJson<GifAvatarLastLevel>(data, object : TypeToken<GifAvatarLastLevel>() {}.type)
                    } catch (e: Exception) {
                        // A malformed entry is logged and treated as null, so it is skipped
                        // without stopping the loop.
                        Log.e("tag_gson", "froJsonErrorNull, e:$e")
                        null
                    }
                    if (userInfo != null) {
                        // Parsed entries are pushed in list order, so a later valid entry replaces
                        // an earlier one as the current value.
                        getLikeYouListLiveData().setLiveValue(userInfo)
                    }
                }
            }
        }
    }

    override fun getLikeYouListLiveData(): LiveData<GifAvatarLastLevel> = likeYouListLiveData

    /**
     * 获取个性化相册个人信息
     **/
    suspend fun getUserGalleryInfo(uid: Long): ApiResult<UserDecorationData> {
        return when (val ret = httpService.getPersonalGalleryInfo(uid)) {
            is ApiResult.Success -> ret.value.data?.let { ApiResult.Success(it) } ?: ApiResult.Failure(CommonDataNullError())
            is ApiResult.Failure -> ret
        }
    }

    override fun onMedalsWallLoaded(myMedalInfo: UserMedalsWallRes) {
        // Called by MedalModule while this object is registered, which lasts from init until
        // onCleared.
        myMedalLiveData.setLiveValue(myMedalInfo)
    }

    fun getPhotoListLiveData(): LiveData<List<DiffableItem>> = photoListLiveData

    /**
     * Exposes the mutable type, which is how loadLikeYouInfo publishes through it.
     */
    fun getLikeYouInfoLiveData(): MutableLiveData<LikeYouInfo> = likeYouInfoLiveData

}
