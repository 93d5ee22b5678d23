/*
 * Parses the receiver id as a Long and looks up that user through the profile module. On success
 * it opens the confirm dialog with the item, the id and the user info, then closes itself. On
 * failure it re-enables the button and shows the error.
 */
package com.lanlatix.weparty.backpack.dialog

import android.os.Bundle
import app.backpack2.GiveToGoodDialogBinding
import app.level.log.ToastHelper
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.backpack.R
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.module.backpack.UserPackageInfo
import com.lanlatix.weparty.module.profile.ProfileModule
import platform.ApiResult

/**
 * Sends a package item ("extra_package_info") of the backpack: the receiver's id is entered here,
 * looked up, and the send is confirmed in "/send_package_item_confirm_dialog", as a custom id's is.
 */
class SendPackageGoodDialog : BaseDialogFragment(R.layout.dialog_send_package_good) {
    override val fgTag: String get() = "SendPackageGoodDialog"

    private val binding by viewBinding(GiveToGoodDialogBinding::bind)
    /**
     * Lazy, since requireActivity needs the dialog to be attached to an activity.
     */
    private val profileViewModel by lazy { ProfileModule.observeUserState(requireActivity()) }

    override fun initViews() {
        super.initViews()
        val packageInfo = arguments?.getParcelable<UserPackageInfo>("extra_package_info")
        binding.giveToGoodImage.setImageUrl(packageInfo?.img)
        binding.cancelButton.setOnClickListener { dismiss() }
        binding.confirmButton.setOnClickListener {
            // Empty or non-numeric input, such as "12a", gives null, and the tap is ignored.
            val uid = binding.otherIdInput.text.toString().toLongOrNull() ?: return@setOnClickListener
            // Disabled while the lookup runs, so a second tap cannot start another one; only a
            // failure turns it back on.
            binding.confirmButton.isEnabled = false
            profileViewModel?.getUserInfo(uid)?.observe(viewLifecycleOwner) {
                when (it) {
                    is ApiResult.Success -> {
                        Router.createFragment<BaseDialogFragment>("/send_package_item_confirm_dialog")?.apply {
                            arguments = Bundle().apply {
                                putParcelable("extra_package_info", packageInfo)
                                putLong("extra_give_to_sid", uid)
                                putParcelable("extra_give_to_user_info", it.data)
                            }
                        }?.show(activity?.supportFragmentManager ?: return@observe)
                        dismiss()
                    }
                    is ApiResult.Failure -> {
                        binding.confirmButton.isEnabled = true
                        ToastHelper.showFailureResult(it)
                    }
                }
            }
        }
    }
}
