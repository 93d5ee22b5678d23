package com.lanlatix.weparty.module.game.data

import com.google.gson.annotations.SerializedName

/** The room owner's rebate of a roulette round, in coins. */
data class RouletteRoomOwnerRebateNotify(
    @SerializedName("roomId") val roomId: Long = 0,
    @SerializedName("coins") val coins: Int = 0,
)
