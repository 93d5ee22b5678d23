package com.lanlatix.weparty.room.chatroom.page.ralsatra

import androidx.fragment.app.activityViewModels
import app.zalvovo.model.GameStartNotify
import com.lanlatix.weparty.commonui.BaseFragment
import com.lanlatix.weparty.module.room.RoomModule
import com.lanlatix.weparty.ralsatra.data.RalsatraGamePage
import com.lanlatix.weparty.ralsatra.viewmodel.RalsatraViewModel
import com.lanlatix.weparty.room.R

/**
 * The ralsatra game's page once its players are matched: the game's own page ([RalsatraGamePage],
 * its start page, where the game's engine, which is not rebuilt, draws the board), entered with
 * the start notice of the room's game.
 */
class RalsatraGameFragment : BaseFragment(R.layout.fragment_game_flow) {

    private val ralsatraViewModel by activityViewModels<RalsatraViewModel>()

    private var page: RalsatraGamePage? = null

    override fun initViews() {
        super.initViews()
        showPage(RalsatraGamePage.GAME_START)
        ralsatraViewModel.getSeatDataLiveData().value?.let(::enterGame)
    }

    /** Enters the started game that [notify] tells of. */
    private fun enterGame(notify: GameStartNotify) {
        ralsatraViewModel.enterGame(notify.toEnterReq(RoomModule.getRoomId()?.toLongOrNull() ?: 0L))
    }

    override fun observeViewModel() {
        super.observeViewModel()
        ralsatraViewModel.getGamePageLiveData().observe(viewLifecycleOwner) { showPage(it) }
        ralsatraViewModel.getSeatDataLiveData().observe(viewLifecycleOwner) { notify -> notify?.let(::enterGame) }
    }

    private fun showPage(next: RalsatraGamePage) {
        if (page == next) return
        page = next
        childFragmentManager.beginTransaction().replace(R.id.fl_game_flow, next.init(), next.tag).commitNow()
    }
}
