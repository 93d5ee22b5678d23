package defaults

object Defaults {
    /** The platform's default HTTP user agent. */
    val userAgent: String
        get() = System.getProperty("http.agent").orEmpty()
}
