package com.lanlatix.weparty.room.chatroom.page.domino

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import app.room.binding.RoomBottomBinding
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.weparty.domino.data.DominoGameOverNotify
import com.lanlatix.weparty.domino.data.DominoGamePage
import com.lanlatix.weparty.domino.dialog.result.DominoGameResultDialog
import com.lanlatix.weparty.domino.dialog.rule.DominoRuleDialog
import com.lanlatix.weparty.domino.viewmodel.DominoViewModel
import com.lanlatix.weparty.module.weldadex.domino.data.GamePlayerResult
import com.lanlatix.weparty.module.weldadex.domino.data.GameResultDialogData
import com.lanlatix.weparty.module.room.sdk.data.MicIndex
import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.room.chatroom.comp.MelsaLorChatMessageFragment
import com.lanlatix.weparty.room.chatroom.comp.MelsaLorTopBar
import com.lanlatix.weparty.room.chatroom.page.BaseChatRoomPageFragment
import com.lanlatix.weparty.room.chatroom.page.chat.RoomBottomOperateFragment
import com.lanlatix.weparty.room.chatroom.page.domino.comp.BetsCountCoinsComp
import com.lanlatix.weparty.room.chatroom.page.domino.page.DominoMatchFragment
import com.lanlatix.weparty.room.game.viewmodel.MelsaLorViewModel
import com.lanlatix.weparty.room.viewmodel.RoomAttrViewModelFactory
import com.lanlatix.weparty.zalvovo.data.Game

/**
 * The room's page while it plays domino: the game's top bar (invite, settings with the rules and,
 * for a manager, closing the game), the fee and the winner's coins, and the game's own page of its
 * flow ([DominoRoomPage]: the seats while it waits for players, the game once it is under way).
 * Below them, the game room's messages (MelsaLorChatMessageFragment) and the room's bottom bar.
 * A room invite's game seat ([newInstance]'s mic index) is taken once the page shows.
 */
class DominoRoomPageFragment : BaseChatRoomPageFragment(R.layout.fragment_room_game_page) {

    companion object {
        private const val EXTRA_INVITE_MIC_INDEX = "extra_invite_mic_index"

        fun newInstance(inviteMicIndex: Int): DominoRoomPageFragment {
            return DominoRoomPageFragment().apply {
                arguments = Bundle().apply { putInt(EXTRA_INVITE_MIC_INDEX, inviteMicIndex) }
            }
        }
    }

    private val binding by viewBinding(RoomBottomBinding::bind)

    private val melsaLorViewModel by activityViewModels<MelsaLorViewModel> { RoomAttrViewModelFactory() }

    private val dominoViewModel by activityViewModels<DominoViewModel>()

    private var page: DominoRoomPage? = null

    override fun initViews() {
        super.initViews()
        childFragmentManager.beginTransaction()
            .replace(R.id.id_room_chat_message, MelsaLorChatMessageFragment())
            .replace(R.id.id_room_bottom_bar, RoomBottomOperateFragment())
            .commitNow()
        dominoViewModel.onGameViewReady()
        MelsaLorTopBar(this, Game.DOMINO, binding.topBar, { DominoRuleDialog().show(childFragmentManager) }) {
            melsaLorViewModel.close()
        }.apply { attach() }.setTitle(null)
        BetsCountCoinsComp(this, binding.matchingTitle).attach()
        showPage(melsaLorViewModel.fetchMelsaLorInfo()?.isGaming() == true)
        val inviteMicIndex = arguments?.getInt(EXTRA_INVITE_MIC_INDEX, -1) ?: -1
        if (inviteMicIndex >= 0) {
            (childFragmentManager.findFragmentByTag(DominoRoomPage.PREPARE.tag) as? DominoMatchFragment)
                ?.takeSeat(MicIndex.fromIndex(inviteMicIndex))
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        melsaLorViewModel.gameInfo.observe(viewLifecycleOwner) { showPage(it?.isGaming() == true) }
        dominoViewModel.gameOverNotifyLiveData().observe(viewLifecycleOwner, ::showResult)
    }

    /** The game is over: its result dialog shows each player's place, score and coins. */
    private fun showResult(notify: DominoGameOverNotify) {
        val data = GameResultDialogData(notify.players.map { GamePlayerResult(it.playerId, it.rank, it.score, it.isWinner) })
        dominoViewModel.gameStartLiveData().value?.takeIf { it.gameId == notify.gameId }
            ?.gamePlayers?.forEach { data.players[it.playerId] = it }
        DominoGameResultDialog().apply {
            arguments = Bundle().apply { putParcelable("extra_result_data", data) }
        }.show(childFragmentManager)
    }

    /** The seats while the game waits for players; once it is under way the game's start page (DominoGamePage.GAME_START), where the game draws and its round scores roll by. */
    private fun showPage(gaming: Boolean) {
        val next = if (gaming) DominoRoomPage.GAME else DominoRoomPage.PREPARE
        if (page == next) return
        page = next
        val transaction = childFragmentManager.beginTransaction()
        childFragmentManager.findFragmentById(R.id.id_room_mic_seat)?.let { transaction.remove(it) }
        (if (gaming) DominoGamePage.GAME_START.init() else next.init())?.let { transaction.replace(R.id.id_room_mic_seat, it, next.tag) }
        transaction.commitNow()
    }

    override fun getSeatViewByUid(uid: Long): View? =
        (childFragmentManager.findFragmentByTag(DominoRoomPage.PREPARE.tag) as? DominoMatchFragment)?.getSeatViewByUid(uid)

    override fun getOperateItemById(featureId: Int): View? = null

    override fun handleNewIntent(intent: Intent?) {}

    override fun onRoomClose(onClose: (Boolean) -> Unit) = onClose(true)

    override fun onRoomMinimize(onMinimize: (Boolean) -> Unit) = onMinimize(true)
}
