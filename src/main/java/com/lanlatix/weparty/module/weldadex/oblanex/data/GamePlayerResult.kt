package com.lanlatix.weparty.module.weldadex.oblanex.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** One player's outcome of an oblanex game: the score, and [win] (1 lost, 2 won, 3 a draw). */
@Parcelize
data class GamePlayerResult(
    val id: Long = 0L,
    val score: Int = 0,
    val win: Int = 0,
) : Parcelable
