/*
 * Carries the text a web page sends under the JSON key "content".
 */
package com.lanlatix.weparty.webview.jsnativemethod

import com.google.gson.annotations.SerializedName

internal data class CopyToClipBoardReq(
    @SerializedName("content")
    val content: String
)
