package com.lanlatix.weparty.module.level.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** The push "GAME_LEVEL_CHANGE_NOTIFY": the user's game level changed; the game page gets it whole. */
@Parcelize
data class GameLevelChangeNotify(
    @SerializedName("preLevel")
    val preLevel: Int = 0,
    @SerializedName("level")
    val level: Int = 0
) : Parcelable
