/*
 * Holds one on/off flag that Gson maps to the JSON key open.
 */
package com.lanlatix.weparty.webview.jsnativemethod

import com.google.gson.annotations.SerializedName

data class SwitchHighPotentialVibrationRes(
    @SerializedName("open") val open: Boolean
)
