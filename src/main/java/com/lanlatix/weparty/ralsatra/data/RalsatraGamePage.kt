package com.lanlatix.weparty.ralsatra.data

import androidx.fragment.app.Fragment
import com.lanlatix.weparty.ralsatra.fragment.GameStartFragment

/** The ralsatra game's own pages once it is under way; init makes a new fragment each call. */
enum class RalsatraGamePage(val tag: String, val init: () -> Fragment) {
    GAME_START("game_start", { GameStartFragment.createInstance() }),
}
