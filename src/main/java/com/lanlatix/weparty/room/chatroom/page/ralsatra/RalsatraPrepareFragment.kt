package com.lanlatix.weparty.room.chatroom.page.ralsatra

import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.game.GameButton
import com.lanlatix.weparty.room.chatroom.page.game.GameMatchFragment
import com.lanlatix.weparty.room.micseat.game.BaseGameMatchingSeatView
import com.lanlatix.weparty.zalvovo.data.Game

/** The ralsatra game's page while it waits for players: its two seats and the manager's start button. */
class RalsatraPrepareFragment : GameMatchFragment(R.layout.fragment_ralsatra_matching, Game.RALSATRA) {

    override fun seats() = listOf(R.id.mic_1, R.id.mic_2).map { requireView().findViewById<BaseGameMatchingSeatView>(it) }

    override fun startButton(): GameButton = requireView().findViewById(R.id.op_btn)
}
