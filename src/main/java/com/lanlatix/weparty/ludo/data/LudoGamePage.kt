/*
 * Lists the ludo screens; each entry pairs a tag with a lambda that builds that page's fragment.
 */
package com.lanlatix.weparty.ludo.data

import androidx.fragment.app.Fragment
import com.lanlatix.weparty.ludo.game.GameStartFragment

enum class LudoGamePage(val tag: String, val init: () -> Fragment) {
    GAME_START("game_start", { GameStartFragment.newInstance() }),
    GAME("game", { createGameFragment() }),
}
