package com.lanlatix.weparty.webview.jsnativemethod

import com.google.gson.annotations.SerializedName

/** A sound the page plays: its [url], its sound [type] and whether it [loop]s. */
data class SessionMessageHolder(
    @SerializedName("url") val url: String?,
    @SerializedName("type") val type: Int = 0,
    @SerializedName("loop") val loop: Boolean = false,
)
