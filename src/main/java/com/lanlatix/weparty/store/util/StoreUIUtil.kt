/*
 * Store UI helpers that show purchase confirmation and success dialogs, format remaining-days
 * text, and route goods to their preview dialogs by goods type. The preview helpers fetch dialogs
 * through the Router and pass goods data under the "extra_good_info" key, often as a
 * StoreGoodsInfo built by createGoodBundle. showStorePreview can chain two dialogs: a
 * type-specific effect preview is shown first, and the goods preview dialog opens from its dismiss
 * callback. onBuyResult logs a purchase result and reacts to two kinds of failure.
 */
package com.lanlatix.weparty.store.util

import com.lanlatix.frame.log.logResult
import platform.ApiResult as Result
import android.os.Bundle
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.util.TimeUtils
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.commonui.widget.CommonDialog
import com.lanlatix.weparty.commonui.widget.data.CommonThemeColor
import com.lanlatix.weparty.module.common.network.data.ServerCode
import com.lanlatix.weparty.module.couple.dialog.CpCommonDialog
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.store.data.GoodInfo
import com.lanlatix.weparty.module.store.data.StoreGoodType
import com.lanlatix.weparty.module.store.data.StoreGoodsInfo
import com.lanlatix.weparty.module.wallet.WalletModule
import com.lanlatix.weparty.module.wallet.data.CurrencyNotSufficientError
import com.lanlatix.weparty.store.R
import com.lanlatix.weparty.store.dialog.GoodPreviewDialog

/**
 * confirmClick runs from the dialog's button listener set with the positive button, and the dialog
 * is added under the tag "ConfirmBuyDialog".
 */
fun showConfirmBuyDialog(goodsInfo: StoreGoodsInfo, fragmentManager: FragmentManager, themeColor: CommonThemeColor = CommonThemeColor.WHITE, confirmClick: () -> Unit) {
    CommonDialog.CommonDialogBuilder()
        .setThemeColor(themeColor.value)
        .setMessage(ResourceUtils.getString(R.string.store_buy_confirm))
        .setPositiveButton(ResourceUtils.getString(com.lanlatix.weparty.R.string.store_buy))
        .setButtonListener { confirmClick.invoke() }
        .setCancelable(true)
        .build()
        .show(fragmentManager, "ConfirmBuyDialog")
}

fun setTextWithDays(textview: AppCompatTextView, timestamp: Long, firstStr: String = "") {
    // A zero or negative timestamp clears both the text and any compound drawables; a positive one
    // changes only the text and leaves drawables as they are.
    if (timestamp <= 0L) {
        textview.text = ""
        textview.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
    } else {
        // The day count from TimeUtils.getDays fills the commonui_days string, and firstStr is
        // prepended unchanged, for example "" plus the formatted days by default.
        val days = TimeUtils.getDays(timestamp)
        textview.text = firstStr + ResourceUtils.getString(
            com.lanlatix.weparty.R.string.commonui_days,
            days
        )
    }
}

fun showGoodReview(
    goodsInfo: GoodInfo,
    fragmentManager: FragmentManager
) {
    // Entry effects go to the car preview with newAnimType defaulting to 0, information cards
    // receive the GoodInfo itself, and every other type, including unknown ones, falls through to
    // the theme preview.
    val type = StoreGoodType.fromType(goodsInfo.goodsType)
    when (type) {
        StoreGoodType.ENTRY_EFFECTS -> {
            (Router.getFragment("/car_review") as BaseDialogFragment?)?.also {
                val bundle = Bundle()
                bundle.putParcelable(
                    "extra_good_info", StoreGoodsInfo(
                        dynamicResourceUrl = goodsInfo.dynamicResourceUrl.orEmpty(),
                        resUrl = goodsInfo.url.orEmpty(),
                        newAnimType = goodsInfo.newAnimType ?: 0
                    )
                )
                it.arguments = bundle
                it.show(fragmentManager, "CarPreviewDialog")
            }
        }

        StoreGoodType.INFORMATION_CARD -> {
            (Router.getFragment("/card_review") as BaseDialogFragment?)?.also {
                val bundle = Bundle()
                bundle.putParcelable("extra_good_info", goodsInfo)
                it.arguments = bundle
                it.show(fragmentManager, "cardReviewFragment")
            }
        }

        else -> {
            (Router.getFragment("/theme_review") as BaseDialogFragment?)?.also {
                val bundle = Bundle()
                bundle.putParcelable(
                    "extra_good_info",
                    StoreGoodsInfo(
                        dynamicResourceUrl = goodsInfo.dynamicResourceUrl.orEmpty(),
                        resUrl = goodsInfo.url.orEmpty()
                    )
                )
                it.arguments = bundle
                it.show(fragmentManager, "themeReviewFragment")
            }
        }
    }
}

