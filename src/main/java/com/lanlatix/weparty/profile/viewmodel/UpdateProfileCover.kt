/*
 * Uploads a new profile cover image, then saves a copy of the user info with the returned cover
 * value. A null or empty path, or a failed upload, instead emits the current user info with an
 * error and saves nothing.
 */
package com.lanlatix.weparty.profile.viewmodel

import com.lanlatix.frame.base.CommonDataNullError
import com.lanlatix.weparty.module.profile.data.UserInfo
import com.lanlatix.weparty.profile.data.ProfileFilePartlyUploadError
import platform.ApiResult

internal suspend fun ProfileViewModel.updateProfileCover(coverPath: String?, userInfo: UserInfo) {
    if (coverPath.isNullOrEmpty()) {
        emit(getMyUserInfo(), ApiResult.Failure(CommonDataNullError()))
        return
    }
    // The cover is set on this copy, so the passed-in userInfo object itself is not reassigned.
    val copyUserInfo = userInfo.copy()
    val uploadResult = uploadPhotoWall(coverPath)
    if (uploadResult is ApiResult.Failure) {
        emit(getMyUserInfo(), ApiResult.Failure(ProfileFilePartlyUploadError()))
        return
    }
    copyUserInfo.personalCover = (uploadResult as? ApiResult.Success)?.data ?: ""
    saveUserInfo(copyUserInfo)
}
