package com.lanlatix.weparty.webview.jsnativemethod

import com.google.gson.annotations.SerializedName

/** A page's call of a common method: [method] with its [params], for app versions from [minVersion] on. */
data class FamilyJoinApplyItem(
    @SerializedName("method") val method: String,
    @SerializedName("params") val params: Map<String, Any?> = emptyMap(),
    @SerializedName("minVersion") val minVersion: Long = 0,
)

/** The common methods a page may call. */
enum class CommonMethod(val methodName: String) {
    GO_PROFILE("goProfile"),
}
