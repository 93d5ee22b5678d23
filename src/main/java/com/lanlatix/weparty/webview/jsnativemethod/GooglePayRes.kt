/*
 * Gson response payload with a single success flag, key success.
 */
package com.lanlatix.weparty.webview.jsnativemethod

import com.google.gson.annotations.SerializedName

data class GooglePayRes(
    @SerializedName("success")
    val success: Boolean
)
