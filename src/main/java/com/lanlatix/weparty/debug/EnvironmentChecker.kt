package com.lanlatix.weparty.debug

import android.net.Uri
import com.lanlatix.weparty.network.HostConfig
import env.AppEnv

/**
 * Only the gateway decides this. No other signal marks a test environment.
 */
fun isTestEnvironment(): Boolean = isTestGateway()

// Release builds never report the test gateway; otherwise the saved HTTP url (or the default gateway host) decides.
fun isTestGateway(): Boolean {
    return if (AppEnv.isRelease()) {
        false
    } else {
        if (DebugPrefs.httpUrl.isEmpty()) {
            HostConfig.gatewayHost == "gateway-test.example"
        } else {
            // Uri.host drops the scheme, port and path, so any url on that host matches.
            Uri.parse(DebugPrefs.httpUrl).host == "gateway-test.example"
        }
    }
}

/** The same checks under the name the login and debug screens call them by. */
object EnvironmentChecker {
    fun isTestEnvironment(): Boolean = com.lanlatix.weparty.debug.isTestEnvironment()

    fun isTestGateway(): Boolean = com.lanlatix.weparty.debug.isTestGateway()
}
