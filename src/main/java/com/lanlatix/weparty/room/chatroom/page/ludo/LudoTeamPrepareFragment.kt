package com.lanlatix.weparty.room.chatroom.page.ludo

import app.room.binding.LudoMicSeatsBinding
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.weparty.commonui.game.GameButton
import com.lanlatix.weparty.room.micseat.game.BaseGameMatchingSeatView

/** A ludo team game's seats while it waits for players: the team seats (LudoMicSeatsBinding), as [LudoPrepareFragment] runs them. */
class LudoTeamPrepareFragment : LudoPrepareFragment(com.lanlatix.weparty.room.R.layout.fragment_ludo_team_matching) {

    private val teamBinding by viewBinding(LudoMicSeatsBinding::bind)

    override val seats: List<BaseGameMatchingSeatView>
        get() = listOf(teamBinding.mic1, teamBinding.mic2, teamBinding.mic3, teamBinding.mic4)

    override val startButton: GameButton
        get() = teamBinding.opButton
}
