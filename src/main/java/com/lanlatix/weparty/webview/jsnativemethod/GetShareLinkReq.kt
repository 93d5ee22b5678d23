/*
 * Describes a share-link request parsed by Gson. Only source is non-null, the link, deeplink,
 * title, text and image fields may be null, and minVersion is declared with a default of 1.
 */
package com.lanlatix.weparty.webview.jsnativemethod

import com.google.gson.annotations.GsonNullable
import com.google.gson.annotations.SerializedName

/**
 * The desc property is mapped to the JSON key text, not desc.
 */
data class GetShareLinkReq(
    @SerializedName("source") val source: String,
    @GsonNullable @SerializedName("deeplink") val deeplink: String?,
    @GsonNullable @SerializedName("link") val link: String?,
    @GsonNullable @SerializedName("title") val title: String?,
    @GsonNullable @SerializedName("text") val desc: String?,
    @GsonNullable @SerializedName("img") val img: String?,
    @SerializedName("minVersion") val minVersion: Int = 1
)
