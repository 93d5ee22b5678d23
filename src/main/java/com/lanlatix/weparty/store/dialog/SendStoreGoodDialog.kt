/*
 * First step of giving a store good. The entered receiver id is looked up through the profile
 * module. Only a successful lookup opens the confirm dialog, carrying the good and the found user,
 * and closes this one. A failed lookup keeps this dialog open and shows the failure.
 */
package com.lanlatix.weparty.store.dialog

import android.os.Bundle
import app.backpack2.GiveToGoodDialogBinding
import app.level.log.ToastHelper
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.store.data.StoreGoodsInfo
import com.lanlatix.weparty.store.R
import platform.ApiResult

/**
 * "/send_store_good": sends a good of the store ("extra_store_good_info"): the receiver's id is
 * entered here, looked up, and the send is confirmed in "/send_store_item_confirm_dialog".
 */
class SendStoreGoodDialog : BaseDialogFragment(R.layout.dialog_send_package_good) {
    override val fgTag: String get() = "SendStoreGoodDialog"

    private val binding by viewBinding(GiveToGoodDialogBinding::bind)
    private val profileViewModel by lazy { ProfileModule.observeUserState(requireActivity()) }

    override fun initViews() {
        super.initViews()
        val goodInfo = arguments?.getParcelable<StoreGoodsInfo>("extra_store_good_info")
        binding.giveToGoodImage.setImageUrl(goodInfo?.previewUrl)
        binding.cancelButton.setOnClickListener { dismiss() }
        binding.confirmButton.setOnClickListener {
            // Input that is not a whole number, such as an empty field or "12a", does nothing: no
            // lookup runs and no message is shown.
            val uid = binding.otherIdInput.text.toString().toLongOrNull() ?: return@setOnClickListener
            // The button is disabled while the lookup runs, so repeated taps do not start several
            // lookups. Only the failure branch enables it again.
            binding.confirmButton.isEnabled = false
            profileViewModel?.getUserInfo(uid)?.observe(viewLifecycleOwner) {
                when (it) {
                    is ApiResult.Success -> {
                        // The confirm dialog is created by route. If the route yields no fragment,
                        // nothing is shown, but this dialog still dismisses below.
                        Router.createFragment<BaseDialogFragment>("/send_store_item_confirm_dialog")?.apply {
                            arguments = Bundle().apply {
                                putParcelable("extra_store_good_info", goodInfo)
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
