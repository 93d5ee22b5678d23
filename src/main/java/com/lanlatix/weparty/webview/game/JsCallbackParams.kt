/*
 * Holds the JS callback name that Gson reads from the jsCallback key; toString labels it BSParams.
 */
package com.lanlatix.weparty.webview.game

import com.google.gson.annotations.SerializedName

/**
 * JS 回调参数
 *
 * @param jsCallback 回调名称
 */
data class JsCallbackParams(
    @SerializedName("jsCallback") val jsCallback: String,
) {
    override fun toString(): String = "BSParams(jsCallback=$jsCallback)"
}
