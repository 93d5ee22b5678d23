package app.config2

import SS5s555S.sss55SSsS5_2
import platform.AppConfigs

/**
 * Read once at construction, so a later change to the current name is not seen here.
 */
class AppConfig : sss55SSsS5_2 {
    override val defaultName: String = AppConfigs.currentName()
    override val sharedName: String = "fungo"
}
