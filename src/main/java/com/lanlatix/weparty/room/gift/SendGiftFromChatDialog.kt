/*
 * Fetches the gift by id when the dialog's views are set, then shows its icon, name and price; a
 * tap sends one of it to the given user through the gift view model. The view model's send results
 * are observed, and only a result for this dialog's gift closes the dialog or shows a failure
 * toast. A failed fetch toasts and closes the dialog.
 */
package com.lanlatix.weparty.room.gift

import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.level.log.ToastHelper
import com.lanlatix.frame.image.view.NetworkImageView
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.module.gift.GiftModule
import com.lanlatix.weparty.module.gift.data.GiftInfo
import com.lanlatix.weparty.room.R
import kotlinx.coroutines.launch
import platform.ApiResult

/**
 * The say-hi gift of the room chat ("/room/sendGiftFromChatDialog"): the gift "extra_gift_id" with
 * its price, sent once to the user "extra_to_uid" through the gift view model.
 */
open class SendGiftFromChatDialog : BaseDialogFragment(R.layout.dialog_send_gift_from_chat) {

    private val giftViewModel by lazy { GiftModule.observeGiftState(requireActivity()) }

    private var gift: GiftInfo? = null

    override fun initViews() {
        // Missing arguments read as 0.
        val toUid = arguments?.getLong("extra_to_uid") ?: 0L
        val giftId = arguments?.getLong("extra_gift_id") ?: 0L
        requireView().findViewById<TextView>(R.id.tv_send).setOnClickListener {
            // Taps before the fetch returns do nothing, since gift is set only in showGift.
            val selected = gift ?: return@setOnClickListener
            giftViewModel?.sendGift(setOf(toUid), selected, 1, 0, false)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            when (val result = GiftModule.fetchGiftInfo(giftId)) {
                is ApiResult.Success -> showGift(result.value)
                is ApiResult.Failure -> {
                    ToastHelper.showRequestFailure(result)
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    override fun observeViewModel() {
        giftViewModel?.getSendParam()?.observe(viewLifecycleOwner) { param ->
            if (param.gift?.id != gift?.id) return@observe
            val result = param.res
            // Any result that is not a Failure counts as sent and closes the dialog; a failure
            // leaves it open for another tap.
            if (result is ApiResult.Failure) ToastHelper.showRequestFailure(result) else dismissAllowingStateLoss()
        }
    }

    private fun showGift(info: GiftInfo) {
        gift = info
        val view = view ?: return
        view.findViewById<NetworkImageView>(R.id.iv_gift).setImageUrl(info.iconUrl)
        view.findViewById<TextView>(R.id.tv_gift_name).text = info.name
        view.findViewById<TextView>(R.id.tv_gift_price).text = info.price.toString()
    }
}
