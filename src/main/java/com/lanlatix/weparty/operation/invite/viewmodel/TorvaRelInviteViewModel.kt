/*
 * Builds an invite screen's share link: it captures a view as an image, compresses and uploads it,
 * then asks the invite API for a URL that carries that image plus a localized title and
 * description. It also loads the current user's profile, follower count, reward config and reward
 * records concurrently into one state LiveData. The fields shareImageUrl and shareLink cache the
 * uploaded image URL and the local image path between share requests, and refreshShareData clears
 * the URL so the next getShareLink captures and uploads again. Each one-shot action returns a new
 * ObservableLiveData that a coroutine in viewModelScope fills later.
 */
package com.lanlatix.weparty.operation.invite.viewmodel

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import activity.api.BigRichInviteApi
import app.torvarel.model.TorvaRelInviteConfigRes
import app.torvarel.model.TorvaRelInviteLinkReq
import app.torvarel.model.TorvaRelInviteLinkRes as InviteLinkRes
import app.torvarel.model.TorvaRelInviteRewardItemData as RewardItemData2
import app.torvarel.model.RewardRecord
import app.torvarel.model.RewardRecordData
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.log.AppLogger
import com.lanlatix.frame.mvvm.livedata.EventLiveData
import com.lanlatix.frame.mvvm.livedata.ObservableLiveData
import com.lanlatix.frame.mvvm.viewmodel.BaseViewModel
import com.lanlatix.frame.oss.data.UploadFile
import com.lanlatix.frame.util.ViewShotUtil
import com.lanlatix.weparty.App
import com.lanlatix.weparty.imageselect.util.CompressedImage
import com.lanlatix.weparty.imageselect.util.compressImage
import com.lanlatix.weparty.module.follow.FollowModule
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.profile.data.UserInfo
import com.lanlatix.weparty.operation.R
import com.lanlatix.weparty.storage.file.FilePath
import follow.model.FollowInfoRes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import platform.ApiResult
import platform.ServerError
import app.network.response.BaseResponse

class TorvaRelInviteViewModel : BaseViewModel() {
    companion object {
    }


    /**
     * Fetched once when the view model is created; getShareLink, loadTorvaRelInviteInfo and
     * takeInviteReward all use this instance.
     */
    val inviteService: BigRichInviteApi =
        App.instance.networkService.getService(BigRichInviteApi::class.java)

    /**
     * Exposes the backing MutableLiveData itself, so observers receive the same value that
     * getCurrentState reads.
     */
    val stateLiveData: MutableLiveData<TorvaRelInviteState?>
        get() {
            return _stateLiveData
        }
    private val _stateLiveData = MutableLiveData<TorvaRelInviteState?>()

    val shareDataEvent = EventLiveData<Unit>()
    val refreshEvent = EventLiveData<Unit>()

    /**
     * Both are passed unchanged into the link request and are never assigned here, so they stay
     * null unless a caller sets them.
     */
    var inviteUids: List<String>? = null
    var inviteCode: String? = null
    var shareLink: String? = null
    /**
     * shareLink holds the local path of the compressed image (ShareImageResult.localPath), not a
     * URL, and becomes the last field of InviteInfo.
     */
    var shareImageUrl: String? = null


