/*
 * Uploads a compressed video through the app-wide storage service, typed as video with a watermark
 * requested, and returns the service's string-valued result unchanged.
 */
package com.lanlatix.weparty.message.sessiondetail.viewmodel

import com.lanlatix.frame.oss.data.UploadFile
import com.lanlatix.weparty.App
import platform.ApiResult

private suspend fun uploadVideoFile(compressFilePath: String): ApiResult<String> {
    val ossService = App.instance.ossService
    val uploadVideoData = UploadFile.Params(
        path = compressFilePath,
        type = UploadFile.FileType.VIDEO,
        isNeedWaterMask = true
    )
    return ossService.upload(uploadVideoData)
}
