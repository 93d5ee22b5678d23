package env

/**
 * The build environment the app runs in, answered by the config that App sets first thing.
 * Until a config is set the app counts as a release build.
 */
object AppEnv {
    private var config: EnvConfig? = null

    fun setConfig(config: EnvConfig) {
        this.config = config
    }

    fun isDebug(): Boolean = config?.isDebug() ?: false

    fun isRelease(): Boolean = !isDebug()
}

interface EnvConfig {
    fun isDebug(): Boolean
}
