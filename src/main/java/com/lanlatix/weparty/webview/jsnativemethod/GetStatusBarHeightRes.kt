/*
 * Reply body carrying the status bar height under the JSON key "height".
 */
package com.lanlatix.weparty.webview.jsnativemethod

import com.google.gson.annotations.SerializedName

internal data class GetStatusBarHeightRes(
    @SerializedName("height")
    val height: Int
)
