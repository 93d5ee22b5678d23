/*
 * Prefills the editor with the current room name from the activity's view model. On save it sends
 * the trimmed text through updateRoomName and reports success or failure by toast. Each press
 * starts its own request with its own observer.
 */
package com.lanlatix.weparty.room.attr.setting

import androidx.fragment.app.activityViewModels
import app.level.log.ToastHelper
import app.room.binding.RoomNameDialogBinding
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.weparty.commonui.widget.BottomDialogFragment
import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.room.attr.viewmodel.RoomAttrViewModel
import com.lanlatix.weparty.room.viewmodel.RoomAttrViewModelFactory
import platform.ApiResult

/**
 * Bottom dialog of the room settings where the room's name is changed, saved through
 * updateRoomName. It closes once the server took the name; a blank name is not sent.
 */
class RoomNameEditFragment : BottomDialogFragment(R.layout.fragment_room_name_edit) {
    private val binding: RoomNameDialogBinding by viewBinding(RoomNameDialogBinding::bind)
    private val attrViewModel: RoomAttrViewModel by activityViewModels { RoomAttrViewModelFactory() }

    override fun initViews() {
        super.initViews()
        // A null room info leaves the field empty.
        binding.editText.setText(attrViewModel.getCurrentRoomInfo()?.roomName)
        binding.saveButton.setOnClickListener {
            // Spaces at both ends are dropped; for example, "  Party " is sent as "Party".
            val name = binding.editText.text.toString().trim()
            if (name.isEmpty()) return@setOnClickListener
            attrViewModel.updateRoomName(name).observe(viewLifecycleOwner) {
                when (it) {
                    is ApiResult.Success -> {
                        ToastHelper.showToastRes(R.string.room_modify_success)
                        dismiss()
                    }

                    is ApiResult.Failure -> ToastHelper.showFailureResult(it)
                }
            }
        }
    }
}
