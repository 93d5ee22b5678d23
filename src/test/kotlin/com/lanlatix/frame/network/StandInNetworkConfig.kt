package com.lanlatix.frame.network

import com.google.gson.Gson
import com.lanlatix.frame.statistics.ReportContext
import com.lanlatix.frame.statistics.ReportType
import com.lanlatix.frame.statistics.StatClientError
import com.lanlatix.frame.statistics.report.setWeNextStatConfig
import event.ProfileViewModel2
import okhttp3.Interceptor
import platform.ServerError

/** The app's network config as a test gives it: the stand-in's URLs and a signed-in token. */
class StandInNetworkConfig(
    override val httpBaseUrl: String,
    override val socketUrl: String,
    override val token: String
) : INetworkConfig {
    override val backupHosts = listOf("127.0.0.1")
    override val hostList = emptyList<String>()
    override val apiUrl get() = httpBaseUrl
    override val appKey = "test"
    override val appName = "weparty"
    override val channelName = "test"
    override val currentActivityName = ""
    override val deviceId = "device-1"
    override val extraHeaders: Map<String, String>? = null
    override val gson = Gson()
    override val hostConfigUrl = ""
    override val remoteHostConfigUrl = ""
    override val maxFileSize = 0L
    override val interceptors = emptyList<Interceptor>()
    override val responseInterceptors = emptyList<Interceptor>()
    override val isLoggedIn get() = token.isNotEmpty()
    override val packageName = "com.lanlatix.weparty"
    override val platformId = "12"
    override val storagePath = ""
    override val userRegion = ""
    override val userAgent = "test"
    override fun clearHttpCache() {}
    override fun createErrorFromCode(code: Int, msg: String, data: Any?, doReport: Int) = ServerError(msg, code, data)
    override fun flushStats() {}
    override fun fillCommonParams(event: ProfileViewModel2) {}
    override fun getBaseUrl() = httpBaseUrl
    override fun handleErrorCode(code: Int, msg: String?, data: Any?) {}
}

/** The statistics settings a test gives: events go to no backend. */
fun setTestStatConfig(app: android.app.Application) = setWeNextStatConfig {
    object : ReportContext {
        override val appName = "weparty"
        override val appChannel = "test"
        override fun getUid() = 0L
        override val context: android.content.Context = app
        override val httpClient = okhttp3.OkHttpClient()
        override val packageName = "com.lanlatix.weparty"
        override val deviceId = "device-1"
        override val region = ""
        override val countryCode = ""
        override val languageCode = "en"
        override val roomId: Long? = null
        override val roomType: Int? = null
        override fun reportError(error: StatClientError) {}
        override val isOrganicInstall = true
        override val reportTypes = emptyList<ReportType>()
    }
}
