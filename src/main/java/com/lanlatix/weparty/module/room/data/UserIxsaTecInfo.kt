package com.lanlatix.weparty.module.room.data

import com.google.gson.annotations.SerializedName

/** A seated user's part in the room's mic-grab game: [userGameStatus] is a UserIxsaTecStatus value. */
data class UserIxsaTecInfo(
    @SerializedName("gameUid") val gameUid: Long,
    @SerializedName("userGameStatus") val userGameStatus: Int,
)

enum class UserIxsaTecStatus(val status: Int) {
    USER_MIC_GAME_PREPARING(0),
    USER_MIC_GAME_PREPARED(1),
    USER_MIC_GAME_ELIMINATE(2);

    companion object {
        @JvmStatic
        fun fromValue(value: Int?): UserIxsaTecStatus? = values().firstOrNull { it.status == value }
    }
}
