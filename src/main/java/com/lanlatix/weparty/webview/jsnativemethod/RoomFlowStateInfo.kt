package com.lanlatix.weparty.webview.jsnativemethod

import com.google.gson.annotations.SerializedName

/** The channel ("system", "facebook", "whatsapp") that the page's invite link is for. */
data class RoomFlowStateInfo(@SerializedName("channel") val channel: String?)

/** The page's invite link. */
data class HeadlineData(@SerializedName("link") val link: String)
