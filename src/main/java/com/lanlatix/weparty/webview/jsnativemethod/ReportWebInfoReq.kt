package com.lanlatix.weparty.webview.jsnativemethod

import com.google.gson.annotations.SerializedName

/** The version of the web pages that a page reports. */
data class ReportWebInfoReq(
    @SerializedName("version") val version: String
)
