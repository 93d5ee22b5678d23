package api.core

import com.lanlatix.frame.network.socket.annotation.Uri
import com.lanlatix.frame.network.socket.request.OkHttpSocketRequest
import com.lanlatix.frame.network.socket.util.MethodUtils
import retrofit2.http.Body
import java.lang.reflect.Method
import kotlin.coroutines.Continuation

object ApiMethodImpl {

    /**
     * Reads a socket API method: the uri of its @Uri, which parameter is its @Body, and whether
     * it suspends; a call's request carries the uri and that argument.
     */
    open class ApiMethodHandlers : ApiMethod.ApiMethodBase {
        private var uri = ""
        private var bodyIndex = -1
        override var isSuspend = false

        override fun parse(method: Method) {
            uri = method.getAnnotation(Uri::class.java)?.value
                ?: throw MethodUtils.methodError(method, "Service methods need a @Uri.")
            bodyIndex = method.parameterAnnotations.indexOfFirst { list -> list.any { it is Body } }
            isSuspend = method.parameterTypes.lastOrNull() == Continuation::class.java
        }

        override fun createRequest(args: Array<out Any>): Any {
            return OkHttpSocketRequest(uri, if (bodyIndex >= 0) args[bodyIndex] else null)
        }
    }
}
