package com.lanlatix.weparty.room.chatroom.page.ludo

import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.game.match.GameMatchingListener
import app.level.log.ToastHelper
import gamemodel.showGameFailure
import app.room.binding.LudoMatchingBinding
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.game.GameButton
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
 * The ludo game's page while it waits for players: its four seats (a tap on a free one takes it
 * for the game, a manager may take a player off his), and the manager's button that starts the
 * game.
 */
open class LudoPrepareFragment(
    layoutId: Int = com.lanlatix.weparty.room.R.layout.fragment_ludo_matching
) : BaseSeatsTemplate<BaseGameMatchingSeatView, RoomSeatViewModel>(layoutId), GameMatchingListener {

    private val binding by viewBinding(LudoMatchingBinding::bind)

    /** The four seats, in their mic order. */
    protected open val seats: List<BaseGameMatchingSeatView>
        get() = listOf(binding.mic1, binding.mic2, binding.mic3, binding.mic4)

    protected open val startButton: GameButton
        get() = binding.opBtn

    override val viewModel: RoomSeatViewModel by viewModels(ownerProducer = { requireActivity() })

    private val melsaLorViewModel by activityViewModels<MelsaLorViewModel> { RoomAttrViewModelFactory() }

    override val numberOfColumn: Int
        get() = 4

    override fun bindSeatViews() {
        seats.forEachIndexed { i, seat -> setSeatView(MicIndex.fromIndex(i + 1), seat) }
        seats.forEach { it.gameMatchingListener = this }
    }

    override fun initViews() {
        super.initViews()
        startButton.text = ResourceUtils.getString(R.string.room_game_start)
        startButton.visibility = if (memberViewModel.isCurrentUserManager()) View.VISIBLE else View.GONE
        startButton.setOnClickListener {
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
        viewModel.joinMelsaLorMatching(Game.LUDO.type, index, ProfileModule.getCurrentUid()).observe(viewLifecycleOwner) { showGameFailure(it) }
    }

    override fun onRemoveGameMatchingClick(pos: Int, id: Long) {
        viewModel.kickMelsaLorMatching(Game.LUDO.type, MicIndex.fromIndex(pos), id).observe(viewLifecycleOwner) {
            ToastHelper.showFailureResult(it)
        }
    }

    override fun findFirstUnlockEmptyMicSeat(): Pair<MicIndex, BaseGameMatchingSeatView>? =
        seats.mapIndexed { i, seat -> MicIndex.fromIndex(i + 1) to seat }
            .firstOrNull { it.second.micSeatInfo?.let { info -> info.isSeatEmpty && !info.isLock } ?: true }

    override fun openSuperMic(isOpen: Boolean, isDecorOn: Boolean) {}

    override fun switchMicMode(mode: RoomMicMode, layout: RoomMicMode) {}
}
