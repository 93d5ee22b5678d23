/*
 * Gson request payload whose only field is a required integer mode.
 */
package com.lanlatix.weparty.webview.jsnativemethod

import com.google.gson.annotations.Must
import com.google.gson.annotations.SerializedName

data class SetNavigationBarModeReq(
    @SerializedName("mode") @Must val mode: Int
)
