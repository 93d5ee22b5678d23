/*
 * A bottom sheet offering profile editing, title editing and cancel. Each button dismisses the
 * sheet, and the two edit buttons then run whichever callback the host has assigned.
 */
package com.lanlatix.weparty.profile.userprofile.dialog

import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.frame.util.setClickListener
import com.lanlatix.weparty.commonui.widget.BottomDialogFragment
import com.lanlatix.weparty.profile.R
import com.lanlatix.weparty.profile.databinding.DialogEditProfileBinding

/**
 * Profile编辑弹窗
 */
class EditProfileDialog : BottomDialogFragment(R.layout.dialog_edit_profile) {

    private val binding by viewBinding(DialogEditProfileBinding::bind)
    var onEditProfile: (() -> Unit)? = null
    var onEditTitle: (() -> Unit)? = null

    override fun initViews() {
        super.initViews()
        binding.btnEditProfile.setClickListener {
            dismiss()
            // If the host has not set this callback, the button only closes the sheet.
            onEditProfile?.invoke()
        }
        binding.btnEditTitle.setClickListener {
            dismiss()
            onEditTitle?.invoke()
        }
        binding.btnCancel.setClickListener {
            dismiss()
        }
    }
}
