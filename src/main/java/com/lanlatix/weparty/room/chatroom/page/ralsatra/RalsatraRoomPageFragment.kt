package com.lanlatix.weparty.room.chatroom.page.ralsatra

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.room.binding.RoomBottomBinding
import binding.BetsCountCoinsBinding
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.weparty.module.room.sdk.data.MicIndex
import com.lanlatix.weparty.ralsatra.manager.getRalsatraManager
import com.lanlatix.weparty.ralsatra.viewmodel.RalsatraViewModel
import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.room.chatroom.comp.MelsaLorChatMessageFragment
import com.lanlatix.weparty.room.chatroom.comp.MelsaLorTopBar
import com.lanlatix.weparty.room.chatroom.page.BaseChatRoomPageFragment
import com.lanlatix.weparty.room.chatroom.page.chat.RoomBottomOperateFragment
import com.lanlatix.weparty.room.chatroom.page.ralsatra.comp.BetsCountCoinsComp
import com.lanlatix.weparty.room.chatroom.page.ralsatra.viewmodel.RalsatraFlowViewModel
import com.lanlatix.weparty.room.chatroom.page.ralsatra.viewmodel.RalsatraMelsaLorState
import com.lanlatix.weparty.room.game.viewmodel.MelsaLorViewModel
import com.lanlatix.weparty.room.viewmodel.RoomAttrViewModelFactory
import com.lanlatix.weparty.zalvovo.data.Game
import gamestate.Ready

/**
 * The room's page while it plays ralsatra: the game's top bar (invite, settings, for a manager
 * closing the game), the fee and the winner's coins, and the game's own page of its flow
 * ([RalsatraRoomPage] as [RalsatraFlowViewModel] tells it: the seats while the game matches its
 * players, the game once it is under way).
 * Below them, the game room's messages (MelsaLorChatMessageFragment) and the room's bottom bar.
 * The ralsatra manager waits (Ready) for the room's game while the page shows, telling the game's
 * view model ([RalsatraViewModel]); the start it gets moves the flow on to the game. A room invite's game seat ([newInstance]'s mic index) is taken once the
 * page shows.
 */
class RalsatraRoomPageFragment : BaseChatRoomPageFragment(R.layout.fragment_room_game_page) {

    companion object {
        private const val EXTRA_INVITE_MIC_INDEX = "extra_invite_mic_index"

        fun newInstance(inviteMicIndex: Int): RalsatraRoomPageFragment {
            return RalsatraRoomPageFragment().apply {
                arguments = Bundle().apply { putInt(EXTRA_INVITE_MIC_INDEX, inviteMicIndex) }
            }
        }
    }

    private val binding by viewBinding(RoomBottomBinding::bind)

    private val melsaLorViewModel by activityViewModels<MelsaLorViewModel> { RoomAttrViewModelFactory() }

    private val flowViewModel by viewModels<RalsatraFlowViewModel>()

    private val ralsatraViewModel by activityViewModels<RalsatraViewModel>()

    private var page: RalsatraRoomPage? = null

    override fun initViews() {
        super.initViews()
        childFragmentManager.beginTransaction()
            .replace(R.id.id_room_chat_message, MelsaLorChatMessageFragment())
            .replace(R.id.id_room_bottom_bar, RoomBottomOperateFragment())
            .commitNow()
        ralsatraViewModel.onGameViewReady()
        melsaLorViewModel.fetchMelsaLorInfo()?.takeIf { it.game == Game.RALSATRA.type }?.let {
            getRalsatraManager().prepareGame(it.gameId, it.roomId)
            getRalsatraManager().changeGameState(Ready)
        }
        MelsaLorTopBar(this, Game.RALSATRA, binding.topBar, {}) {
            melsaLorViewModel.close()
        }.apply { attach() }.setTitle(null)
        // ralsatra's own bet row stands in the place of the game page's
        val betRow = binding.matchingTitle.root
        val bets = BetsCountCoinsBinding.inflate(layoutInflater, binding.root, false).apply { root.id = betRow.id }
        binding.root.run { addView(bets.root, indexOfChild(betRow), betRow.layoutParams); removeView(betRow) }
        BetsCountCoinsComp(this, bets).attach()
        showPage(flowViewModel.stateLiveData.value ?: RalsatraMelsaLorState.MATCH)
        val inviteMicIndex = arguments?.getInt(EXTRA_INVITE_MIC_INDEX, -1) ?: -1
        if (inviteMicIndex >= 0) {
            (childFragmentManager.findFragmentByTag(RalsatraRoomPage.PREPARE.tag) as? RalsatraPrepareFragment)
                ?.takeSeat(MicIndex.fromIndex(inviteMicIndex))
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        flowViewModel.stateLiveData.observe(viewLifecycleOwner, ::showPage)
        ralsatraViewModel.getSeatDataLiveData().observe(viewLifecycleOwner) {
            if (it != null) flowViewModel.changeState(RalsatraMelsaLorState.GAMING)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        getRalsatraManager().removeListener(ralsatraViewModel)
    }

    /** The seats while the game matches its players; the game once it is under way (waiting for its start, or started). */
    private fun showPage(state: RalsatraMelsaLorState) {
        val gaming = state == RalsatraMelsaLorState.READY || state == RalsatraMelsaLorState.GAMING
        val next = if (gaming) RalsatraRoomPage.GAME else RalsatraRoomPage.PREPARE
        if (page == next) return
        page = next
        val transaction = childFragmentManager.beginTransaction()
        childFragmentManager.findFragmentById(R.id.id_room_mic_seat)?.let { transaction.remove(it) }
        transaction.replace(R.id.id_room_mic_seat, next.init(), next.tag)
        transaction.commitNow()
    }

    override fun getSeatViewByUid(uid: Long): View? =
        (childFragmentManager.findFragmentByTag(RalsatraRoomPage.PREPARE.tag) as? RalsatraPrepareFragment)?.getSeatViewByUid(uid)

    override fun getOperateItemById(featureId: Int): View? = null

    override fun handleNewIntent(intent: Intent?) {}

    override fun onRoomClose(onClose: (Boolean) -> Unit) = onClose(true)

    override fun onRoomMinimize(onMinimize: (Boolean) -> Unit) = onMinimize(true)
}
