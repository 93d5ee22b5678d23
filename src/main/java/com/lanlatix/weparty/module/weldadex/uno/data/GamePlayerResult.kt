package com.lanlatix.weparty.module.weldadex.uno.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** One player's outcome of an uno game: its score and the coins won. */
@Parcelize
data class GamePlayerResult(
    val id: Long = 0L,
    val isWin: Boolean = false,
    val score: Int = 0,
    val coin: Int = 0,
) : Parcelable
