package com.lanlatix.weparty.module.weldadex.domino.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** One player's outcome of a domino game: the rank, the score and whether he won. */
@Parcelize
data class GamePlayerResult(
    val id: Long = 0L,
    val rank: Int = 0,
    val score: Int = 0,
    val isWin: Boolean = false,
) : Parcelable
