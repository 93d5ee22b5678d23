package com.lanlatix.weparty.webview.jsnativemethod

import com.google.gson.annotations.SerializedName

/** What the page shares to the user's friends. */
internal data class ShareToFriendsReq(@SerializedName("shareType") val shareType: Int)
