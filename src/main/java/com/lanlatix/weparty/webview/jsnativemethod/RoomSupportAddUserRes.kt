/*
 * Gson response payload whose only field is the success flag.
 */
package com.lanlatix.weparty.webview.jsnativemethod

import com.google.gson.annotations.SerializedName

data class RoomSupportAddUserRes(
    @SerializedName("success")
    val success: Boolean,
)
