package com.lanlatix.weparty.room.chatroom.page.ludo

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import app.room.binding.RoomBottomBinding
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.weparty.ludo.dialog.LudoGameResultDialog
import com.lanlatix.weparty.module.room.sdk.data.MicIndex
import com.lanlatix.weparty.module.weldadex.ludo.data.GameResultDialogData
import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.room.chatroom.comp.MelsaLorTopBar
import com.lanlatix.weparty.room.chatroom.page.BaseChatRoomPageFragment
import com.lanlatix.weparty.room.chatroom.page.ludo.comp.BetsCountCoinsComp
import com.lanlatix.weparty.room.game.viewmodel.MelsaLorViewModel
import com.lanlatix.weparty.room.viewmodel.RoomAttrViewModelFactory
import com.lanlatix.weparty.ludo.manager.ludoManager
import com.lanlatix.weparty.ludo.viewmodel.LudoViewModel
import com.lanlatix.weparty.room.chatroom.page.ludo.viewmodel.LudoFlowViewModel
import com.lanlatix.weparty.room.chatroom.page.ludo.viewmodel.LudoMelsaLorState
import app.room.binding.RankCoinsBinding
import com.lanlatix.weparty.zalvovo.data.Game

/**
 * The room's page while it plays ludo: the game's top bar, the fee and the winner's coins, and the
 * game's own page of its flow ([LudoRoomPage]: the seats while it waits for players, the game
 * once it has started). A room invite's game seat ([newInstance]'s mic index) is taken once the
 * page shows.
 */
class LudoRoomPageFragment : BaseChatRoomPageFragment(R.layout.fragment_room_game_page) {

    companion object {
        private const val EXTRA_INVITE_MIC_INDEX = "extra_invite_mic_index"

        fun newInstance(inviteMicIndex: Int): LudoRoomPageFragment {
            return LudoRoomPageFragment().apply {
                arguments = Bundle().apply { putInt(EXTRA_INVITE_MIC_INDEX, inviteMicIndex) }
            }
        }
    }

    private val binding by viewBinding(RoomBottomBinding::bind)

    private val melsaLorViewModel by activityViewModels<MelsaLorViewModel> { RoomAttrViewModelFactory() }

    private val ludoViewModel by activityViewModels<LudoViewModel>()

    private val flowViewModel by activityViewModels<LudoFlowViewModel>()

    private var page: LudoRoomPage? = null

    override fun initViews() {
        super.initViews()
        // The page waits for the game: a start notice of the room's game is taken from now on.
        ludoViewModel.onGameViewReady()
        ludoManager.showLoading()
        MelsaLorTopBar(this, Game.LUDO, binding.topBar, {}) { melsaLorViewModel.close() }.attach()
        BetsCountCoinsComp(this, RankCoinsBinding.bind(binding.matchingTitle.root)).attach()
        showPage(flowViewModel.melsaLorState.value == LudoMelsaLorState.GAMING)
        val inviteMicIndex = arguments?.getInt(EXTRA_INVITE_MIC_INDEX, -1) ?: -1
        if (inviteMicIndex >= 0) {
            (childFragmentManager.findFragmentByTag(LudoRoomPage.PREPARE.tag) as? LudoPrepareFragment)
                ?.takeSeat(MicIndex.fromIndex(inviteMicIndex))
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        flowViewModel.melsaLorState.observe(viewLifecycleOwner) { showPage(it == LudoMelsaLorState.GAMING) }
        ludoViewModel.roomData.observe(viewLifecycleOwner) { if (it != null) flowViewModel.changeState(LudoMelsaLorState.GAMING) }
        // the game's result, which its page reports as the game ends, outlasts the game's page
        ludoViewModel.gameMessageData.observe(viewLifecycleOwner) { roster ->
            val data = roster as? GameResultDialogData ?: return@observe
            LudoGameResultDialog().apply {
                arguments = Bundle().apply {
                    melsaLorViewModel.fetchMelsaLorInfo()?.let { putInt("extra_result_game_mode", it.gameMode) }
                    putParcelable("extra_result_data", data)
                }
            }.show(childFragmentManager, "ludo_game_result")
        }
    }

    /** The seats while the game waits for players (or plays another game), the game once it has started. */
    private fun showPage(gaming: Boolean) {
        val next = if (gaming) LudoRoomPage.GAME else LudoRoomPage.PREPARE
        if (page == next) return
        page = next
        childFragmentManager.beginTransaction().replace(R.id.id_room_mic_seat, next.init(), next.tag).commitNow()
    }

    override fun getSeatViewByUid(uid: Long): View? =
        (childFragmentManager.findFragmentByTag(LudoRoomPage.PREPARE.tag) as? LudoPrepareFragment)?.getSeatViewByUid(uid)

    override fun getOperateItemById(featureId: Int): View? = null

    override fun handleNewIntent(intent: Intent?) {}

    override fun onRoomClose(onClose: (Boolean) -> Unit) = onClose(true)

    override fun onRoomMinimize(onMinimize: (Boolean) -> Unit) = onMinimize(true)
}
