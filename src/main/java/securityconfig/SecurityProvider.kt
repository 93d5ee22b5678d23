package securityconfig

import env.AppEnv

/**
 * Release builds do not run inside virtual-app hosts; debug builds may.
 */
class SecurityProvider : HeadlineOpListener {
    override fun isVirtualAppForbidden(): Boolean = AppEnv.isRelease()
}
