/*
 * Router.inject fills type, customGiftConfig and customGiftInfo from the route in onCreate, before
 * initViews reads them. The text and the confirm action both follow type. Confirm calls this
 * dialog's own GiftViewModel and observes the LiveData that the call returns. On success the
 * dialog closes, first opening the edit page when type is Modify. On failure the button works
 * again and a toast shows the error.
 */
package com.lanlatix.weparty.gift.dialog

import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.viewModels
import app.level.log.ToastHelper
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.gift.R
import com.lanlatix.weparty.gift.viewmodel.GiftViewModel
import com.lanlatix.weparty.gift.viewmodel.GiftViewModelFactory
import com.lanlatix.weparty.module.gift.data.CustomGiftConfig
import com.lanlatix.weparty.module.gift.data.CustomizeGiftOpType
import com.lanlatix.weparty.module.gift.data.GiftInfo
import platform.ApiResult

/**
 * A custom gift's paid operation ("/gift/custom_gift_op", opened by the custom gift header):
 * "extra_op_type" Modify buys one more change of "extra_custom_gift_info" and then opens its edit
 * page "/gift/custom_gift"; Postpone keeps it longer. The prices come with "extra_custom_gift_config".
 */
class CustomizeGiftOperationDialog : BaseDialogFragment(R.layout.dialog_customize_gift_operation) {

    /**
     * Any value other than Modify's type, null included, is treated as Postpone.
     */
    var type: Int? = null
    var customGiftConfig: CustomGiftConfig? = null
    var customGiftInfo: GiftInfo? = null

    /**
     * Scoped to this dialog and built by GiftViewModelFactory, not the activity's gift view model.
     */
    private val giftViewModel: GiftViewModel by viewModels { GiftViewModelFactory() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run here so the injected fields are set before initViews.
        Router.inject(this)
    }

    override fun initViews() {
        val view = requireView()
        // Without a config, the prices and days shown are CustomGiftConfig's defaults.
        val config = customGiftConfig ?: CustomGiftConfig()
        val modify = type == CustomizeGiftOpType.Modify.type
        view.findViewById<TextView>(R.id.tv_op_content).text = if (modify) {
            ResourceUtils.getString(R.string.gift_custom_op_modify_content, config.updatePrice)
        } else {
            ResourceUtils.getString(R.string.gift_custom_op_postpone_content, config.renewalDays, config.renewalPrice)
        }
        view.findViewById<TextView>(R.id.btn_op_cancel).setOnClickListener { dismissAllowingStateLoss() }
        view.findViewById<TextView>(R.id.btn_op_confirm).setOnClickListener { button ->
            val info = customGiftInfo ?: return@setOnClickListener
            // Kept disabled until the result arrives, so repeated taps cannot start a second paid
            // request.
            button.isEnabled = false
            val result = if (modify) {
                giftViewModel.buyUpdateCustomGiftNum(info.id)
            } else {
                // Days become milliseconds; for example, 30 days gives 30 × 86,400,000 =
                // 2,592,000,000.
                giftViewModel.renewalCustomGift(info.id, config.renewalDays * DAY_MILLIS)
            }
            // Each tap observes a new LiveData, tied to the view lifecycle.
            result.observe(viewLifecycleOwner) {
                when (it) {
                    is ApiResult.Success -> {
                        if (modify) {
                            Router.build(requireActivity(), "/gift/custom_gift")
                                .withParcelable("extra_custom_gift_info", info)
                                .start()
                        }
                        dismissAllowingStateLoss()
                    }
                    is ApiResult.Failure -> {
                        button.isEnabled = true
                        ToastHelper.showFailureResult(it)
                    }
                }
            }
        }
    }

    private companion object {
        /**
         * 86,400,000 ms in a day.
         */
        const val DAY_MILLIS = 24 * 60 * 60 * 1000L
    }
}
