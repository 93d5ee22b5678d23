package com.lanlatix.weparty.domino.fragment

import com.lanlatix.weparty.commonui.BaseFragment
import com.lanlatix.weparty.room.chatroom.page.domino.comp.RoundScoreComp
import com.lanlatix.weparty.weldadex.domino.R

/**
 * Domino's game start page ([com.lanlatix.weparty.domino.data.DominoGamePage.GAME_START]): the
 * game's engine, which is not rebuilt, draws the game here; each round's score rolls by on top
 * ([RoundScoreComp]).
 */
class GameStartFragment : BaseFragment(R.layout.fragment_domino_game_start) {

    override fun initViews() {
        super.initViews()
        RoundScoreComp(this, requireView().findViewById(R.id.game_gift_roll_view)).attach()
    }

    companion object {
        fun newInstance(): GameStartFragment = GameStartFragment()
    }
}
