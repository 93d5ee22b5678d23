package com.lanlatix.frame.network.socket.request

import api.core.ApiMethodImpl
import app.network.response.SocketMsg
import app.network.response.SocketMsgWrapper

/** One socket request: the message uri and its body. */
class OkHttpSocketRequest(val uri: String, val body: Any?) {

    /** The message as the socket sends it, or null when there is no body to send. */
    fun buildItem(): SocketMsgWrapper<Any>? {
        return body?.let { SocketMsgWrapper(SocketMsg(uri, it)) }
    }

    class ApiRequestBuilder : ApiMethodImpl.ApiMethodHandlers()
}
