package com.lanlatix.weparty.module.game.data

import com.google.gson.annotations.SerializedName

/** The settings of a room's roulette round: the bet of each player and the players it takes. */
data class RouletteConfigInfo(
    @SerializedName("betCoins") val betCoins: Int = 0,
    @SerializedName("maxPlayers") val maxPlayers: Int = 0,
)
