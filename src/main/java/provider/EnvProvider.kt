package provider

import com.lanlatix.frame.oss.OssUploadService
import okhttp3.OkHttpClient

/** What the download service takes from the app: the user's token, object storage, HTTP client. */
interface EnvProvider {
    fun getToken(): String

    fun getOssConfig(): OssUploadService

    fun getHttpClient(): OkHttpClient
}
