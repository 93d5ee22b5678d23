package giftnotify

import platform.ServerError

/** The message a failed gift call shows. */
object ResourceUtil {
    /** The server's message of [error], or its exception's when the server gave none. */
    fun getErrorMessage(error: ServerError): ServerError =
        if (error.msg.isNotEmpty()) error
        else ServerError(error.exception?.message.orEmpty(), error.serverCode, error.data, error.exception)
}
