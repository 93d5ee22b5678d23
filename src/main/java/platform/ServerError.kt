package platform

/**
 * An error of an API call: the server's code and message with the data that came with them, or
 * the exception that stopped the call. Subclasses name the errors the app tells apart.
 */
open class ServerError(
    msg: String = "",
    code: Int = -1,
    var data: Any? = null,
    cause: Throwable? = null,
) {
    open val msg: String = msg

    var serverCode: Int = code

    open val exception: Throwable? = cause

    /** The value that statistics events record for this error. */
    val statError: String
        get() = "$serverCode"

    override fun toString(): String {
        return "${javaClass.simpleName}(code=$serverCode, msg=$msg, data=$data, exception=$exception)"
    }
}
