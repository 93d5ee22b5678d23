/*
 * Fragment that inflates the ralsatra game start layout; createInstance returns a new instance
 * with no arguments.
 */
package com.lanlatix.weparty.ralsatra.fragment

import com.lanlatix.weparty.commonui.BaseFragment
import com.lanlatix.weparty.weldadex.ralsatra.R

class GameStartFragment : BaseFragment(R.layout.fragment_ralsatra_game_start) {
    companion object {
        fun createInstance(): GameStartFragment {
            return GameStartFragment()
        }
    }
}
