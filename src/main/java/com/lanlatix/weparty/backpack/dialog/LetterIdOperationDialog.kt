/*
 * Lets the user type a letter ID, shows the preview and character count as they type, and sends
 * it. The confirm button is enabled only while the text is not blank. Confirming reads the package
 * item from the arguments and calls the activity-scoped BackpackViewModel. Success closes the
 * dialog; a failure shows a toast and leaves it open.
 */
package com.lanlatix.weparty.backpack.dialog

import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.activityViewModels
import app.backpack2.CustomIdDialogBinding
import app.level.log.ToastHelper
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.weparty.backpack.R
import com.lanlatix.weparty.backpack.viewmodel.BackpackViewModel
import com.lanlatix.weparty.backpack.viewmodel.BackpackViewModelFactory
import com.lanlatix.weparty.commonui.widget.BottomDialogFragment
import com.lanlatix.weparty.module.backpack.UserPackageInfo
import platform.ApiResult

/**
 * "/letter_id_operation_dialog": uses the backpack's letter ID item ("extra_package_info"): the
 * user types the letters, sees the ID as it will show, and confirms.
 */
class LetterIdOperationDialog : BottomDialogFragment(R.layout.dialog_letter_id_operation) {

    private val binding by viewBinding(CustomIdDialogBinding::bind)

    private val backpackViewModel by activityViewModels<BackpackViewModel>(
        factoryProducer = { BackpackViewModelFactory() }
    )

    override fun initViews() {
        super.initViews()
        // Sets the empty state before any typing: blank preview, count 0 of 8, confirm disabled.
        showInput("")
        binding.customIdInput.doAfterTextChanged { showInput(it?.toString().orEmpty()) }
        binding.cancelButton.setOnClickListener { dismissAllowingStateLoss() }
        binding.confirmButton.setOnClickListener { confirm() }
    }

    private fun showInput(text: String) {
        binding.previewIdText.text = text
        // For example, "abc" shows 3 against MAX_LENGTH 8.
        binding.textCountText.text = ResourceUtils.getString(R.string.backpack_text_count, text.length, MAX_LENGTH)
        // Spaces alone keep confirm disabled.
        binding.confirmButton.isEnabled = text.isNotBlank()
    }

    private fun confirm() {
        // The item is read when the user confirms; with no item in the arguments, the tap does
        // nothing.
        val packageInfo = arguments?.getParcelable<UserPackageInfo>("extra_package_info") ?: return
        // Sent trimmed, while the preview shows the raw text.
        val letterId = binding.customIdInput.text?.toString()?.trim().orEmpty()
        // Each tap starts a new request with its own observer.
        backpackViewModel.usePackageLetterId(packageInfo, letterId).observe(this) {
            when (it) {
                is ApiResult.Success -> dismissAllowingStateLoss()
                is ApiResult.Failure -> ToastHelper.showFailureResult(it)
            }
        }
    }

    /**
     * Only the count text uses this; the input's length is limited by its layout.
     */
    private companion object {
        /** The input's maxLength in its layout. */
        const val MAX_LENGTH = 8
    }
}
