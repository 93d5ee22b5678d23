/*
 * Last step of giving a store good. Shows the receiver's avatar and name from the arguments and,
 * on confirm, asks the store view model to give the good's id to the receiver's uid. The view
 * model comes from the activity scope, so other fragments of the same activity share it. Success
 * shows a toast and closes the dialog. Any other result re-enables the button and shows the
 * failure.
 */
package com.lanlatix.weparty.store.dialog

import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.activityViewModels
import app.binding3.GiveToBinding
import app.level.log.ToastHelper
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.frame.util.ScreenUtils
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.module.profile.data.UserInfo
import com.lanlatix.weparty.module.store.data.StoreGoodsInfo
import com.lanlatix.weparty.store.R
import com.lanlatix.weparty.store.viewmodel.StoreViewModel
import com.lanlatix.weparty.store.viewmodel.StoreViewModelFactory
import platform.ApiResult

/**
 * "/send_store_item_confirm_dialog": the user a store good ("extra_store_good_info") goes to
 * ("extra_give_to_user_info"); confirming gives it to them (goods/giftGoods).
 */
class SendStoreItemConfirmDialog : BaseDialogFragment(com.lanlatix.weparty.R.layout.dialog_send_package_item_confirm) {
    override val fgTag: String get() = "SendStoreItemConfirmDialog"

    private val binding by viewBinding(GiveToBinding::bind)
    private val storeViewModel by activityViewModels<StoreViewModel> { StoreViewModelFactory() }

    override fun initViews() {
        super.initViews()
        val goodInfo = arguments?.getParcelable<StoreGoodsInfo>("extra_store_good_info")
        val userInfo = arguments?.getParcelable<UserInfo>("extra_give_to_user_info")
        binding.ivGiveToAvatar.setImageUrl(userInfo?.url)
        binding.tvGiveToName.text = userInfo?.name
        binding.tvCancel.setOnClickListener { dismiss() }
        binding.tvConfirm.setOnClickListener {
            // If either argument is missing, confirm does nothing, and the dialog can only be
            // closed through cancel.
            val good = goodInfo ?: return@setOnClickListener
            val to = userInfo ?: return@setOnClickListener
            // The button is disabled until the result arrives, so one tap sends one gift. Only a
            // result that is not a success enables it again.
            binding.tvConfirm.isEnabled = false
            storeViewModel.giftGood(good.id, to.uid).observe(viewLifecycleOwner) { result ->
                if (result is ApiResult.Success) {
                    ToastHelper.showToastRes(R.string.store_send_success)
                    dismiss()
                } else {
                    binding.tvConfirm.isEnabled = true
                    ToastHelper.showFailureResult(result)
                }
            }
        }
    }

    override fun resetWindowAttributes(window: Window) {
        super.resetWindowAttributes(window)
        // The window is 303 dp wide and as tall as its content. The transparent background lets
        // the layout draw its own card.
        window.setLayout(ScreenUtils.dp2px(303f), WindowManager.LayoutParams.WRAP_CONTENT)
        window.setBackgroundDrawable(ColorDrawable(0x00000000))
    }
}
