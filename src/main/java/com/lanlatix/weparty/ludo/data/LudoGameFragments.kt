package com.lanlatix.weparty.ludo.data

import androidx.fragment.app.Fragment
import com.lanlatix.weparty.ludo.game.GameFragment

/** The ludo game's own page (the cocos game in its web view). */
fun createGameFragment(): Fragment = GameFragment()
