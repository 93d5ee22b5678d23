package com.lanlatix.frame.oss.tencent

import com.lanlatix.frame.oss.OssUploadService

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
 * resource host.
 */
class QCloudOssService private constructor(private val settings: QCloudOssSettings) : OssUploadService {
    override fun getToken(): String = settings.getToken()

    override fun getUrl(path: String): String {
        if (path.startsWith("http://") || path.startsWith("https://")) return path
        return settings.getResourceHost().trimEnd('/') + "/" + path.trimStart('/')
    }

    companion object {
        fun create(settings: QCloudOssSettings): QCloudOssService = QCloudOssService(settings)
    }
}
