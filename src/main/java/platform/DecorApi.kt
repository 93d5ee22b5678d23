package platform

/** What the app is and where it is published: its names, platform, channel and allowed hosts. */
interface DecorApi {
    fun getAppName(): String

    fun getProjectName(): String

    fun isPublish(): Boolean

    fun getPlatform(): String

    fun isAllowedHost(): Boolean

    fun getChannel(): String

    fun isMockEnabled(): Boolean
}
