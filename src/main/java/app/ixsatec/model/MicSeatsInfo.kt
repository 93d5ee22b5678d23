/*
 * Gson model of a room's seat state: a version number, an optional server timestamp, seats keyed
 * by Int (Gson parses the JSON object's string keys into numbers), and mode settings keyed by
 * string.
 */
package app.ixsatec.model

import app.room.mic.RoomMicModeInfo
import com.lanlatix.weparty.module.room.data.MelsaLorInfo
import com.lanlatix.weparty.module.room.data.MicSeatInfo
import com.google.gson.annotations.GsonNullable
import com.google.gson.annotations.SerializedName

/**
 * The Kotlin constructor defaults melsaLorInfo to null, so Kotlin callers may omit it.
 */
data class MicSeatsInfo(
        @SerializedName("micVersion") val micVersion: Long,
        @SerializedName("sysCurrentTs") @GsonNullable val sysTs: Long?,
        @SerializedName("micInfos") val micInfo: Map<Int, MicSeatInfo>,
        @SerializedName("micModeInfo") val micModeInfo: Map<String, RoomMicModeInfo>,
        @SerializedName("melsaLorInfo") @GsonNullable val melsaLorInfo: MelsaLorInfo? = null
)
