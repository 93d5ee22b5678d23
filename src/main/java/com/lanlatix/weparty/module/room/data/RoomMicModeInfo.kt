package com.lanlatix.weparty.module.room.data

import com.google.gson.annotations.GsonNullable
import com.google.gson.annotations.SerializedName

/**
 * A room's mic mode or mic layout ([type] "mode" or "layout", the key it stands under in a room's
 * micModeInfo), with the game that runs on the seats in a game mode.
 */
data class RoomMicModeInfo(
    @SerializedName("roomId") val roomId: Long,
    @SerializedName("micMode") val micMode: Int,
    @SerializedName("type") val type: String,
    @GsonNullable @SerializedName("gameStarter") val gameStarter: Long? = null,
    @GsonNullable @SerializedName("gameInfo") val gameInfo: String? = null
) {
    companion object {
        const val TYPE_MODE = "mode"
        const val TYPE_LAYOUT = "layout"

        fun createModeInfo(roomId: Long, modeId: Int) = RoomMicModeInfo(roomId, modeId, TYPE_MODE)

        fun createLayoutInfo(roomId: Long, modeId: Int) = RoomMicModeInfo(roomId, modeId, TYPE_LAYOUT)
    }
}
