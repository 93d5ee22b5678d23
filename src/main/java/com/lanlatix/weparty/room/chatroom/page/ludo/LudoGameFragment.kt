package com.lanlatix.weparty.room.chatroom.page.ludo

import androidx.fragment.app.activityViewModels
import app.zalvovo.model.GameStartNotify
import com.lanlatix.weparty.commonui.BaseFragment
import com.lanlatix.weparty.ludo.data.LudoGamePage
import com.lanlatix.weparty.ludo.viewmodel.LudoViewModel
import com.lanlatix.weparty.module.room.RoomModule
import com.lanlatix.weparty.room.R

/**
 * The ludo game once it has started: its start screen, then the game's own page
 * ([LudoGamePage]), entered with the start notice of the room's game.
 */
class LudoGameFragment : BaseFragment(R.layout.fragment_game_flow) {

    private val ludoViewModel by activityViewModels<LudoViewModel>()

    override fun initViews() {
        super.initViews()
        showPage(LudoGamePage.GAME_START)
        ludoViewModel.roomData.value?.let(::enterGame)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        ludoViewModel.roomData.observe(viewLifecycleOwner) { notify -> notify?.let(::enterGame) }
    }

    /** Enters the started game that [notify] tells of, in the game's own page. */
    private fun enterGame(notify: GameStartNotify) {
        ludoViewModel.roomData.value = null
        showPage(LudoGamePage.GAME)
        ludoViewModel.enterGame(notify.toEnterReq(RoomModule.getRoomId()?.toLongOrNull() ?: 0L))
    }

    private fun showPage(next: LudoGamePage) {
        childFragmentManager.beginTransaction().replace(R.id.fl_game_flow, next.init(), next.tag).commitNow()
    }
}
