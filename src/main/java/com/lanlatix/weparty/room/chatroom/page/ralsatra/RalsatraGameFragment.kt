package com.lanlatix.weparty.room.chatroom.page.ralsatra

import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.BaseFragment

/**
 * The ralsatra game's page once its players are matched: the game's start page
 * (ralsatra's GameStartFragment), where the game's engine, which is not rebuilt, draws the board.
 */
class RalsatraGameFragment : BaseFragment(R.layout.fragment_ralsatra_game)
