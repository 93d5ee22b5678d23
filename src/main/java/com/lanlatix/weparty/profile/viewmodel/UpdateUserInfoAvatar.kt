/*
 * Uploads an avatar by delegating to uploadAvatar and returning its result unchanged.
 */
package com.lanlatix.weparty.profile.viewmodel

import platform.ApiResult

internal suspend fun ProfileViewModel.updateUserInfoAvatar(avatarFilePath: String): ApiResult<String> {
    return uploadAvatar(avatarFilePath)
}
