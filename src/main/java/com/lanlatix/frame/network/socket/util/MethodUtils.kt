package com.lanlatix.frame.network.socket.util

import java.lang.reflect.Method

object MethodUtils {
    /** An error in a socket API method's declaration, naming the method. */
    fun methodError(method: Method, message: String, vararg args: Any?): RuntimeException {
        return IllegalArgumentException(
            String.format(message, *args) + "\n    for method " +
                method.declaringClass.simpleName + "." + method.name
        )
    }
}
