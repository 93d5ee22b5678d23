package com.lanlatix.frame.security

import android.os.Build
import com.lanlatix.frame.util.AppUtil
import securityconfig.HeadlineOpListener

/**
 * Tells an emulator by the build's properties and a virtual-app host by where the app's data
 * lives (such hosts keep each guest app in a folder of their own).
 */
class SecurityService(private val config: HeadlineOpListener) : SecurityApi {
    private var emulator = false
    private var virtualApk = false

    override fun init() {
        emulator = Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.contains("emulator") ||
            Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for") ||
            Build.HARDWARE.contains("goldfish") || Build.HARDWARE.contains("ranchu")
        val dataDir = AppUtil.context.applicationInfo.dataDir.orEmpty()
        virtualApk = dataDir.contains("/virtual/") || dataDir.contains("/parallel/")
    }

    override fun isEmulator(): Boolean = emulator

    override fun isVirtualApk(): Boolean = virtualApk

    override suspend fun checkRemoteVirtualApp(): Boolean = virtualApk && config.isVirtualAppForbidden()
}
