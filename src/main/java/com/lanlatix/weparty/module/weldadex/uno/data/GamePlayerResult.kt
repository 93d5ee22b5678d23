package com.lanlatix.weparty.module.weldadex.uno.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** One player's outcome of an uno game. */
@Parcelize
data class GamePlayerResult(
    val id: Long = 0L,
    val isWin: Boolean = false,
) : Parcelable
