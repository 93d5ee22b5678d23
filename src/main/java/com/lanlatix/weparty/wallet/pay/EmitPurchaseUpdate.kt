/*
 * Publishes a purchase result twice. The full result always goes to purchaseFlow. For response
 * code 0, the registered callbacks also get a copy whose list drops purchases whose remark is in
 * handledPurchases. The copy is always tagged PayChannel.Google and may hold an empty list.
 */
package com.lanlatix.weparty.wallet.pay

import app.billing.google.PurchaseResult
import app.payment.model.PurchaseInfo
import app.payment.model.RechargeRecord
import com.lanlatix.weparty.module.wallet.data.PayChannel

suspend fun GoogleBilling.emitPurchaseUpdate(resCode: Int, googlePurchaseInfo: PurchaseInfo) {
    purchaseFlow.emit(PurchaseResult(resCode, googlePurchaseInfo))
    if (resCode == 0) {
        // Only purchases that are not already handled go to the listeners.
        val filteredResult = mutableListOf<RechargeRecord>()
        googlePurchaseInfo.purchases.forEach {
            if (!handledPurchases.contains(it.remark)) {
                filteredResult.add(it)
            }
        }
        val filteredInfo = PurchaseInfo(PayChannel.Google, filteredResult)
        callbacks { it.onPurchaseUpdated(PurchaseResult(resCode, filteredInfo)) }
    }
}
