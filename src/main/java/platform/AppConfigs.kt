package platform

/**
 * What this build of the app is: a release build (its servers come from DebugPrefs' URL
 * settings), not the production or test environment, with logs off and stat reports on.
 */
object AppConfigs {

    fun isDebug(): Boolean = Debug.isDebug()

    fun isRelease(): Boolean = !isDebug()

    fun isProd(): Boolean = false

    fun isTestEnv(): Boolean = false

    fun isOverseas(): Boolean = true

    fun isHttpsEnabled(): Boolean = false

    val isLogEnabled: Boolean get() = Debug.isLogEnabled

    /** The value of the "platform" field that requests carry. */
    fun platform(): String = "android"

    /** The scheme of the app's own deeplinks. */
    fun getAppScheme(): String = "exampleapp://"

    fun currentName(): String = "weparty"

    object Debug {
        fun isDebug(): Boolean = false

        val isLogEnabled: Boolean = false

        fun isEnabled(): Boolean = isDebug()

        fun isReportEnabled(): Boolean = true

        fun isStatEnabled(): Boolean = true

        fun appTag(): String = currentName()
    }
}
