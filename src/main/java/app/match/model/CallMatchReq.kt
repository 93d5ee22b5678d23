/*
 * Request body for starting a call match; every field except matchId has a default, so callers
 * pass only the values that differ.
 */
package app.match.model

import platform.AppConfigs

import com.lanlatix.frame.util.AppVersionInfo
import com.lanlatix.weparty.module.call.match.data.MatchType
import com.google.gson.annotations.SerializedName

/**
 * The platform and clientVersion defaults are evaluated on each construction, from AppConfigs and
 * the app version code converted with toInt().
 */
data class CallMatchReq(
    @SerializedName("matchId")
    val matchId: Long,
    @SerializedName("matchFemaleOrMale")
    val female: Boolean = true,//true寻找女生
    @SerializedName("matchDeviceId")
    val deviceId: String = "",//设备id
    @SerializedName("newDeviceId")
    val newDeviceId: String = "",//新设备id
    @SerializedName("matchType")
    val matchType: Int = MatchType.VOICE_CHAT.type,//匹配类型
    @SerializedName("paidMatch")
    val paid: Boolean = false,//是否是付费匹配
    @SerializedName("platform")
    val platform: String = AppConfigs.platform(),
    @SerializedName("clientVersion")
    val clientVersion: Int = AppVersionInfo.versionCode().toInt(),
)
