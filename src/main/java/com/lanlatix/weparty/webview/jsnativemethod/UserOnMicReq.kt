/*
 * Holds user ids read from the JSON key uidSet; as a Set, a repeated id appears once.
 */
package com.lanlatix.weparty.webview.jsnativemethod

import com.google.gson.annotations.SerializedName

data class UserOnMicReq(
    @SerializedName("uidSet") val uidSet: Set<Long>
)
