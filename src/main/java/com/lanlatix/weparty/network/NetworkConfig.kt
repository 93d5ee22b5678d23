/*
 * Supplies the network framework with the values and hooks it asks for through INetworkConfig:
 * hosts and URLs, app and device identity, session token and region, and server-error handling.
 * Most properties are getters with no backing field, so each read recomputes from
 * AppConfigs.Debug, DebugPrefs, HostConfig or the account and profile modules, and later changes
 * show up on the next read. Server codes pass through createErrorFromCode to a typed error, while
 * handleErrorCode runs the session side effects for expired tokens and bans.
 */
package com.lanlatix.weparty.network

import stat.StatHttpService
import app.locale2.CountryCodeResolver
import com.lanlatix.frame.network.INetworkConfig
import com.lanlatix.frame.network.data.NetworkSocketDisconnectError
import com.lanlatix.frame.network.data.NetworkSocketMsgError
import com.lanlatix.frame.network.data.NetworkSocketMsgSendFailedError
import com.lanlatix.frame.network.data.NetworkSocketMsgSendTimeoutError
import com.lanlatix.frame.util.AppUtil
import com.lanlatix.frame.util.AppVersionInfo
import com.lanlatix.frame.util.host
import com.lanlatix.frame.util.ipAddress
import com.lanlatix.weparty.App
import com.lanlatix.weparty.debug.DebugPrefs
import com.lanlatix.weparty.error.CommonFunctionBlockError
import com.lanlatix.weparty.error.CommonHasSensitiveWordError
import com.lanlatix.weparty.error.CommonIllegalPictureError
import com.lanlatix.weparty.error.CommonOperationLimitError
import com.lanlatix.weparty.error.InvisibleForbiddenError
import com.lanlatix.weparty.error.TokenExpireError
import com.lanlatix.weparty.error.UserBannedError
import com.lanlatix.weparty.module.account.AccountModule
import com.lanlatix.weparty.module.common.network.data.ServerCode
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.storage.file.FilePath
import com.google.gson.Gson
import okhttp3.Interceptor
import platform.AppConfigs
import platform.ServerError
import event.CommonParamsEvent
import defaults.Defaults

class NetworkConfig : INetworkConfig {

    /**
     * A Lazy wrapper, not the service itself: StatHttpService is fetched from
     * App.instance.networkService on the first .value read and reused after that.
     */
    val statHttpService = lazy {
        App.instance.networkService.getService(StatHttpService::class.java)
    }

    /**
     * Fixed value returned by getBaseUrl; unlike httpBaseUrl it does not follow the debug flag.
     */
    private val baseUrl: String = "http://203.0.113.10/"

    override val backupHosts: List<String>
        get() {
            // With the debug flag set this is the whole apiHosts list; otherwise a single entry
            // built by host() from DebugPrefs.httpUrl.
            return if (AppConfigs.Debug.isDebug()) HostConfig.apiHosts else {
                listOf(host(DebugPrefs.httpUrl))
            }
        }

    override fun clearHttpCache() {
        App.instance.downloadService.clearCache()
    }

    override fun createErrorFromCode(code: Int, msg: String, data: Any?, doReport: Int): ServerError {
        // Branches are tried top to bottom and the first match wins, so socket codes 1000–1003 are
        // checked before any ServerCode value; both operation-limit codes give the same error, and
        // an unmatched code falls back to a plain ServerError keeping msg, code and data.
        return when {
            code == 1000 -> NetworkSocketMsgSendTimeoutError()
            code == 1001 -> NetworkSocketMsgError()
            code == 1002 -> NetworkSocketMsgSendFailedError()
            code == 1003 -> NetworkSocketDisconnectError()
            code == ServerCode.HAS_SENSITIVE_WORD.code -> CommonHasSensitiveWordError()
            code == ServerCode.ILLEGAL_PICTURE.code -> CommonIllegalPictureError()
            code == ServerCode.OPERATION_LIMIT.code -> CommonOperationLimitError()
            code == ServerCode.DEVICE_OPERATION_LIMIT.code -> CommonOperationLimitError()
            code == ServerCode.TOKEN_EXPIRE.code -> TokenExpireError()
            code == ServerCode.USER_BANNED.code -> UserBannedError(data)
            code == ServerCode.FUNCTION_BLOCK.code -> CommonFunctionBlockError(data, msg)
            code == ServerCode.INVISIABLE_FORBIDDEN.code -> InvisibleForbiddenError()
            else -> ServerError(msg, code, data = data)
        }
    }

