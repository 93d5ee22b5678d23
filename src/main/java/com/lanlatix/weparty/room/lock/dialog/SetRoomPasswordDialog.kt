/*
 * Takes a PIN-style room password and sends it through the activity-scoped RoomAttrViewModel. The
 * pin field's listener keeps `password` set only while the entry is complete, and it enables the
 * button to match. A click sends that value, then closes the dialog on success or shows the
 * failure and stays open.
 */
package com.lanlatix.weparty.room.lock.dialog

import androidx.fragment.app.activityViewModels
import app.level.log.ToastHelper
import app.room.binding.SetPasswordDialogBinding
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.weparty.commonui.widget.KeyboardBottomDialogFragment
import com.lanlatix.weparty.commonui.widget.pinedittext.PinField
import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.room.attr.viewmodel.RoomAttrViewModel
import com.lanlatix.weparty.room.viewmodel.RoomAttrViewModelFactory
import platform.ApiResult

/**
 * The room owner's password dialog of the room settings ("extra_is_change_password": a new password
 * for a locked room): the full password locks the room through setRoomPassword, and the dialog
 * closes once the server took it.
 */
class SetRoomPasswordDialog : KeyboardBottomDialogFragment(R.layout.dialog_set_room_password) {

    private val binding by viewBinding(SetPasswordDialogBinding::bind)
    /**
     * The view model is scoped to the activity, so it is the same instance the rest of the room
     * screen uses.
     */
    private val attrViewModel: RoomAttrViewModel by activityViewModels { RoomAttrViewModelFactory() }
    /**
     * This holds a complete pin or is empty, never a partial entry.
     */
    private var password = ""

    override fun initViews() {
        super.initViews()
        // Only the title changes; the request sent is the same either way.
        if (arguments?.getBoolean("extra_is_change_password") == true) {
            binding.dialogTitle.setText(R.string.room_change_password)
        }
        binding.etPassword.requestFocus()
        binding.etPassword.setOnInputListener(object : PinField.OnInputListener {
            override fun onInput(isComplete: Boolean, enteredText: String) {
                binding.setPwdBtn.isEnabled = isComplete
                // Deleting a digit after completion disables the button again and blanks the
                // stored password.
                password = if (isComplete) enteredText else ""
            }
        })
        binding.setPwdBtn.setOnClickListener {
            // This guards against a click that arrives with no complete pin.
            if (password.isEmpty()) return@setOnClickListener
            // Every click sends a new request and adds a new observer, so repeated taps send the
            // password again.
            attrViewModel.setRoomPassword(password).observe(viewLifecycleOwner) {
                if (it is ApiResult.Success) {
                    // The qualified R points at the app module's shared string, not this room
                    // module's R.
                    ToastHelper.showToastRes(com.lanlatix.weparty.R.string.common_success)
                    dismiss()
                } else if (it is ApiResult.Failure) {
                    // On failure the dialog stays open with the entered pin, so the user can
                    // retry. Any other result is ignored.
                    ToastHelper.showFailureResult(it)
                }
            }
        }
    }
}
