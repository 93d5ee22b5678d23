package channel

import app.config.AppEnvironment

/** The defaults that requests carry: the app's distribution channel. */
object Defaults {
    private val environment = AppEnvironment()

    fun getChannel(): String = environment.getChannel()
}
