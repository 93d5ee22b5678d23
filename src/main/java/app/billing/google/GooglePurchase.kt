package app.billing.google

import app.payment.model.RechargeRecord
import com.android.billingclient.api.Purchase

data class GooglePurchase(val purchase: Purchase) : RechargeRecord {

    override fun isFinished(): Boolean = purchase.isAcknowledged

    /**
     * Only the PURCHASED state counts as successful; PENDING is reported by isPending instead.
     */
    override fun isSuccessful(): Boolean = purchase.purchaseState == Purchase.PurchaseState.PURCHASED

    override fun isPending(): Boolean = purchase.purchaseState == Purchase.PurchaseState.PENDING

    /**
     * Order ID, order number and channel are always empty for Google purchases.
     */
    override fun orderId(): String = ""

    override fun orderNumber(): String = ""

    override fun channel(): String = ""

    override fun purchaseToken(): String = purchase.purchaseToken

    override fun purchaseOrderId(): String = purchase.orderId ?: ""

    override fun accountIdentifier(): String? = purchase.accountIdentifiers?.obfuscatedAccountId

    override fun secondaryAccountIdentifier(): String? = purchase.accountIdentifiers?.obfuscatedProfileId

    // 取第一个商品ID
    override fun productId(): String = purchase.products.getOrNull(0) ?: ""
}
