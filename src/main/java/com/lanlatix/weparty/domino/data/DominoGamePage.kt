/*
 * Pairs each page tag with a fragment factory; GAME's factory returns null instead of a fragment.
 */
package com.lanlatix.weparty.domino.data

import androidx.fragment.app.Fragment
import com.lanlatix.weparty.domino.fragment.GameStartFragment

enum class DominoGamePage(val tag: String, val init: () -> Fragment?) {
    GAME_START("game_start", { GameStartFragment.newInstance() }),
    GAME("game", { null }),
}
