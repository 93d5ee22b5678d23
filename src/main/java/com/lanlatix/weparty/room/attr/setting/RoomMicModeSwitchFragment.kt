/*
 * Pairs two rows of the shared item layout with RoomMicMode values, marks the room's current mode,
 * and requests a switch through the activity's seat view model on a tap. The answer comes back on
 * micModeResult as a pair whose second part is a result code. The dialog reacts to that answer,
 * not to the click itself.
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
 * Bottom dialog of the room settings that switches the room's type, chat room or video room,
 * through RoomSeatViewModel.changeRoomMicMode; it closes once the mode is set (result code 0).
 */
class RoomMicModeSwitchFragment : BottomDialogFragment(R.layout.dialog_room_mic_mode_switch) {
    private val roomSeatViewModel: RoomSeatViewModel by activityViewModels { RoomAttrViewModelFactory() }

    private val rows by lazy {
        listOf(
            Triple(R.id.mode_chat, RoomMicMode.ROOM_MIC_NORMAL, R.string.room_type_chat to R.string.room_type_chat_desc),
            Triple(R.id.mode_video, RoomMicMode.ROOM_MIC_VIDEO_ROOM, R.string.room_type_video to R.string.room_type_video_desc),
        ).map { (id, mode, texts) -> mode to ItemOnMicModeBinding.bind(requireView().findViewById<View>(id)).also {
            it.titleText.setText(texts.first)
            it.descText.setText(texts.second)
        } }
    }

    override fun initViews() {
        super.initViews()
        // Reads the first part of the same pair the layout dialog reads the second part of; a null
        // pair marks no row.
        val current = roomSeatViewModel.getRoomMicModePair()?.first
        rows.forEach { (mode, row) ->
            row.selectedIcon.isSelected = mode == current
            // There is no check for the marked row, so picking the current mode sends the request
            // again.
            row.root.setOnClickListener { roomSeatViewModel.changeRoomMicMode(mode) }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Only the code is read; any value other than 0 keeps the dialog open and shows the
        // failure toast.
        roomSeatViewModel.micModeResult.observe(viewLifecycleOwner) { (_, code) ->
            if (code == 0) {
                ToastHelper.showToastRes(R.string.room_modify_success)
                dismiss()
            } else {
                ToastHelper.showToastRes(R.string.room_mic_change_failed)
            }
        }
    }
}
