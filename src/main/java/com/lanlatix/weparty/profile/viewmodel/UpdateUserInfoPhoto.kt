/*
 * Uploads a photo-wall image by delegating to uploadPhotoWall and returning its result unchanged.
 */
package com.lanlatix.weparty.profile.viewmodel

import platform.ApiResult

internal suspend fun ProfileViewModel.updateUserInfoPhoto(filePath: String): ApiResult<String> {
    return uploadPhotoWall(filePath)
}
