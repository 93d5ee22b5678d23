package com.lanlatix.weparty.webview.jsbridge.data

import com.google.gson.annotations.SerializedName

/**
 * The answer to a page's call: [code] 0 with [data] on success, else an error code and [msg].
 * [callbackId] is the id the page gave with its call.
 */
data class JSResponse<T>(
    @SerializedName("code")
    val code: Int = 0,
    @SerializedName("msg")
    val msg: String = "",
    @SerializedName("callbackId")
    val callbackId: String,
    @SerializedName("data")
    val data: T? = null,
) {
    enum class JSError(val code: Int, val message: String) {
        CLIENT_ERROR(-1, "client error"),
        REQUEST_METHOD_NAME_NULL(-2, "method name is empty"),
        CLIENT_NO_REGISTER_HANDLE_METHOD(-3, "no handler registered for the method"),
        CLIENT_HANDLE_REQUEST_DATA_TYPE_ERROR(-4, "request data type unknown"),
        CLIENT_HANDLE_REQUEST_DATA_PARSE_ERROR(-5, "request data does not parse"),
        HOST_NOT_ALLOWED(-6, "page host not allowed"),
    }
}
