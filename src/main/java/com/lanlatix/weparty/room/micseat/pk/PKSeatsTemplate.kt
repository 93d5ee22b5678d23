package com.lanlatix.weparty.room.micseat.pk

import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.game.match.MvpChecker
import app.room.binding.FragmentSeatsTemplatePkBinding
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.weparty.module.pk.PKModule
import com.lanlatix.weparty.module.pk.data.GaldeToInfo
import com.lanlatix.weparty.module.pk.data.PKTeam
import com.lanlatix.weparty.module.room.data.MicSeatInfo
import com.lanlatix.weparty.module.room.data.RoomMicMode
import com.lanlatix.weparty.module.room.sdk.data.MicIndex
import com.lanlatix.weparty.pk.viewmodel.GaldeToViewModel
import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.room.micseat.BaseSeatsTemplate
import com.lanlatix.weparty.room.micseat.MicSeatFragment
import com.lanlatix.weparty.room.micseat.viewmodel.RoomSeatViewModel
import com.lanlatix.weparty.room.sdk.service.roomService
import platform.ApiResult

/**
 * The seats of a room's team PK: the owner's seat above the two teams' seats (1 to 4, 5 to 8); each
 * seated user shows in his team's colour, the PK's MVP with his halo and label.
 */
class PKSeatsTemplate : BaseSeatsTemplate<PKSeatsView, RoomSeatViewModel>(R.layout.fragment_seats_template_pk) {

    companion object {
        /** The team PK's seats: while a team PK is set up or running in the room, seats 1 to 8 are its teams' seats. */
        fun isPkSeat(micIndex: MicIndex): Boolean =
            PKModule.isTeamPKing() && micIndex.index in MicIndex.MIC_1.index..MicIndex.MIC_8.index
    }

    private val binding by viewBinding(FragmentSeatsTemplatePkBinding::bind)

    override val viewModel: RoomSeatViewModel by viewModels(ownerProducer = { requireActivity() })

    private val galdeToViewModel by lazy { ViewModelProvider(requireActivity())[GaldeToViewModel::class.java] }

    private var pkInfo: GaldeToInfo? = null

    override fun bindSeatViews() {
        binding.run {
            setSeatView(MicIndex.OWNER, micOwner)
            listOf(mic1, mic2, mic3, mic4, mic5, mic6, mic7, mic8).forEachIndexed { i, seat ->
                setSeatView(MicIndex.fromIndex(MicIndex.MIC_1.index + i), seat)
            }
        }
    }

    override fun setSeatView(index: MicIndex, seatView: PKSeatsView) {
        super.setSeatView(index, seatView)
        seatView.pkListener = object : MvpChecker {
            override fun isMVP(uid: Long): Boolean = uid != 0L && pkInfo?.mvp?.uid == uid
        }
    }

    override fun initViews() {
        super.initViews()
        loadPkInfo()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        galdeToViewModel.info.observe(viewLifecycleOwner) { result ->
            pkInfo = (result as? ApiResult.Success)?.value?.data
            showTeams()
        }
    }

    override fun onUserOnMic(onMicMap: Map<Int, MicSeatInfo>) {
        super.onUserOnMic(onMicMap)
        loadPkInfo()
    }

    private fun loadPkInfo() {
        roomService.channelHost.roomId?.let { galdeToViewModel.loadInfo(it) }
    }

    /** Each seated user's team, and the MVP's halo and label. */
    private fun showTeams() {
        val info = pkInfo
        for (index in MicIndex.MIC_1.index..MicIndex.MIC_8.index) {
            val seat = getSeatView(index) ?: continue
            val uid = seat.micSeatInfo?.micUid ?: 0L
            val team = info?.members?.firstOrNull { it.uid == uid }?.team ?: PKTeam.Neither.value
            seat.onTeamChanged(if (uid == 0L) PKTeam.Neither else PKTeam.of(team))
            seat.updateMvpState(uid != 0L && info?.mvp?.uid == uid)
        }
    }

    override fun findFirstUnlockEmptyMicSeat(): Pair<MicIndex, PKSeatsView>? {
        for (index in MicIndex.MIC_1.index..MicIndex.MIC_8.index) {
            val seat = getSeatView(index) ?: continue
            val info = seat.micSeatInfo ?: continue
            if (info.isSeatEmpty && !info.isLock) return MicIndex.fromIndex(index) to seat
        }
        return null
    }

    /** A team PK has no super seat. */
    override fun openSuperMic(isOpen: Boolean, isDecorOn: Boolean) {}

    /** Another mode or layout: the room's template is chosen again. */
    override fun switchMicMode(mode: RoomMicMode, layout: RoomMicMode) {
        (parentFragment as? MicSeatFragment)?.switchMicMode(mode, layout)
    }
}
