/*
 * Request body naming a sound under "soundName". It may be omitted, in which case it defaults to
 * null.
 */
package com.lanlatix.weparty.webview.jsnativemethod

import com.google.gson.annotations.SerializedName

internal data class StopSoundReq(
    @SerializedName("soundName")
    val soundName: String? = null
)
