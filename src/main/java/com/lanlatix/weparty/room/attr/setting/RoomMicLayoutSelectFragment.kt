/*
 * Binds three rows of the shared item layout to RoomMicMode layout values, marks the one the room
 * uses now, and asks the activity's seat view model to switch on a tap. The outcome arrives
 * separately through micLayoutResult. A true flag closes the dialog; false keeps it open with a
 * failure toast.
 */
package com.lanlatix.weparty.room.attr.setting

import android.view.View
import androidx.fragment.app.activityViewModels
import app.level.log.ToastHelper
import com.lanlatix.weparty.commonui.widget.BottomDialogFragment
import com.lanlatix.weparty.module.room.data.RoomMicMode
import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.room.databinding.ItemOnMicModeBinding
import com.lanlatix.weparty.room.micseat.viewmodel.RoomSeatViewModel
import com.lanlatix.weparty.room.viewmodel.RoomAttrViewModelFactory

/**
 * Bottom dialog of the room settings that picks how many mic seats the room shows (9, 13 or 16),
 * through RoomSeatViewModel.changeRoomMicLayout; it closes once the layout changed.
 */
class RoomMicLayoutSelectFragment : BottomDialogFragment(R.layout.dialog_room_mic_layout_select) {
    /**
     * Activity-scoped, so getRoomMicModePair and micLayoutResult belong to the room screen rather
     * than to this dialog.
     */
    private val roomSeatViewModel: RoomSeatViewModel by activityViewModels { RoomAttrViewModelFactory() }

    private val rows by lazy {
        listOf(
            Triple(R.id.layout_9, RoomMicMode.ROOM_MIC_8_LAYOUT, R.string.room_9_people),
            Triple(R.id.layout_13, RoomMicMode.ROOM_MIC_12_LAYOUT, R.string.room_13_people),
            Triple(R.id.layout_16, RoomMicMode.ROOM_MIC_15_LAYOUT, R.string.room_16_people),
        ).map { (id, layout, title) -> layout to ItemOnMicModeBinding.bind(requireView().findViewById<View>(id)).also {
            it.titleText.setText(title)
            it.descText.setText(R.string.room_mic_layout_desc)
        } }
    }

    override fun initViews() {
        super.initViews()
        // The pair's second part is the layout; if the pair is null, no row is marked.
        val current = roomSeatViewModel.getRoomMicModePair()?.second
        rows.forEach { (layout, row) ->
            row.selectedIcon.isSelected = layout == current
            // A tap on the already marked row still sends the request; there is no selection check
            // here.
            row.root.setOnClickListener { roomSeatViewModel.changeRoomMicLayout(layout) }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Only the Boolean part of the pair is read; true means the layout changed.
        roomSeatViewModel.micLayoutResult.observe(viewLifecycleOwner) { (_, changed) ->
            if (changed) {
                ToastHelper.showToastRes(R.string.room_modify_success)
                dismiss()
            } else {
                ToastHelper.showToastRes(R.string.room_mic_change_failed)
            }
        }
    }
}
