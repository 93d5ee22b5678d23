package com.lanlatix.weparty.module.level.data

import com.google.gson.annotations.SerializedName

/** The push "GAME_AW_COMPENSATE_NOTIFY": coins handed back to the user for a game. */
data class GameAwCompensateNotify(
    @SerializedName("coinAmount")
    val coinAmount: Long = 0
)
