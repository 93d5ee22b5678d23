package com.lanlatix.frame.aab

import com.lanlatix.frame.aab.install.InstallController
import java.util.concurrent.CopyOnWriteArraySet

/**
 * A module is installed when it is registered and its service's implementation loads, unless it
 * was uninstalled; installing it again loads it.
 */
internal class SplitInstallController : InstallController {
    private val uninstalled = CopyOnWriteArraySet<String>()

    override fun installModule(module: FeatureModule) {
        uninstalled.remove(module.name)
        ModuleRegistry.findModule(module.name)?.checkModuleInit()
    }

    override fun uninstallModule(module: FeatureModule) {
        uninstalled.add(module.name)
    }

    override fun isModuleReady(module: FeatureModule): Boolean = isModuleInstalled(module)

    override fun isModuleInstalled(module: FeatureModule): Boolean =
        module.name !in uninstalled && ModuleRegistry.findModule(module.name)?.isInstalled() == true
}
