/*
 * Holds a single share link that Gson maps to the key shareLink.
 */
package com.lanlatix.weparty.webview.jsnativemethod

import com.google.gson.annotations.SerializedName

data class ShareLinkRes(
    @SerializedName("shareLink") val shareLink: String
)
