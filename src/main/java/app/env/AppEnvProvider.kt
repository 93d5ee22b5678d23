/*
 * Supplies EnvProvider's token, upload config and HTTP client, each read fresh on every call from
 * App.instance's ossService or networkService.
 */
package app.env

import provider.EnvProvider
import com.lanlatix.frame.oss.OssUploadService
import com.lanlatix.weparty.App
import okhttp3.OkHttpClient

/** 业务侧环境提供者 */
class AppEnvProvider : EnvProvider {
    override fun getToken(): String {
        return App.instance.ossService.getToken()
    }

    override fun getOssConfig(): OssUploadService {
        return App.instance.ossService
    }

    override fun getHttpClient(): OkHttpClient {
        return App.instance.networkService.protocolHttpClient
    }

}
