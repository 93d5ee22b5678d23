package com.lanlatix.frame.oss

import com.lanlatix.frame.oss.data.UploadFile
import platform.ApiResult

/**
 * The app's object storage: where its resources (images, animations, sounds) are fetched from,
 * and where the user's files (avatars, photos, covers, videos) are uploaded to.
 */
interface OssUploadService {
    /** Uploads [file]; the URL it can be fetched from. */
    suspend fun upload(file: UploadFile.LocalFile): ApiResult<String>

    /** The token that requests to the storage carry. */
    fun getToken(): String

    /** The full URL of the resource at [path]; a full URL is returned as it is. */
    fun getUrl(path: String): String

    /** The same as [getUrl]: the full URL of the resource at [path]. */
    fun getFullUrl(path: String): String = getUrl(path)
}

private var provider: (() -> OssUploadService)? = null

/** The app hands its storage service over at start; it is made on first use. */
fun setOssServiceProvider(provider: () -> OssUploadService) {
    com.lanlatix.frame.oss.provider = provider
}

fun ossService(): OssUploadService = checkNotNull(provider) { "the storage service is not set" }.invoke()
