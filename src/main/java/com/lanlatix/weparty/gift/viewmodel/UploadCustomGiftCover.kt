/*
 * Uploads a local image as a public file through the app's storage service and returns the
 * resulting URL or failure.
 */
package com.lanlatix.weparty.gift.viewmodel

import com.lanlatix.frame.oss.data.UploadFile
import com.lanlatix.weparty.App
import platform.ApiResult

internal suspend fun uploadCustomGiftCover(coverPath: String): ApiResult<String> {
    return App.instance.ossService.upload(
        UploadFile.LocalFile(
            filePath = coverPath,
            type = UploadFile.FileType.IMAGE,
            isPublic = true
        )
    )
}
