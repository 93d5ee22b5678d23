package com.lanlatix.weparty.wallet.pay

import app.billing.google.PurchaseResult
import com.lanlatix.frame.frame.BaseListener

/** Told by [GoogleBilling] when it connects and when purchases arrive outside a purchase flow. */
interface GoogleBillingListener : BaseListener {
    fun onBillingConnected()

    fun onPendingPurchaseResult(result: PurchaseResult)

    /** Each update of purchases, with those already handled left out. */
    fun onPurchaseUpdated(result: PurchaseResult) = onPendingPurchaseResult(result)
}
