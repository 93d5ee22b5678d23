/*
 * Builds the body of a global config request. Callers pass only the config type ids, and the other
 * fields are filled in when the object is created: seqid from the current time in milliseconds,
 * and the app version code, platform, package name and channel as read at that moment.
 */
package com.lanlatix.weparty.config

import com.lanlatix.frame.util.AppVersionInfo
import com.google.gson.annotations.SerializedName
import channel.Defaults
import platform.AppConfigs

data class GetGlobalConfigReq(
    @SerializedName("configs") val configs: List<Int>,
    @SerializedName("seqid") val seqId: Long = System.currentTimeMillis(),
    @SerializedName("versionCode") val versionCode: Int = AppVersionInfo.getVersionCode().toInt(),
    @SerializedName("platform") val platform: String = AppConfigs.platform(),
    @SerializedName("packageName") val packageName: String = AppVersionInfo.getPackageName(),
    @SerializedName("channel") val channel: String = Defaults.getChannel()
)
