package com.lanlatix.frame.oss.tencent

import com.lanlatix.frame.coroutine.dispatcher.Dispatcher
import com.lanlatix.frame.oss.OssUploadService
import com.lanlatix.frame.oss.data.UploadFile
import com.lanlatix.frame.util.AppUtil
import kotlinx.coroutines.withContext
import platform.ApiResult
import platform.ServerError
import java.io.File
import java.util.UUID

/**
 * What the app tells the Tencent Cloud storage service: the host that serves its resources and the
 * token to send.
 */
interface QCloudOssSettings {
    fun getResourceHost(): String
    fun getToken(): String
}

/**
 * The app's resources on Tencent Cloud object storage (COS): a path resolves to a URL on the
 * resource host. The storage service itself can't be had: uploads are kept in the app's
 * `oss/<public|private>/<type>/` folder, each under a new name, and their URL is that file's.
 */
class QCloudOssService private constructor(private val settings: QCloudOssSettings) : OssUploadService {
    override fun getToken(): String = settings.getToken()

    override fun getUrl(path: String): String {
        if (path.startsWith("http://") || path.startsWith("https://")) return path
        return settings.getResourceHost().trimEnd('/') + "/" + path.trimStart('/')
    }

    override suspend fun upload(file: UploadFile.LocalFile): ApiResult<String> = withContext(Dispatcher.io()) {
        val source = File(file.filePath)
        if (!source.isFile) return@withContext ApiResult.Failure(ServerError("no file at ${file.filePath}"))
        val bucket = File(AppUtil.context.filesDir, "oss/" + (if (file.isPublic) "public/" else "private/") + file.type.folder)
        val target = File(bucket, UUID.randomUUID().toString() + source.extension.let { if (it.isEmpty()) "" else ".$it" })
        try {
            bucket.mkdirs()
            source.copyTo(target)
        } catch (e: Exception) {
            return@withContext ApiResult.Failure(ServerError("upload failed", cause = e))
        }
        if (file.isTempFile || file.isDeleteOrigin) source.delete()
        ApiResult.Success(target.toURI().toString())
    }

    companion object {
        fun create(settings: QCloudOssSettings): QCloudOssService = QCloudOssService(settings)
    }
}
