package com.lanlatix.weparty.profile.viewmodel

import platform.Result2

/**
 * Only uploads the file; no user info is saved here.
 */
internal suspend fun ProfileViewModel.updateUserInfoAvatar(avatarFilePath: String): Result2<String> {
    return uploadAvatar(avatarFilePath)
}
