/*
 * Connects the socket call abstraction to a SocketSender. The factory creates OkHttpSocketRequest
 * builders and binds each builder, converter and argument array into a call. On enqueue the
 * builder turns the arguments into a request, the request into a payload, and the sender delivers
 * it. The string reply is converted and returned as Success or Failure, and cancel has no effect.
 */
package network.socket

import app.network.converter.Converter
import app.network.response.BaseResponse
import com.lanlatix.frame.network.NetworkService
import com.lanlatix.frame.network.SocketSender
import com.lanlatix.frame.network.data.NetworkResultNullError
import com.lanlatix.frame.network.data.NetworkSocketRequestNullError
import api.core.ApiMethod.ApiMethodBase
import com.lanlatix.frame.network.socket.request.OkHttpSocketRequest
import base.Callback
import platform.ApiResult

/**
 * Sends one socket request built from the call arguments and maps the reply to a ApiResult for the
 * callback.
 */
internal class OkHttpSocketCall<ResponseT>(
    private val socketSender: SocketSender,
    private val requestBuilder: ApiMethodBase,
    private val responseConverter: Converter<String, ResponseT>,
    private val args: Array<out Any>
) : SocketCall<ResponseT> {

    class OkHttpCallFactory(private val socketSender: SocketSender) : SocketCall.CallFactory {
        companion object {
            fun create(socketSender: SocketSender) = OkHttpCallFactory(socketSender)
        }

        override fun createRequestBuilder(): ApiMethodBase = OkHttpSocketRequest.ApiRequestBuilder()
        override fun <ResponseT> create(
            requestBuilder: ApiMethodBase,
            responseConverter: Converter<String, ResponseT>,
            args: Array<out Any>
        ): SocketCall<ResponseT> {
            return OkHttpSocketCall(socketSender, requestBuilder, responseConverter, args)
        }
    }

    override fun enqueue(callback: SocketCallback<ResponseT>) {
        // The cast expects a builder from OkHttpCallFactory.createRequestBuilder; any other
        // builder type throws ClassCastException here.
        val request = requestBuilder.createRequest(args) as OkHttpSocketRequest
        val data = request.buildItem()
        // A request that yields no payload fails immediately without touching the socket.
        if (data == null) {
            callback.onResult(ApiResult.Failure(NetworkSocketRequestNullError()))
        } else {
            socketSender.sendWrapper(data, object : Callback<String?> {
                override fun onResult(value: String?) {
                    // A null reply and a null conversion result both end in
                    // NetworkResultNullError; the bare return leaves onResult so no second
                    // callback fires.
                    val resp = value?.let { responseConverter.convert(it) } ?: run {
                        callback.onResult(ApiResult.Failure(NetworkResultNullError()))
                        return
                    }
                    // Responses that carry a code are checked: 200 is success, and any other code
                    // goes through the network config, e.g. code 401 with a null message becomes
                    // createErrorFromCode(401, "", data, 0).
                    if (resp is BaseResponse<*>) {
                        val baseResp = resp as BaseResponse<*>
                        val code = baseResp.code
                        if (code == 200) {
                            callback.onResult(ApiResult.Success(resp))
                        } else {
                            val error = NetworkService.innerService.config.createErrorFromCode(
                                code,
                                baseResp.message ?: "",
                                baseResp.data,
                                0
                            )
                            callback.onResult(ApiResult.Failure(error))
                        }
                    } else {
                        // Converted values that are not BaseResponse have no code to check and
                        // pass through as success.
                        callback.onResult(ApiResult.Success(resp))
                    }
                }
            })
        }
    }

    override fun cancel() {
    }
}
