/*
 * Builds the seat layout of a video room. It puts the room's video page into the video container
 * once and binds the owner seat and eight numbered seats to their mic indexes. It also answers the
 * base template's request for a free seat. The view model is taken from the activity, so it is one
 * instance with every fragment there that asks for RoomSeatViewModel the same way.
 */
package com.lanlatix.weparty.room.micseat.video

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.room.binding.FragmentSeatsTemplateVideoRoomBinding
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.room.data.RoomMicMode
import com.lanlatix.weparty.module.room.sdk.data.MicIndex
import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.room.micseat.BaseSeatsTemplate
import com.lanlatix.weparty.room.micseat.MicSeatFragment
import com.lanlatix.weparty.room.micseat.viewmodel.RoomSeatViewModel
import com.lanlatix.weparty.module.youtube.YoutubeModule
import com.lanlatix.weparty.room.sdk.service.roomService

/** The small seats of a video room (the owner's and seats 1 to 8), under the room's video page that the youtube service gives. */
class VideoRoomSeatsTemplate :
    BaseSeatsTemplate<BaseVideoRoomSeatView, RoomSeatViewModel>(R.layout.fragment_seats_template_video_room) {

    private val binding by viewBinding(FragmentSeatsTemplateVideoRoomBinding::bind)

    /**
     * Scoped to the activity rather than to this fragment, so other fragments of that activity
     * that use the same owner producer share the same seat data.
     */
    override val viewModel: RoomSeatViewModel by viewModels(ownerProducer = { requireActivity() })

    override fun initViews() {
        super.initViews()
        // A page already in the container is kept, so a later call does not replace it with a
        // fresh one.
        if (childFragmentManager.findFragmentById(R.id.video_container) != null) return
        // Without a room id, no page is added; the seats still bind, and the container stays
        // empty.
        val roomId = roomService.channelHost.roomId ?: return
        // The second argument says whether the current user owns the room; a result that is not a
        // Fragment leaves the container empty.
        val page = YoutubeModule.fetchVideoInfo(roomId, roomService.memberController.isRoomOwner(ProfileModule.getCurrentUid())) as? Fragment ?: return
        // commitNow adds the page at once, so the check at the top of this method sees it on any
        // later call.
        childFragmentManager.beginTransaction().replace(R.id.video_container, page).commitNow()
    }

    override fun bindSeatViews() {
        binding.run {
            setSeatView(MicIndex.OWNER, micOwner)
            // The eight views map to consecutive indexes from MIC_1: i = 0 gives MIC_1.index and i
            // = 7 gives MIC_1.index + 7.
            listOf(mic1, mic2, mic3, mic4, mic5, mic6, mic7, mic8).forEachIndexed { i, seat ->
                setSeatView(MicIndex.fromIndex(MicIndex.MIC_1.index + i), seat)
            }
        }
    }

    override fun findFirstUnlockEmptyMicSeat(): Pair<MicIndex, BaseVideoRoomSeatView>? {
        // Scans seats 1 to 8 in order and never the owner seat, so the lowest-numbered free seat
        // wins; a seat with no view or no seat info is skipped.
        for (index in MicIndex.MIC_1.index..MicIndex.MIC_8.index) {
            val seat = getSeatView(index) ?: continue
            val info = seat.micSeatInfo ?: continue
            // A seat is free only when it is both empty and unlocked; an empty locked seat is
            // passed over, and null comes back when none qualifies.
            if (info.isSeatEmpty && !info.isLock) return MicIndex.fromIndex(index) to seat
        }
        return null
    }

    /** A video room has no super seat. */
    override fun openSuperMic(isOpen: Boolean, isDecorOn: Boolean) {}

    /** Another mode than the video room's: the room's template is chosen again. */
    override fun switchMicMode(mode: RoomMicMode, layout: RoomMicMode) {
        // The video room mode itself is ignored here, since this template already shows it.
        if (mode != RoomMicMode.ROOM_MIC_VIDEO_ROOM) (parentFragment as? MicSeatFragment)?.switchMicMode(mode, layout)
    }
}