    override fun flushStats() {
        App.instance.downloadService.flushStats()
    }

    /**
     * Reads httpBaseUrl, so it follows the same debug or DebugPrefs choice.
     */
    override val apiUrl: String
        get() = httpBaseUrl

    override val appKey: String
        get() = AppConfigs.currentName()

    override val appName: String
        get() = AppConfigs.currentName()

    override val channelName: String
        get() = channel.Defaults.getChannel()

    /**
     * Empty string when there is no current activity or it has no component name.
     */
    override val currentActivityName: String
        get() = AppUtil.instance.currentActivity()?.componentName?.className.orEmpty()

    override val deviceId: String
        get() = App.instance.deviceIdService.getCachedDeviceIdOrEmpty()

    override val extraHeaders: Map<String, String>?
        get() = null

    override val gson: Gson
        get() = com.lanlatix.frame.data.json.gson

    override val hostConfigUrl: String
        get() = "http://203.0.113.20:8080/api/config/getHostEndpointConfig"

    override val hostList: List<String>
        get() = if (AppConfigs.Debug.isDebug()) HostConfig.fungoBackHosts else emptyList()

    override val httpBaseUrl: String
        get() = if (AppConfigs.Debug.isDebug()) {
            "https://${HostConfig.gatewayHost}/api/"
        } else {
            DebugPrefs.httpUrl
        }

    /**
     * 10 × 1024 × 1024 = 10,485,760 bytes.
     */
    override val maxFileSize: Long
        get() = 10L * 1024 * 1024

    override val interceptors: List<Interceptor>
        get() = emptyList()

    override val isLoggedIn: Boolean
        get() = AccountModule.isLoggedIn()

    override val packageName: String
        get() = AppVersionInfo.instance.packageName()

    override val platformId: String
        get() = "12"

    override val remoteHostConfigUrl: String
        get() = "https://raw.githubusercontent.com/example-user/config/main/app/host.json"

    override val socketUrl: String
        get() {
            // Mirrors httpBaseUrl: the same gateway host with the wss scheme and /api/websocket
            // path under debug, or DebugPrefs.socketUrl otherwise.
            return if (AppConfigs.Debug.isDebug()) {
                "wss://${HostConfig.gatewayHost}/api/websocket"
            } else {
                DebugPrefs.socketUrl
            }
        }

    override val storagePath: String
        get() = FilePath.instance.path().orEmpty()

    override val token: String
        get() = AccountModule.getToken()

    /**
     * Empty when getSelfUserInfo returns null or its region is null.
     */
    override val userRegion: String
        get() = ProfileModule.getSelfUserInfo()?.region.orEmpty()

    override val responseInterceptors: List<Interceptor>
        get() = emptyList()

    override val userAgent: String
        get() = Defaults.userAgent

    /**
     * Writes the current IP, uid and country code into the caller's event object in place.
     */
    override fun fillCommonParams(event: CommonParamsEvent) {
        event.ip = ipAddress()
        event.uid = ProfileModule.getCurrentUid()
        event.countryCode = CountryCodeResolver.getCountryCode()
    }

    override fun getBaseUrl(): String {
        return baseUrl
    }

    /**
     * Only token expiry (logout) and a ban (onUserBanned with null) cause side effects; msg, data
     * and every other code are ignored.
     */
    override fun handleErrorCode(code: Int, msg: String?, data: Any?) {
        if (code == ServerCode.TOKEN_EXPIRE.code) {
            AccountModule.logout()
        } else if (code == ServerCode.USER_BANNED.code) {
            AccountModule.onUserBanned(null)
        }
    }
}
