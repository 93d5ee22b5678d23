package com.lanlatix.weparty.webview.jsnativemethod

import com.google.gson.annotations.SerializedName

/** The country whose pay channels the wallet shows. */
internal data class SelectPayChannelCountryRes(@SerializedName("country") val country: String?)
