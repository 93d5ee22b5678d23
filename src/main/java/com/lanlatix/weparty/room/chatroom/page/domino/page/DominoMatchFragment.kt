package com.lanlatix.weparty.room.chatroom.page.domino.page

import app.room.binding.DominoMatchingBinding
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.weparty.room.chatroom.page.game.GameMatchFragment
import com.lanlatix.weparty.zalvovo.data.Game

/** The domino game's page while it waits for players: its two seats and the manager's start button. */
class DominoMatchFragment : GameMatchFragment(com.lanlatix.weparty.room.R.layout.fragment_domino_matching, Game.DOMINO) {

    private val binding by viewBinding(DominoMatchingBinding::bind)

    override fun seats() = listOf(binding.mic1, binding.mic2)

    override fun startButton() = binding.opBtn
}
