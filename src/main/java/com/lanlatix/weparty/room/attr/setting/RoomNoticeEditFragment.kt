/*
 * Prefills the editor with the current room notice and keeps a character counter beside it. On
 * save it sends the text through updateRoomNotice and reports the outcome by toast.
 */
package com.lanlatix.weparty.room.attr.setting

import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.activityViewModels
import app.level.log.ToastHelper
import app.room.binding.RoomNoticeEditBinding
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.weparty.commonui.widget.BottomDialogFragment
import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.room.attr.viewmodel.RoomAttrViewModel
import com.lanlatix.weparty.room.viewmodel.RoomAttrViewModelFactory
import platform.ApiResult

/**
 * Bottom dialog of the room settings where the room's notice is changed, saved through
 * updateRoomNotice; the label counts the characters typed. It closes once the server took it.
 */
class RoomNoticeEditFragment : BottomDialogFragment(R.layout.fragment_room_notice_edit) {
    private val binding: RoomNoticeEditBinding by viewBinding(RoomNoticeEditBinding::bind)
    private val attrViewModel: RoomAttrViewModel by activityViewModels { RoomAttrViewModelFactory() }

    override fun initViews() {
        super.initViews()
        // Registered before setText so that the prefilled notice also updates the counter.
        binding.editText.doAfterTextChanged {
            // Shows the Editable's length in UTF-16 characters, so "Hello" shows 5; a null
            // Editable shows 0.
            binding.inputLimitLabel.text = "${it?.length ?: 0}"
        }
        binding.editText.setText(attrViewModel.getCurrentRoomInfo()?.roomNotice)
        binding.saveButton.setOnClickListener {
            // Sent as typed; unlike the name, the notice is not trimmed and may be empty.
            attrViewModel.updateRoomNotice(binding.editText.text.toString()).observe(viewLifecycleOwner) {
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
