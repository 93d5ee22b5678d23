package com.lanlatix.weparty.module.weldadex.ralsatra.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** One player's outcome of a ralsatra game: won or lost, and the coins won. */
@Parcelize
data class GamePlayerResult(
    val id: Long = 0L,
    val isWin: Boolean = false,
    val coin: Int = 0,
) : Parcelable
