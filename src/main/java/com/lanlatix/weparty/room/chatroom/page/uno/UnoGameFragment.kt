package com.lanlatix.weparty.room.chatroom.page.uno

import app.zalvovo.model.GameStartNotify
import androidx.fragment.app.activityViewModels
import com.lanlatix.weparty.commonui.BaseFragment
import com.lanlatix.weparty.module.room.RoomModule
import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.uno.data.UnoGamePage
import com.lanlatix.weparty.uno.viewmodel.UnoViewModel

/**
 * The UNO game once it has started: its start screen, then the game's own page ([UnoGamePage]),
 * entered with the start notice of the room's game.
 */
class UnoGameFragment : BaseFragment(R.layout.fragment_game_flow) {

    private val unoViewModel by activityViewModels<UnoViewModel>()

    private var page: UnoGamePage? = null

    override fun initViews() {
        super.initViews()
        showPage(UnoGamePage.GAME_START)
        unoViewModel.roomData.value?.let(::enterGame)
    }

    /** Enters the started game that [notify] tells of. */
    private fun enterGame(notify: GameStartNotify) {
        unoViewModel.setGamePage(UnoGamePage.GAME)
        unoViewModel.enterGame(notify.toEnterReq(RoomModule.getRoomId()?.toLongOrNull() ?: 0L))
    }

    override fun observeViewModel() {
        super.observeViewModel()
        unoViewModel.gamePage.observe(viewLifecycleOwner) { showPage(it) }
        unoViewModel.roomData.observe(viewLifecycleOwner) { notify -> notify?.let(::enterGame) }
    }

    private fun showPage(next: UnoGamePage) {
        if (page == next) return
        page = next
        childFragmentManager.beginTransaction().replace(R.id.fl_game_flow, next.init(), next.tag).commitNow()
    }
}
