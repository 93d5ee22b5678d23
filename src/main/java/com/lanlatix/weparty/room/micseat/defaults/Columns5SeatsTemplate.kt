/*
 * Binds the 15-seat layout. The owner's seat, the super seat and fifteen numbered seats are
 * registered with the base template by MicIndex. The first free, unlocked numbered seat is looked
 * up for joining. The super seat is shown or hidden, and the deluxe decor state goes to it and to
 * the owner's seat. Any mode or layout other than normal 15 seats is handed to the parent
 * MicSeatFragment.
 */
package com.lanlatix.weparty.room.micseat.defaults

import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.room.binding.FragmentSeatsTemplateColumn5Binding
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.weparty.module.room.data.RoomMicMode
import com.lanlatix.weparty.module.room.sdk.data.MicIndex
import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.room.micseat.BaseSeatsTemplate
import com.lanlatix.weparty.room.micseat.MicSeatFragment
import com.lanlatix.weparty.room.micseat.decor.IDeluxeMicDecorApi
import com.lanlatix.weparty.room.micseat.viewmodel.RoomSeatViewModel

/** The 15-seat layout: the owner's seat (and the super seat) above three rows of five seats. */
class Columns5SeatsTemplate :
    BaseSeatsTemplate<DefaultSeatView, RoomSeatViewModel>(R.layout.fragment_seats_template_column5) {

    private val binding by viewBinding(FragmentSeatsTemplateColumn5Binding::bind)

    override val viewModel: RoomSeatViewModel by viewModels(ownerProducer = { requireActivity() })

    override val numberOfColumn: Int
        get() = MicIndex.MIC_LAYOUT_FIVE_COLUMN

    override fun bindSeatViews() {
        binding.run {
            setSeatView(MicIndex.OWNER, micOwner)
            setSeatView(MicIndex.SUPER_MIC, superMic)
            // The fifteen views are paired in declaration order with the MicIndex values whose
            // index lies from MIC_1 to MIC_15, leaving out SUPER_MIC. zip stops at the shorter
            // list, so a count mismatch leaves the extra views unbound.
            listOf(mic1, mic2, mic3, mic4, mic5, mic6, mic7, mic8, mic9, mic10, mic11, mic12, mic13, mic14, mic15)
                .zip(MicIndex.values().filter { it.index in MicIndex.MIC_1.index..MicIndex.MIC_15.index && it != MicIndex.SUPER_MIC })
                .forEach { (seat, index) -> setSeatView(index, seat) }
        }
    }

    override fun findFirstUnlockEmptyMicSeat(): Pair<MicIndex, DefaultSeatView>? {
        for (index in MicIndex.MIC_1.index..MicIndex.MIC_15.index) {
            // The super seat's index lies inside the numbered range, so it is skipped. Seats with
            // no view or no info are skipped too, and a null result means no seat is free.
            if (index == MicIndex.SUPER_MIC.index) continue
            val seat = getSeatView(index) ?: continue
            val info = seat.micSeatInfo ?: continue
            if (info.isSeatEmpty && !info.isLock) return MicIndex.fromIndex(index) to seat
        }
        return null
    }

    override fun openSuperMic(isOpen: Boolean, isDecorOn: Boolean) {
        // The same decor flag is passed to both the super seat and the owner's seat, each with its
        // own index, even when the super seat is hidden.
        binding.superMic.isVisible = isOpen
        (binding.superMic as IDeluxeMicDecorApi).onSeatStateChanged(MicIndex.SUPER_MIC.index, isDecorOn)
        (binding.micOwner as IDeluxeMicDecorApi).onSeatStateChanged(MicIndex.OWNER.index, isDecorOn)
    }

    /** Another mode or layout than the 15 seats: the room's template is chosen again. */
    override fun switchMicMode(mode: RoomMicMode, layout: RoomMicMode) {
        // A call in normal mode with the 15-seat layout is ignored, since this template already
        // shows it.
        if (mode != RoomMicMode.ROOM_MIC_NORMAL || layout != RoomMicMode.ROOM_MIC_15_LAYOUT) {
            (parentFragment as? MicSeatFragment)?.switchMicMode(mode, layout)
        }
    }
}
