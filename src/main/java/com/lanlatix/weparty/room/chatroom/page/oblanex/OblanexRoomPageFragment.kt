package com.lanlatix.weparty.room.chatroom.page.oblanex

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.room.binding.RoomBottomBinding
import app.weldadex.state.GameState
import app.zalvovo.model.GameStartNotify
import callback.ManagerCallback
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.weparty.module.room.sdk.data.MicIndex
import com.lanlatix.weparty.module.weldadex.oblanex.data.GamePlayerResult
import com.lanlatix.weparty.module.weldadex.oblanex.data.GameResultDialogData
import com.lanlatix.weparty.oblanex.data.OblanexGameOverNotify
import com.lanlatix.weparty.oblanex.data.OblanexGamePage
import com.lanlatix.weparty.oblanex.dialog.result.OblanexGameResultDialog
import com.lanlatix.weparty.oblanex.manager.oblanexManagerInstance
import com.lanlatix.weparty.oblanex.viewmodel.OblanexViewModel
import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.room.chatroom.comp.MelsaLorChatMessageFragment
import com.lanlatix.weparty.oblanex.dialog.rule.OblanexRuleDialog
import com.lanlatix.weparty.room.chatroom.comp.MelsaLorTopBar
import com.lanlatix.weparty.room.chatroom.page.BaseChatRoomPageFragment
import com.lanlatix.weparty.room.chatroom.page.chat.RoomBottomOperateFragment
import com.lanlatix.weparty.room.chatroom.page.domino.comp.BetsCountCoinsComp
import com.lanlatix.weparty.room.chatroom.page.oblanex.viewmodel.OblanexFlowViewModel
import com.lanlatix.weparty.room.chatroom.page.oblanex.viewmodel.OblanexMelsaLorState
import com.lanlatix.weparty.room.game.viewmodel.MelsaLorViewModel
import com.lanlatix.weparty.room.viewmodel.RoomAttrViewModelFactory
import com.lanlatix.weparty.zalvovo.data.Game
import com.lanlatix.weparty.zalvovo.data.GameRewardData

/**
 * The room's page while it plays oblanex: the game's top bar (invite, settings, for a manager
 * closing the game), the fee and the winner's coins, and the game's page of its flow as
 * [OblanexFlowViewModel] tells it: the four seats ([OblanexMatchFragment]) while the game matches
 * its players, the game's start page ([OblanexGamePage.GAME_START]) once it is under way.
 * Below them, the game room's messages (MelsaLorChatMessageFragment) and the room's bottom bar.
 * The oblanex manager matches the room's game while the page shows; its start moves the flow on
 * to the game, and its end back to the seats and to the game's result ([OblanexGameResultDialog],
 * from [OblanexViewModel]'s game over). A room invite's game seat ([newInstance]'s mic index) is
 * taken once the page shows.
 */
class OblanexRoomPageFragment : BaseChatRoomPageFragment(R.layout.fragment_room_game_page) {

    companion object {
        private const val EXTRA_INVITE_MIC_INDEX = "extra_invite_mic_index"
        private const val TAG_MATCH = "match"

        fun newInstance(inviteMicIndex: Int): OblanexRoomPageFragment {
            return OblanexRoomPageFragment().apply {
                arguments = Bundle().apply { putInt(EXTRA_INVITE_MIC_INDEX, inviteMicIndex) }
            }
        }
    }

    private val binding by viewBinding(RoomBottomBinding::bind)

    private val melsaLorViewModel by activityViewModels<MelsaLorViewModel> { RoomAttrViewModelFactory() }

    private val flowViewModel by viewModels<OblanexFlowViewModel>()

    private val oblanexViewModel by activityViewModels<OblanexViewModel>()

    private var gaming: Boolean? = null

    private val managerCallback = object : ManagerCallback {
        override fun onGameStart(data: GameStartNotify) = flowViewModel.changeState(OblanexMelsaLorState.GAMING)

        override fun onGameOver(notify: OblanexGameOverNotify) = flowViewModel.changeState(OblanexMelsaLorState.MATCH)

        override fun setRewardInfoList(rankRewards: List<GameRewardData>) {}

        override fun onStateChanged(fromState: GameState, toState: GameState) {}
    }

    override fun initViews() {
        super.initViews()
        childFragmentManager.beginTransaction()
            .replace(R.id.id_room_chat_message, MelsaLorChatMessageFragment())
            .replace(R.id.id_room_bottom_bar, RoomBottomOperateFragment())
            .commitNow()
        // the view model takes the manager's news of the game from now on
        oblanexViewModel.onGameViewReady()
        melsaLorViewModel.fetchMelsaLorInfo()?.takeIf { it.game == Game.OBLANEX.type }?.let {
            oblanexManagerInstance().startMatching(it.gameId, it.roomId)
            oblanexManagerInstance().reset()
        }
        oblanexManagerInstance().addListener(managerCallback)
        MelsaLorTopBar(this, Game.OBLANEX, binding.topBar, { OblanexRuleDialog().show(childFragmentManager) }) {
            melsaLorViewModel.close()
        }.apply { attach() }.setTitle(null)
        BetsCountCoinsComp(this, binding.matchingTitle).attach()
        showPage(flowViewModel.state.value ?: OblanexMelsaLorState.MATCH)
        val inviteMicIndex = arguments?.getInt(EXTRA_INVITE_MIC_INDEX, -1) ?: -1
        if (inviteMicIndex >= 0) {
            (childFragmentManager.findFragmentByTag(TAG_MATCH) as? OblanexMatchFragment)?.takeSeat(MicIndex.fromIndex(inviteMicIndex))
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        flowViewModel.state.observe(viewLifecycleOwner, ::showPage)
        oblanexViewModel.gameOverLiveData.observe(viewLifecycleOwner) { notify ->
            // each player's outcome, with the player as the game's start gave him
            val players = oblanexViewModel.gameInfo.value?.takeIf { it.gameId == notify.gameId }?.gamePlayers.orEmpty()
            val data = GameResultDialogData(notify.players.map { GamePlayerResult(it.playerId, it.score, it.win) })
            players.forEach { data.players[it.playerId] = it }
            OblanexGameResultDialog().apply { arguments = Bundle().apply { putParcelable("extra_result_data", data) } }
                .show(childFragmentManager, "oblanex_game_result")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        oblanexManagerInstance().removeListener(managerCallback)
    }

    /** The seats while the game matches its players; the game's start page once it is under way (waiting for its start, or started). */
    private fun showPage(state: OblanexMelsaLorState) {
        val next = state == OblanexMelsaLorState.READY || state == OblanexMelsaLorState.GAMING
        if (gaming == next) return
        gaming = next
        val fragment: Fragment = if (next) OblanexGamePage.GAME_START.init()!! else OblanexMatchFragment()
        val tag = if (next) OblanexGamePage.GAME_START.tag else TAG_MATCH
        val transaction = childFragmentManager.beginTransaction()
        childFragmentManager.findFragmentById(R.id.id_room_mic_seat)?.let { transaction.remove(it) }
        transaction.replace(R.id.id_room_mic_seat, fragment, tag)
        transaction.commitNow()
    }

    override fun getSeatViewByUid(uid: Long): View? =
        (childFragmentManager.findFragmentByTag(TAG_MATCH) as? OblanexMatchFragment)?.getSeatViewByUid(uid)

    override fun getOperateItemById(featureId: Int): View? = null

    override fun handleNewIntent(intent: Intent?) {}

    override fun onRoomClose(onClose: (Boolean) -> Unit) = onClose(true)

    override fun onRoomMinimize(onMinimize: (Boolean) -> Unit) = onMinimize(true)
}
