package com.lanlatix.weparty.stat.manager

import com.lanlatix.weparty.module.profile.ProfileModule

/**
 * Tells the server the device's phone model at the moments it asks for: the start of the main
 * screen, a login, and a visit of the wallet page.
 */
class ServeReportManager {
    fun init() = ProfileModule.reportPhoneModel(SCENE_START)

    fun onLogin() = ProfileModule.reportPhoneModel(SCENE_LOGIN)

    fun reportWalletPage() = ProfileModule.reportPhoneModel(SCENE_WALLET)

    private companion object {
        const val SCENE_START = 1
        const val SCENE_LOGIN = 2
        const val SCENE_WALLET = 3
    }
}

val serveReportManager = ServeReportManager()
