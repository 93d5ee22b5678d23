/*
 * Holds one game package version record parsed from a global config string: version numbers, the
 * lowest app versions allowed, a resource URL and change notes, plus an ignoreUpdate flag that
 * checkGameUpdate sets when the installed package needs a newer app but the game can still be
 * played.
 */
package com.lanlatix.weparty.config

import com.google.gson.annotations.GsonNullable
import com.google.gson.annotations.SerializedName

data class GameVersionConfig(
    @SerializedName("version") val version: String,
    @GsonNullable
    @SerializedName("versionCode") val versionCode: Int,
    @GsonNullable
    @SerializedName("minClientVersion") val minClientVersion: Int,
    @GsonNullable
    @SerializedName("minLiteClientVersion") val minLiteClientVersion: Int,
    @GsonNullable
    @SerializedName("resourceUrl") val resourceUrl: String,
    @GsonNullable
    @SerializedName("changeList") val changeList: String?,
    var ignoreUpdate: Boolean,
)
