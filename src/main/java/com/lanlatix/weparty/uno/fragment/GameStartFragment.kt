/*
 * Fragment that only inflates the UNO game-start layout; createInstance returns a plain new
 * instance.
 */
package com.lanlatix.weparty.uno.fragment

import com.lanlatix.weparty.commonui.BaseFragment
import com.lanlatix.weparty.weldadex.uno.R

class GameStartFragment : BaseFragment(R.layout.fragment_uno_game_start) {

    companion object {
        fun createInstance(): GameStartFragment {
            return GameStartFragment()
        }
    }
}