fun showStorePreview(
    goodsInfo: GoodInfo,
    fragmentManager: FragmentManager,
    leftBtnText: String? = null,
    rightBtnText: String? = null,
    leftBtnClick: (() -> Unit)? = null,
    rightBtnClick: (() -> Unit)? = null,
    showPreviewNum: Boolean = true
) {
    val goodType = StoreGoodType.fromType(goodsInfo.goodsType)
    // Only entry effects, themes and information cards get an effect preview; any other type
    // leaves reportFragment null.
    val reportFragment = when (goodType) {
        StoreGoodType.ENTRY_EFFECTS -> (Router.getFragment("/car_review") as BaseDialogFragment?)?.apply {
            arguments = createGoodBundle(
                goodsInfo.dynamicResourceUrl,
                goodsInfo.url,
                goodsInfo.newAnimType
            )
        }

        StoreGoodType.THEME -> (Router.getFragment("/theme_review") as BaseDialogFragment?)?.apply {
            arguments = createGoodBundle(
                goodsInfo.dynamicResourceUrl,
                goodsInfo.dynamicResourceUrl
            )
        }

        StoreGoodType.INFORMATION_CARD -> (Router.getFragment("/card_review") as BaseDialogFragment?)?.apply {
            arguments = Bundle().apply {
                putParcelable("extra_good_info", goodsInfo)
            }
        }

        else -> null
    }

    // The effect preview is shown first only when a fragment was found and at least one of
    // dynamicResourceUrl or resourceEffect is non-empty. For example, a theme with an empty
    // dynamicResourceUrl but a non-empty resourceEffect still takes this branch.
    if (reportFragment != null && !(goodsInfo.dynamicResourceUrl.isNullOrEmpty() && goodsInfo.resourceEffect.isNullOrEmpty())) {
        reportFragment
            .setDismissCallback {
                // The goods preview is created only when the effect preview is dismissed, so the
                // two dialogs appear one after the other, not together.
                createGoodPreviewDialog(
                    goodsInfo,
                    leftBtnText,
                    rightBtnText,
                    leftBtnClick,
                    rightBtnClick,
                    showPreviewNum
                )?.show(fragmentManager, "showGoodPreViewDialog")
            }
            .show(fragmentManager, "CarPreviewDialog")
    } else {
        // Reached for types without an effect preview, when the Router returned null, or when both
        // resource fields are empty.
        val dialogFragment =
            createGoodPreviewDialog(
                goodsInfo,
                leftBtnText,
                rightBtnText,
                leftBtnClick,
                rightBtnClick,
                showPreviewNum
            )
        dialogFragment?.show(fragmentManager, "showGoodPreViewDialog")
    }

}

private fun createGoodPreviewDialog(
    goodsInfo: GoodInfo,
    leftBtnText: String? = null,
    rightBtnText: String? = null,
    leftBtnClick: (() -> Unit)? = null,
    rightBtnClick: (() -> Unit)? = null,
    showPreviewNum: Boolean = true
): BaseDialogFragment? {
    // Returns null when the Router has nothing for "/good_preview"; callers then show nothing.
    return (Router.getFragment("/good_preview") as BaseDialogFragment?)?.also {
        val bundle = Bundle()
        bundle.putParcelable("extra_good_info", goodsInfo)
        bundle.putString("left_button", leftBtnText)
        bundle.putString("right_button", rightBtnText)
        bundle.putBoolean("extra_show_preview_num", showPreviewNum)
        it.arguments = bundle
        (it as? GoodPreviewDialog)?.let { dialog ->
            dialog.setButtonListener(object : GoodPreviewDialog.ButtonListener {
                override fun onLeftClick() {
                    leftBtnClick?.invoke()
                }

                override fun onRightClick() {
                    rightBtnClick?.invoke()
                }

            })
        }
    }
}

/**
 * Information cards and any unlisted type give an empty string.
 */
fun getGoodTypeName(type: Int): String {
    return when(type) {
        StoreGoodType.ENTRY_EFFECTS.type -> ResourceUtils.getString(R.string.store_enter_effect)
        StoreGoodType.THEME.type -> ResourceUtils.getString(R.string.store_themes)
        StoreGoodType.FRAME.type -> ResourceUtils.getString(R.string.store_frames)
        StoreGoodType.RING.type -> ResourceUtils.getString(com.lanlatix.weparty.R.string.common_ring)
        else -> ""
    }
}

/**
 * Null URLs become empty strings and a null newAnimType becomes 0, so the StoreGoodsInfo never
 * holds nulls for these fields.
 */
fun createGoodBundle(dynamicResourceUrl: String?, url: String?, newAnimType: Int? = null): Bundle {
    val bundle = Bundle().apply {
        putParcelable(
            "extra_good_info", StoreGoodsInfo(
                dynamicResourceUrl = dynamicResourceUrl.orEmpty(),
                resUrl = url.orEmpty(),
                newAnimType = newAnimType ?: 0
            )
        )
    }
    return bundle
}

fun showBuySuccessDialog(fragmentManager: FragmentManager, onPositive: (() -> Unit)?) {
    // onPositive may be null; the button then only closes the dialog.
    CommonDialog.CommonDialogBuilder()
        .setTitle(ResourceUtils.getString(R.string.store_buy_success))
        .setMessage(ResourceUtils.getString(R.string.store_buy_use_now))
        .setCancelable(true)
        .setPositiveButton(ResourceUtils.getString(R.string.store_use_now))
        .setButtonListener { onPositive?.invoke() }
        .build()
        .show(fragmentManager, "BuySuccessDialog")
}

fun onBuyResult(rlt: Result<Boolean>, activity: FragmentActivity?) {
    logResult("tag_store", "buyGood", rlt)
    // Success results are only logged; only failures show UI.
    if (rlt is Result.Failure) {
        rlt.error.let { error ->
            if (error.serverCode == ServerCode.RESCODE_CP_BY_RING_TIP.code) {
                CpCommonDialog.Builder()
                    .setTitle(ResourceUtils.getString(com.lanlatix.weparty.R.string.common_tips))
                    .setMessage(ResourceUtils.getString(R.string.couple_buy_ring_err))
                    .setConfirmListener {
                        activity?.let {
                            Router.route(
                                it, "/love_house"
                            )
                                .withLong("extra_cp_uid", ProfileModule.getCurrentUid())
                                .start()
                        }
                    }.show(activity?.supportFragmentManager ?: return)
            }

            (rlt.error as? CurrencyNotSufficientError)?.let {
                activity?.also { activity ->
                    WalletModule.showRechargeDialog(activity, activity.supportFragmentManager)
                }
            }
        }
    }
}
