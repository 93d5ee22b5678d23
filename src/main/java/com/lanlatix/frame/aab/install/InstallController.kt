package com.lanlatix.frame.aab.install

import com.lanlatix.frame.aab.FeatureModule

interface InstallController {
    fun installModule(module: FeatureModule)

    fun uninstallModule(module: FeatureModule)

    /** Installed and loaded, so that its service can be used. */
    fun isModuleReady(module: FeatureModule): Boolean

    fun isModuleInstalled(module: FeatureModule): Boolean
}
