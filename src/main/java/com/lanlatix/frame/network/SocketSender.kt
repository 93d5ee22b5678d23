package com.lanlatix.frame.network

import app.network.response.SocketMsgWrapper
import base.Callback

/** Sends a message on the socket; the callback gets the reply's JSON or an error JSON. */
interface SocketSender {
    fun sendWrapper(msgWrapper: SocketMsgWrapper<*>, callback: Callback<String?>)

    fun sendMessage(msgWrapperJson: String, callback: Callback<String?>)
}
