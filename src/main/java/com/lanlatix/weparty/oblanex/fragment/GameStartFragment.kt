package com.lanlatix.weparty.oblanex.fragment

import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.BaseFragment

/**
 * The oblanex game's start page ([com.lanlatix.weparty.oblanex.data.OblanexGamePage.GAME_START],
 * "/oblanex/page"): the game's engine, which is not rebuilt, draws the game here.
 */
class GameStartFragment : BaseFragment(R.layout.fragment_oblanex_game_start) {
    companion object {
        fun newInstance(): GameStartFragment = GameStartFragment()
    }
}