    fun getShareLink(targetView: View, uid: Long, roomId: Long): LiveData<ApiResult<InviteInfo>> {
        val liveData = ObservableLiveData<ApiResult<InviteInfo>>()
        viewModelScope.launch {
            // 如果肖像图为空，先生成
            if (shareImageUrl.isNullOrEmpty() || shareLink.isNullOrEmpty()) {
                val imageResult = saveShareImage(targetView)
                if (imageResult.success) {
                    shareImageUrl = imageResult.imageUrl
                    shareLink = imageResult.localPath
                } else {
                    shareImageUrl = null
                    shareLink = null
                }
            }
            val imageUrl = shareImageUrl
            // No link is requested without an uploaded image URL; the caller gets a localized
            // failure instead.
            if (imageUrl.isNullOrEmpty()) {
                val failure = ApiResult.Failure(
                    ServerError(ResourceUtils.getString(R.string.operation_big_support_invite_get_link_fail))
                )
                liveData.setLiveValue(failure)
                return@launch
            }
            // A failed profile lookup does not abort the request; the name falls back to an empty
            // string inside the title.
            val uInfo = (ProfileModule.getUserInfoByUid(uid) as? ApiResult.Success<UserInfo>)?.data
            val shareTitle = ResourceUtils.getString(
                R.string.operation_big_support_share_link_title,
                uInfo?.name ?: ""
            )
            val shareDesp = ResourceUtils.getString(R.string.operation_big_support_share_link_desc)
            // A non-Success result, or a response with no body, makes result null, which the check
            // below treats as failure.
            val result = (inviteService.getInviteUrl(
                TorvaRelInviteLinkReq(
                    uid,
                    roomId,
                    inviteUids,
                    inviteCode,
                    shareTitle,
                    shareDesp,
                    imageUrl
                )
            ) as? ApiResult.Success<BaseResponse<InviteLinkRes>>)?.data?.data
            // Only a non-empty url counts as success; a response with an empty url posts the same
            // failure as a network error.
            if (!result?.url.isNullOrEmpty()) {
                val success = ApiResult.Success(
                    InviteInfo(
                        result?.url ?: "",
                        shareTitle,
                        shareDesp,
                        imageUrl,
                        shareLink ?: ""
                    )
                )
                liveData.setLiveValue(success)
            } else {
                val failure = ApiResult.Failure(
                    ServerError(
                        ResourceUtils.getString(R.string.operation_big_support_invite_get_link_fail)
                    )
                )
                liveData.setLiveValue(failure)
            }

        }
        return liveData
    }

    // 截图保存并上传到 oss
    suspend fun saveImgAndUpload(view: View): ShareImageResult {
        val filePath = shotViewAndSave(view)
        if (filePath.isNullOrEmpty()) {
            return ShareImageResult(false, "", "")
        }
        // 上传分享文件
        val uploadResult = uploadImg(filePath)
        return when (uploadResult) {
            is ApiResult.Failure -> {
                // 上传失败
                return ShareImageResult(false, "", filePath)
            }

            is ApiResult.Success -> {
                val shareImg = uploadResult.data
                if (shareImg.isNullOrEmpty()) {
                    ShareImageResult(false, "", filePath)
                } else {
                    ShareImageResult(true, shareImg, filePath)
                }
            }
        }
    }

    // 截图并保存
    private suspend fun shotViewAndSave(targetView: View): String? {
        // Without a share image directory nothing can be captured, so null is returned and the
        // caller treats it as a capture failure.
        val shareImagePath = FilePath.shareImagePath()
        if (shareImagePath.isNullOrEmpty()) {
            AppLogger.logErrorText(
                "TorvaRelInviteViewModel", "shotViewAndSave fail, for shareImagePath is null."
            )
            return null
        }
        // 生成分享图片
        val viewSaver = ViewShotUtil.with(targetView).path(shareImagePath)
            .fileName("big_support_profile_img").width(800).height(800).build()
        val localPath = viewSaver.save()
        if (localPath.isNullOrEmpty()) {
            AppLogger.logErrorText(
                "TorvaRelInviteViewModel", "shotViewAndSave fail, for ViewShot fail."
            )
            return null
        }
        // 压缩文件
        val compressResult =
            localPath.compressImage(maxWidth = 600, maxHeight = 400, maxSize = 300, compressQuality = 50)
        if (compressResult is ApiResult.Failure) {
            AppLogger.logPayloadTrace(
                "TorvaRelInviteViewModel",
                "shotViewAndSave fail, for compress failed, filePath:$localPath",
                compressResult
            )
            return null
        }
        // If the success carries no data or no path, this yields null, which saveImgAndUpload
        // handles like a failed capture.
        val compressFilePath = (compressResult as? ApiResult.Success<CompressedImage>)?.data?.path
        return compressFilePath
    }

    // 图片上传
    suspend fun uploadImg(imgFilePath: String): ApiResult<String> {
        // 上传分享文件
        val uploadResult = App.instance.ossService.upload(
            UploadFile.LocalFile(
                imgFilePath,
                UploadFile.FileType.IMAGE,
                needCompress = true,
                isPublic = true,
                isTempFile = false
            )
        )
        when (uploadResult) {
            is ApiResult.Failure -> {
                // 上传失败
                AppLogger.logPayloadTrace(
                    "TorvaRelInviteViewModel",
                    "uploadShareImg, upload failed, filePath:$imgFilePath",
                    uploadResult
                )
            }

            is ApiResult.Success -> {}
        }
        return uploadResult
    }

    // --- 邀请分享使用
    suspend fun saveShareImage(targetView: View): ShareImageResult {
        return saveImgAndUpload(targetView)
    }

