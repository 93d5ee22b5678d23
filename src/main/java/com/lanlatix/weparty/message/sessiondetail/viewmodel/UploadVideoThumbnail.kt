/*
 * Uploads a video's thumbnail through the same storage service, typed as an image with a watermark
 * requested, and returns the string-valued result unchanged.
 */
package com.lanlatix.weparty.message.sessiondetail.viewmodel

import com.lanlatix.frame.oss.data.UploadFile
import com.lanlatix.weparty.App
import platform.ApiResult

private suspend fun uploadVideoThumbnail(thumbnailPath: String): ApiResult<String> {
    val ossService = App.instance.ossService
    val uploadImageData = UploadFile.Params(
        path = thumbnailPath,
        type = UploadFile.FileType.IMAGE,
        isNeedWaterMask = true
    )
    return ossService.upload(uploadImageData)
}
