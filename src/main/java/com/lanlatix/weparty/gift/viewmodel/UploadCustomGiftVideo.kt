/*
 * Uploads a local video as a public file through the app's storage service, with compression
 * turned off, returning its URL or failure.
 */
package com.lanlatix.weparty.gift.viewmodel

import com.lanlatix.frame.oss.data.UploadFile
import com.lanlatix.weparty.App
import platform.ApiResult

internal suspend fun uploadCustomGiftVideo(videoPath: String): ApiResult<String> {
    return App.instance.ossService.upload(
        UploadFile.LocalFile(
            filePath = videoPath,
            type = UploadFile.FileType.VIDEO,
            isPublic = true,
            needCompress = false
        )
    )
}
