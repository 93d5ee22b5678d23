package com.lanlatix.weparty.webview.jsbridge.data

import com.google.gson.annotations.SerializedName

/**
 * A message that the app sends to a page: [msg] names it (a [NativeMessageType.msgType]), [payload]
 * carries its data.
 */
data class NativeMessage<T>(
    @SerializedName("msg")
    val msg: String,
    @SerializedName("payload")
    val payload: T? = null,
)
