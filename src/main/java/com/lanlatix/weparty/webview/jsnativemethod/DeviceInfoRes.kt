/*
 * Holds OS, screen-size and app-version details in a form Gson maps to JSON. Each field is read
 * and written under the key in its SerializedName, so renaming a Kotlin property does not change
 * the JSON keys.
 */
package com.lanlatix.weparty.webview.jsnativemethod

import com.google.gson.annotations.SerializedName

data class DeviceInfoRes(
    @SerializedName("os") val os: String,
    @SerializedName("osVersion") val osVersion: String,
    @SerializedName("apiLevel") val apiLevel: Int,
    @SerializedName("screenWidth") val screenWidth: Int,
    @SerializedName("screenHeight") val screenHeight: Int,
    @SerializedName("versionCode") val versionCode: Int,
    @SerializedName("versionName") val versionName: String,
    @SerializedName("appChannel") val appChannel: String,
    @SerializedName("packageName") val packageName: String
)
