package com.lanlatix.weparty.room.chatroom.page.oblanex

import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.game.GameButton
import com.lanlatix.weparty.room.chatroom.page.game.GameMatchFragment
import com.lanlatix.weparty.room.micseat.game.BaseGameMatchingSeatView
import com.lanlatix.weparty.zalvovo.data.Game

/** The oblanex game's page while it waits for players: its four seats and the manager's start button. */
class OblanexMatchFragment : GameMatchFragment(R.layout.fragment_oblanex_matching, Game.OBLANEX) {

    override fun seats() = listOf(R.id.mic_1, R.id.mic_2, R.id.mic_3, R.id.mic_4)
        .map { requireView().findViewById<BaseGameMatchingSeatView>(it) }

    override fun startButton(): GameButton = requireView().findViewById(R.id.op_btn)
}
