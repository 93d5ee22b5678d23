/*
 * Request body read from the "scene" and "tip" keys, where only tip may be null.
 */
package com.lanlatix.weparty.webview.jsnativemethod

import com.google.gson.annotations.SerializedName

internal data class SearchUsesReq(
    @SerializedName("scene")
    val scene: Int, // 搜索场景
    @SerializedName("tip")
    val tip: String? // 搜索框默认提示语
)
