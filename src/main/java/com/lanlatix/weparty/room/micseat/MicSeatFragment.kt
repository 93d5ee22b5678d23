package com.lanlatix.weparty.room.micseat

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.lanlatix.weparty.commonui.BaseFragment
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.room.data.MicOperate
import com.lanlatix.weparty.module.room.data.MicSeatsTemplate
import com.lanlatix.weparty.module.room.data.RoomMicMode
import com.lanlatix.weparty.module.room.sdk.data.MicIndex
import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.room.micseat.defaults.Columns5SeatsTemplate
import com.lanlatix.weparty.room.micseat.defaults.DefaultSeatsTemplate
import com.lanlatix.weparty.room.micseat.pk.PKSeatsTemplate
import com.lanlatix.weparty.room.micseat.video.VideoRoomSeatsTemplate
import com.lanlatix.weparty.room.micseat.viewmodel.RoomSeatViewModel
import com.lanlatix.weparty.room.migrab.micseat.wedding.WeddingRoomSeatsTemplate
import com.lanlatix.weparty.room.sdk.service.roomService
import com.lanlatix.weparty.room.viewmodel.RoomAttrViewModelFactory

/**
 * The room's mic seats: the seats template that the room's mic mode and layout call for (a
 * wedding's, a team PK's, a video room's, the 15 seats' or the default rows); a seat a room invite
 * points at is taken at once.
 */
class MicSeatFragment : BaseFragment(R.layout.fragment_mic_seat) {

    companion object {
        private const val EXTRA_INVITE_MIC_INDEX = "extra_invite_mic_index"

        fun newInstance(inviteMicIndex: Int): MicSeatFragment = MicSeatFragment().apply {
            arguments = Bundle().apply { putInt(EXTRA_INVITE_MIC_INDEX, inviteMicIndex) }
        }
    }

    private val seatViewModel by activityViewModels<RoomSeatViewModel> { RoomAttrViewModelFactory() }

    val seatsTemplate: BaseSeatsTemplate<*, *>?
        get() = childFragmentManager.findFragmentById(R.id.fragment_container_seats) as? BaseSeatsTemplate<*, *>

    override fun initViews() {
        super.initViews()
        if (seatsTemplate == null) showTemplate(MicSeatsTemplate.Default)
        roomService.channelHost.roomId?.let { seatViewModel.loadMicTemplate(it) }
        arguments?.getInt(EXTRA_INVITE_MIC_INDEX, -1)?.takeIf { it >= 0 }?.let { takeInvitedSeat(it) }
        arguments?.remove(EXTRA_INVITE_MIC_INDEX)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        seatViewModel.seatsTemplate.observe(viewLifecycleOwner) { showTemplate(it) }
    }

    private fun showTemplate(template: MicSeatsTemplate) {
        val fragment = when (template) {
            MicSeatsTemplate.WeddingRoom -> WeddingRoomSeatsTemplate()
            MicSeatsTemplate.TeamPK -> PKSeatsTemplate()
            MicSeatsTemplate.VideoRoom -> VideoRoomSeatsTemplate()
            MicSeatsTemplate.Columns5 -> Columns5SeatsTemplate()
            MicSeatsTemplate.Default -> DefaultSeatsTemplate()
        }
        if (seatsTemplate?.javaClass == fragment.javaClass) return
        childFragmentManager.beginTransaction().replace(R.id.fragment_container_seats, fragment).commitNow()
    }

    /** A mode or layout that the shown template does not draw: the template the room needs now shows. */
    fun switchMicMode(mode: RoomMicMode, layout: RoomMicMode) {
        roomService.channelHost.roomId?.let { seatViewModel.loadMicTemplate(it) }
    }

    /** Takes the seat [micIndex] that a room invite points at, or the first free one when it is taken. */
    fun takeInvitedSeat(micIndex: Int) {
        val invited = seatViewModel.getMicSeatInfo(MicIndex.fromIndex(micIndex))
            .takeIf { roomService.micController.isMicSeatIndexValid(micIndex) && it.isSeatEmpty && !it.isLock }
        val index = invited?.let { MicIndex.fromIndex(it.micIndex) } ?: seatViewModel.emptyMicIndex() ?: return
        seatViewModel.seatOperate(MicOperate.MIC_INVITE, index, ProfileModule.getCurrentUid())
    }

    fun getSeatViewByUid(uid: Long): View? = seatsTemplate?.getSeatAvatarView(uid)
}
