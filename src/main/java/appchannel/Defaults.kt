package appchannel

import app.config.AppEnvironment

/** Defaults that requests carry about how the app was distributed. */
object Defaults {
    /** The distribution channel the app was built for. */
    fun channel(): String = AppEnvironment().getChannel()
}
