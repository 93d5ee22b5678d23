/*
 * Store names: the default comes from AppConfigs, and the shared name is fixed.
 */
package app.config2

import SS5s555S.StoreNames
import platform.AppConfigs

class AppConfig : StoreNames {
    override val defaultName: String = AppConfigs.currentName()
    override val sharedName: String = "fungo"
}
