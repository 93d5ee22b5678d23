package com.lanlatix.weparty.room.chatroom.page.uno

import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.game.match.GameMatchingListener
import app.level.log.ToastHelper
import gamemodel.showGameFailure
import app.room.binding.UnoMatchingBinding
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.weparty.R
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.room.data.RoomMicMode
import com.lanlatix.weparty.module.room.sdk.data.MicIndex
import com.lanlatix.weparty.room.game.viewmodel.MelsaLorViewModel
import com.lanlatix.weparty.room.micseat.BaseSeatsTemplate
import com.lanlatix.weparty.room.micseat.game.BaseGameMatchingSeatView
import com.lanlatix.weparty.room.micseat.viewmodel.RoomSeatViewModel
import com.lanlatix.weparty.room.viewmodel.RoomAttrViewModelFactory
import com.lanlatix.weparty.zalvovo.data.Game
import platform.ApiResult

/**
 * The UNO game's page while it waits for players: its four seats (a tap on a free one takes it
 * for the game, a manager may take a player off his), and the manager's button that starts the
 * game.
 */
class UnoPrepareFragment : BaseSeatsTemplate<BaseGameMatchingSeatView, RoomSeatViewModel>(
    com.lanlatix.weparty.room.R.layout.fragment_uno_matching
), GameMatchingListener {

    private val binding by viewBinding(UnoMatchingBinding::bind)

    override val viewModel: RoomSeatViewModel by viewModels(ownerProducer = { requireActivity() })

    private val melsaLorViewModel by activityViewModels<MelsaLorViewModel> { RoomAttrViewModelFactory() }

    override val numberOfColumn: Int
        get() = 4

    override fun bindSeatViews() {
        setSeatView(MicIndex.MIC_1, binding.mic1)
        setSeatView(MicIndex.MIC_2, binding.mic2)
        setSeatView(MicIndex.MIC_3, binding.mic3)
        setSeatView(MicIndex.MIC_4, binding.mic4)
        listOf(binding.mic1, binding.mic2, binding.mic3, binding.mic4).forEach { it.gameMatchingListener = this }
    }

    override fun initViews() {
        super.initViews()
        binding.opBtn.text = ResourceUtils.getString(R.string.room_game_start)
        binding.opBtn.visibility = if (memberViewModel.isCurrentUserManager()) View.VISIBLE else View.GONE
        binding.opBtn.setOnClickListener {
            melsaLorViewModel.startMelsaLor().observe(viewLifecycleOwner) { showGameFailure(it) }
        }
    }

    /** A free seat is taken for the game; a taken one opens its player's card. */
    override fun onSeatClick(index: MicIndex) {
        val info = getSeatView(index)?.micSeatInfo ?: return
        if (!info.isSeatEmpty) {
            super.onSeatClick(index)
            return
        }
        takeSeat(index)
    }

    /** Takes the game's seat [index] for the signed-in user (a seat a room invite pointed at, or the one tapped). */
    fun takeSeat(index: MicIndex) {
        viewModel.joinMelsaLorMatching(Game.UNO.type, index, ProfileModule.getCurrentUid()).observe(viewLifecycleOwner) { showGameFailure(it) }
    }

    override fun onRemoveGameMatchingClick(pos: Int, id: Long) {
        viewModel.kickMelsaLorMatching(Game.UNO.type, MicIndex.fromIndex(pos), id).observe(viewLifecycleOwner) {
            ToastHelper.showFailureResult(it)
        }
    }

    override fun findFirstUnlockEmptyMicSeat(): Pair<MicIndex, BaseGameMatchingSeatView>? =
        listOf(MicIndex.MIC_1 to binding.mic1, MicIndex.MIC_2 to binding.mic2, MicIndex.MIC_3 to binding.mic3, MicIndex.MIC_4 to binding.mic4)
            .firstOrNull { it.second.micSeatInfo?.let { info -> info.isSeatEmpty && !info.isLock } ?: true }

    override fun openSuperMic(isOpen: Boolean, isDecorOn: Boolean) {}

    override fun switchMicMode(mode: RoomMicMode, layout: RoomMicMode) {}
}
