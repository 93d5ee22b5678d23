package com.lanlatix.weparty.module.game.data

import com.google.gson.annotations.SerializedName

/** The roulette round ended: the winner's name and the coins won. */
data class RouletteWinnerResultNotify(
    @SerializedName("roomId") val roomId: Long = 0,
    @SerializedName("uid") val uid: Long = 0,
    @SerializedName("name") val name: String = "",
    @SerializedName("coins") val coins: Int = 0,
)
