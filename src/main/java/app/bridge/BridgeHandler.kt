/*
 * Contract for actions the web page can call: each handler names its action string and handles a
 * typed request, optionally answering through a callback.
 */
package app.bridge

import com.lanlatix.frame.util.rawClass
import java.lang.reflect.ParameterizedType
import jsbridge.JsCallback

interface BridgeHandler<ReqData, ResData> {

    fun getAction(): String

    fun handle(req: ReqData, callback: JsCallback<ResData>?)

    /**
     * 帮助类，用于获取泛型类
     */
    companion object RequestTypes {

        @Suppress("UNCHECKED_CAST")
        fun <T, R> resolveRequestClass(data: BridgeHandler<T, R>): Class<T>? {
            // Only the first interface declared by the handler's own class is read, so
            // BridgeHandler must be listed first there.
            val type = data.javaClass.genericInterfaces[0]
            val requestType = (type as? ParameterizedType)
                ?.actualTypeArguments
                ?.get(0)
            // Null when that interface is not parameterized or the converted type is not a Class.
            if (requestType != null) {
                return requestType.rawClass() as? Class<T>
            }
            return null
        }

    }
}
