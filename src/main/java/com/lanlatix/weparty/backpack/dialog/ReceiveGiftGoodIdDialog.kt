/*
 * Shows a good ID that another user gave: who sent it, the ID itself and how many days it lasts.
 * Both buttons send the answer through the activity-scoped BackpackViewModel. The dialog closes on
 * success and shows a toast on failure.
 */
package com.lanlatix.weparty.backpack.dialog

import androidx.fragment.app.activityViewModels
import app.backpack2.CustomIdReceiveBinding
import app.level.log.ToastHelper
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.weparty.backpack.R
import com.lanlatix.weparty.backpack.viewmodel.BackpackViewModel
import com.lanlatix.weparty.backpack.viewmodel.BackpackViewModelFactory
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.module.backpack.GiftGoodId
import platform.ApiResult

/**
 * "/receive_gift_good_id_dialog": a good id another user gave ("extra_gift_good_id"), with who
 * gave it and how long it lasts; the user receives or rejects it.
 */
class ReceiveGiftGoodIdDialog : BaseDialogFragment(R.layout.dialog_receive_gift_good_id) {

    private val binding by viewBinding(CustomIdReceiveBinding::bind)

    private val backpackViewModel by activityViewModels<BackpackViewModel>(
        factoryProducer = { BackpackViewModelFactory() }
    )

    override fun initViews() {
        super.initViews()
        // Without a gift in the arguments, the dialog closes before any view is filled.
        val giftGoodId = arguments?.getParcelable<GiftGoodId>("extra_gift_good_id") ?: return dismissAllowingStateLoss()
        // A missing sender name shows as an empty name in the text.
        binding.senderText.text = ResourceUtils.getString(R.string.backpack_good_id_sender, giftGoodId.senderName.orEmpty())
        binding.customizedIdView.setUserID(giftGoodId.goodId.orEmpty())
        binding.customizedIdDaysText.text = ResourceUtils.getString(R.string.backpack_good_id_days, giftGoodId.days)
        // Each tap sends a new request; nothing stops the user from tapping again while one is
        // pending.
        binding.receiveButton.setOnClickListener { answer(backpackViewModel.receiveGiftGoodId(giftGoodId)) }
        binding.rejectButton.setOnClickListener { answer(backpackViewModel.rejectGiftGoodId(giftGoodId)) }
    }

    /**
     * Shared by receive and reject: success closes the dialog, and a failure shows the result's
     * toast.
     */
    private fun answer(result: androidx.lifecycle.LiveData<ApiResult<Any>>) {
        result.observe(this) {
            when (it) {
                is ApiResult.Success -> dismissAllowingStateLoss()
                is ApiResult.Failure -> ToastHelper.showFailureResult(it)
            }
        }
    }
}
