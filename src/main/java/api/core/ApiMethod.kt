package api.core

import java.lang.reflect.Method

/** How a socket API method becomes a request. */
interface ApiMethod {

    interface ApiMethodBase {
        /** Whether the parsed method is a suspend function. */
        val isSuspend: Boolean

        /** Reads the method's annotations once. */
        fun parse(method: Method)

        /** Builds the request of one call from its arguments. */
        fun createRequest(args: Array<out Any>): Any
    }
}
