package com.lanlatix.weparty.profile.viewmodel

import platform.Result2

/**
 * Only uploads to the photo wall; nothing is saved here.
 */
internal suspend fun ProfileViewModel.updateUserInfoPhoto(filePath: String): Result2<String> {
    return uploadPhotoWall(filePath)
}
