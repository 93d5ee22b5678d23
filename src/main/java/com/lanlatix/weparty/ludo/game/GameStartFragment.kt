/*
 * Fragment screen for the Ludo game start, inflating fragment_game_start; newInstance builds one
 * with no arguments.
 */
package com.lanlatix.weparty.ludo.game

import com.lanlatix.weparty.commonui.BaseFragment
import com.lanlatix.weparty.weldadex.ludo.R

class GameStartFragment : BaseFragment(R.layout.fragment_game_start) {
    companion object {

        fun newInstance(): GameStartFragment {
            return GameStartFragment()
        }
    }
}
