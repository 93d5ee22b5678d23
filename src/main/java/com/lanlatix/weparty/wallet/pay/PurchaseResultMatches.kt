package com.lanlatix.weparty.wallet.pay

import app.billing.google.PurchaseResult
import app.payment.model.OrderDetails

/** True when a purchase for [skuInfo] is present or the result is not OK. */
fun PurchaseResult.matches(skuInfo: OrderDetails): Boolean {
    // A null purchaseInfo or purchase list yields false unless resCode is non-zero.
    return purchaseInfo?.purchases?.any { it.remark == skuInfo.receiptNo } == true || resCode != 0
}
