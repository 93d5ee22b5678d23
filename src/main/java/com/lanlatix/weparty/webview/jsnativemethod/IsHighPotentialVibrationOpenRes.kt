/*
 * Reply body carrying a single boolean under the JSON key "open".
 */
package com.lanlatix.weparty.webview.jsnativemethod

import com.google.gson.annotations.SerializedName

internal data class IsHighPotentialVibrationOpenRes(
    @SerializedName("open")
    val open: Boolean
)
