package com.lanlatix.weparty.module.weldadex.ludo.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** One player's outcome of a ludo game: the coins won, the kills and honour icons of a survival game. */
@Parcelize
data class GamePlayerResult(
    val id: Long = 0L,
    val isWin: Boolean = false,
    val coin: Int = 0,
    val kills: Int = 0,
    val icons: List<Int> = emptyList(),
) : Parcelable
