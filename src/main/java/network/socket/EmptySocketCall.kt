/*
 * Provides a socket call that never sends anything: enqueue at once reports a failure carrying
 * NetworkSocketEmptyCallError, and cancel does nothing. Its factory ignores the builder, converter
 * and arguments it is given.
 */
package network.socket

import app.network.converter.Converter
import com.lanlatix.frame.network.data.NetworkSocketEmptyCallError
import api.core.ApiMethod.ApiMethodBase
import api.core.ApiMethodImpl
import platform.ApiResult

internal class EmptySocketCall<ResponseT> : SocketCall<ResponseT> {
    class EmptyCallFactory : SocketCall.CallFactory {
        override fun createRequestBuilder(): ApiMethodBase = ApiMethodImpl.ApiMethodHandlers()
        override fun <ResponseT> create(
            requestBuilder: ApiMethodBase,
            responseConverter: Converter<String, ResponseT>,
            args: Array<out Any>
        ): SocketCall<ResponseT> = EmptySocketCall()
    }

    override fun enqueue(callback: SocketCallback<ResponseT>) {
        // The callback runs synchronously, inside enqueue, on the caller's thread.
        callback.onResult(ApiResult.Failure(NetworkSocketEmptyCallError()))
    }

    override fun cancel() {
    }
}
