/*
 * Supplies the fixed app, project, platform and channel values DecorApi asks for, and decides
 * whether the configured HTTP host may be used.
 */
package app.config

import android.net.Uri
import com.lanlatix.weparty.debug.DebugPrefs
import com.lanlatix.weparty.network.HostConfig
import platform.DecorApi

class AppEnvironment : DecorApi {

    override fun getAppName() = "fungo"

    override fun getProjectName() = "gamparty"

    override fun isPublish(): Boolean {
        return true
    }

    override fun getPlatform() = "android"

    override fun isAllowedHost(): Boolean {
        // isPublish() is hard-wired to true, so this short-circuits to true; with it false, only a
        // debug URL whose host is in HostConfig.apiHosts passes.
        return isPublish() || HostConfig.apiHosts.contains(
            Uri.parse(DebugPrefs.httpUrl).host
        )
    }

    override fun getChannel(): String {
        return "fungo"
    }

    override fun isMockEnabled(): Boolean = false
}
