/*
 * Gson request payload carrying a game type string under gameType.
 */
package com.lanlatix.weparty.webview.jsnativemethod

import com.google.gson.annotations.SerializedName

data class GoMiniSlotReq(
    @SerializedName("gameType")
    val gameType: String
)
