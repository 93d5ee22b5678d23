/*
 * Returns a user's gallery info as decoration data by delegating to getUserGalleryInfo unchanged.
 */
package com.lanlatix.weparty.profile.viewmodel

import com.lanlatix.weparty.profile.userprofile.data.UserDecorationData
import platform.ApiResult as Result

internal suspend fun ProfileViewModel.fetchDecorationData(uid: Long): Result<UserDecorationData> {
    return getUserGalleryInfo(uid)
}
