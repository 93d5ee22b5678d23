package com.lanlatix.weparty.module.game.data

import androidx.annotation.StringRes
import com.lanlatix.weparty.R

/** The game that runs on a room's mic seats; [resId] names it in a conflict tip. */
enum class GameType(val type: Int, @StringRes val resId: Int) {
    MIC_PK(1, R.string.game_type_mic_pk),
    TEAM_PK(2, R.string.game_type_team_pk)
}
