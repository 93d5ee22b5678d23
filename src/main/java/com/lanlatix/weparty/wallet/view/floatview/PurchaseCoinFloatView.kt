package com.lanlatix.weparty.wallet.view.floatview

import android.view.Gravity
import android.widget.TextView
import coin.purchase.PurchaseCoinEvent
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.widget.floatview.view.BaseFloatView

/**
 * The banner that tells the user that purchased coins have arrived; it takes itself off the
 * screens after [SHOW_MILLIS].
 */
class PurchaseCoinFloatView(val event: PurchaseCoinEvent) : BaseFloatView() {

    init {
        addView(TextView(context).apply {
            gravity = Gravity.CENTER
            text = context.getString(R.string.wallet_purchase_coin_notice, event.coinAmount)
        })
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        postDelayed({ removeSelf() }, SHOW_MILLIS)
    }

    companion object {
        const val SHOW_MILLIS = 3000L
    }
}
