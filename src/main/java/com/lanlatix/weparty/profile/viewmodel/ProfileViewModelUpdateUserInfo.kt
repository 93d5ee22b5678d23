/*
 * Uploads a new avatar and new photo-wall files at the same time, then saves a copy of the user
 * info that points at the uploaded values. Each successful upload's returned value is stored in
 * updateFieldMap, keyed by the local path. Paths already in that map are not sent again, so a
 * retry after a partial failure only re-sends the files that failed. If any upload fails, the
 * current user info is emitted with ProfileFilePartlyUploadError and nothing is saved.
 */
package com.lanlatix.weparty.profile.viewmodel

import photo.PhotoItem as PhotoWallItem
import com.lanlatix.frame.data.json.toJson
import com.lanlatix.weparty.module.profile.data.UserInfo
import com.lanlatix.weparty.profile.data.ProfileFilePartlyUploadError
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import platform.ApiResult

internal suspend fun ProfileViewModel.updateUserInfoWithUploads(
    userInfo: UserInfo,
    avatarFilePath: String?,
    photoWallDataList: List<PhotoWallItem>?
) = coroutineScope {

    val newUserInfo = userInfo.copy()
    val uploadAvatarResult = if (avatarFilePath != null && !updateFieldMap.containsKey(avatarFilePath)) async {
        uploadAvatar(avatarFilePath)
    } else {
        null
    }

    val uploadPhotoResults = mutableListOf<Deferred<ApiResult<String>>>()
    var allPhotoNeedUpToServer = listOf<String>()
    if (!photoWallDataList.isNullOrEmpty()) {
        // Items without a filePath are not uploaded and keep their existing url.
        allPhotoNeedUpToServer = photoWallDataList.mapNotNull { it.filePath }
            .filterNot { updateFieldMap.containsKey(it) }
        allPhotoNeedUpToServer.forEach { path ->
            val job = async { uploadPhotoWall(path) }
            uploadPhotoResults.add(job)
        }
    }

    val avatarResult = uploadAvatarResult?.await()
    val photoResult = uploadPhotoResults.awaitAll()

    if (avatarFilePath != null && avatarResult is ApiResult.Success) {
        updateFieldMap[avatarFilePath] = avatarResult.value
    }
    // Jobs were added in the same order as allPhotoNeedUpToServer, so each index maps a result
    // back to its path.
    photoResult.forEachIndexed { index, result ->
        if (result is ApiResult.Success) {
            updateFieldMap[allPhotoNeedUpToServer[index]] = result.value
        }
    }

    // If 3 photos are sent and 2 succeed, the check fails. A null avatarResult, meaning no avatar
    // was sent, does not count as a failure.
    var allUploadSuccess = allPhotoNeedUpToServer.size ==
            (photoResult.filterIsInstance<ApiResult.Success<*>>()).size
            && avatarResult !is ApiResult.Failure
    if (!allUploadSuccess) {
        emit(getMyUserInfo(), ApiResult.Failure(ProfileFilePartlyUploadError()))
        return@coroutineScope
    }
    avatarFilePath?.let { updateFieldMap[it] }?.let { newUserInfo.url = it }
    val newUserPhotoWall = mutableListOf<String>()
    photoWallDataList?.forEach {
        // Items without a url take their uploaded value, which is also written back into the item.
        // Items with neither a url nor a mapped path are dropped from the wall.
        if (it.url == null) {
            it.filePath?.let { key -> updateFieldMap[key] }?.let { value ->
                it.url = value
                newUserPhotoWall.add(value)
            }
        } else {
            newUserPhotoWall.add(it.url!!)
        }
    }
    // An empty wall, or a null from toJson, is stored as an empty string.
    if (newUserPhotoWall.isNotEmpty()) {
        newUserInfo.photoWall = newUserPhotoWall.toJson() ?: ""
    } else {
        newUserInfo.photoWall = ""
    }
    saveUserInfo(newUserInfo)
}
