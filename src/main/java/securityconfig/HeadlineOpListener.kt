package securityconfig

/**
 * The app's security rules.
 */
interface HeadlineOpListener {
    /** Whether a copy running inside a virtual-app (app cloner) host may not stay logged in. */
    fun isVirtualAppForbidden(): Boolean
}
