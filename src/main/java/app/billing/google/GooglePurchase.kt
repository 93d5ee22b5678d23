/*
 * Adapts a Play Billing Purchase to the RechargeRecord interface by reading each property live
 * from the wrapped purchase. Status flags come from acknowledgement and purchase state, and
 * several string fields carry purchase data under other names.
 */
package app.billing.google

import app.payment.model.RechargeRecord
import com.android.billingclient.api.Purchase

data class GooglePurchase(val purchase: Purchase) : RechargeRecord {

    override val isFinished: Boolean get() = purchase.isAcknowledged

    override val isSuccessful: Boolean get() = purchase.purchaseState == Purchase.PurchaseState.PURCHASED

    override val isPending: Boolean get() = purchase.purchaseState == Purchase.PurchaseState.PENDING

    /**
     * No purchase data feeds these three; each always returns an empty string.
     */
    override val orderId: String get() = ""

    override val orderNumber: String get() = ""

    override val channel: String get() = ""

    /**
     * paymentType carries the purchase token, and currency carries the Play order ID or an empty
     * string when that is null.
     */
    override val paymentType: String get() = purchase.purchaseToken

    override val currency: String get() = purchase.orderId ?: ""

    override val errorCode: String? get() = purchase.accountIdentifiers?.obfuscatedAccountId

    override val reason: String? get() = purchase.accountIdentifiers?.obfuscatedProfileId

    // 取第一个商品ID
    override val remark: String get() = purchase.products.getOrNull(0) ?: ""
}
