/*
 * Defines an asynchronous call that delivers one ApiResult through a callback, plus a factory that
 * supplies request builders and binds builder, converter and arguments into calls.
 */
package network.socket

import app.network.converter.Converter
import api.core.ApiMethod.ApiMethodBase

interface SocketCall<T> {
    fun enqueue(callback: SocketCallback<T>)
    fun cancel()

    interface CallFactory {
        fun createRequestBuilder(): ApiMethodBase
        fun <ResponseT> create(
            requestBuilder: ApiMethodBase,
            responseConverter: Converter<String, ResponseT>,
            args: Array<out Any>
        ): SocketCall<ResponseT>
    }
}