    /**
     * 获取邀请人信息
     *
     * @param uid 要获取的邀请人的 uid
     * @param cache 是否使用缓存
     * @return 返回信息
     */
    fun loadInviterUserInfo(uid: Long, cache: Boolean = true): LiveData<InviterProfile?> {
        val liveData = ObservableLiveData<InviterProfile?>()
        viewModelScope.launch {
            val result = innerLoadProfileData(this, uid, cache)
            liveData.setLiveValue(result)
        }
        return liveData
    }

    suspend fun innerLoadProfileData(
        coroutineScope: CoroutineScope, uid: Long, forceCache: Boolean
    ): InviterProfile? {
        val userInfoResult = ProfileModule.getUserInfoByUid(uid, forceCache)
        val userInfo = (userInfoResult as? ApiResult.Success<UserInfo>)?.data
        if (userInfo == null) return null
        // The follow lookup runs in the caller's scope but is awaited at once, so in effect it
        // runs after the profile lookup, not alongside it.
        val fansDef = coroutineScope.async {
            FollowModule.getFollowInfo(uid)
        }
        val followersNum = (fansDef.await() as? ApiResult.Success<FollowInfoRes>)?.data?.fans
        // Unlike loadTorvaRelInviteInfo, a failed follower lookup leaves the count null here
        // rather than 0; the list argument is always empty.
        return InviterProfile(userInfo, followersNum, listOf())
    }

    // --- 共享页面操作
    fun refreshShareData() {
        // Clears only the image URL; getShareLink regenerates whenever either field is empty, so
        // this forces a new capture and upload. Because it runs inside launch, both steps happen
        // after this method returns.
        viewModelScope.launch {
            shareImageUrl = null
            refreshEvent.setLiveValue(Unit)
        }
    }

    fun triggerShareDataEvent() {
        // Emits a one-shot signal to observers without touching any cached share state.
        shareDataEvent.setLiveValue(Unit)
    }

    fun getCurrentState(): TorvaRelInviteState? {
        return _stateLiveData.value
    }

    /**
     * 加载用户信息
     */
    fun loadTorvaRelInviteInfo(cache: Boolean) {
        viewModelScope.launch {
            val myUid = ProfileModule.getCurrentUid()
            // A uid of 0, like a failed profile lookup, posts a null state and skips every invite
            // request.
            if (myUid == 0L) {
                _stateLiveData.setLiveValue(null)
                return@launch
            }
            // 获取当前用的的个人主页信息
            val userInfoResult = ProfileModule.getUserInfoByUid(myUid, cache)
            val userInfo = (userInfoResult as? ApiResult.Success<UserInfo>)?.data
            if (userInfo == null) {
                _stateLiveData.setLiveValue(null)
                return@launch
            }
            // 执行各种请求
            val fansDef = async {
                FollowModule.getFollowInfo(myUid)
            }
            val configDef = async {
                inviteService.getInviteInfo()
            }
            val recordsDef = async {
                inviteService.getInviteRecordList()
            }
            // 解析相关结果
            val fansNum = (fansDef.await() as? ApiResult.Success<FollowInfoRes>)?.data?.fans
            val torvaRelInfoRes =
                (configDef.await() as? ApiResult.Success<BaseResponse<TorvaRelInviteConfigRes>>)?.data?.data
            val recordRes =
                (recordsDef.await() as? ApiResult.Success<BaseResponse<List<RewardRecordData>>>)?.data?.data
            // 汇总数据
            val inviterProfile = InviterProfile(userInfo, fansNum ?: 0, listOf())
            val rewardItemList = torvaRelInfoRes?.rewards?.map {
                RewardItemData2(it)
            } ?: listOf()
            val rewardRecordList = recordRes?.map {
                RewardRecord(it)
            } ?: listOf()
            val packageNum = torvaRelInfoRes?.packageNum ?: 0
            val remainingPackageNum = torvaRelInfoRes?.remainingPackageNum ?: 0
            _stateLiveData.setLiveValue(
                TorvaRelInviteState(inviterProfile, rewardItemList, rewardRecordList, packageNum, remainingPackageNum)
            )
        }
    }

    /**
     * 领取奖励
     */
    fun takeInviteReward(): LiveData<ApiResult<BaseResponse<Any>>> {
        val liveData = ObservableLiveData<ApiResult<BaseResponse<Any>>>()
        viewModelScope.launch {
            val result = inviteService.takeInviteReward()
            liveData.setLiveValue(result)
        }
        return liveData
    }

}
