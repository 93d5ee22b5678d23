/*
 * Wraps a coin purchase notification as a typed item whose id is the coin amount and whose type
 * tag is fixed.
 */
package coin.purchase

import app.payment.model.UserPurchaseCoinNotify
import app.selectable.TypedItem

class PurchaseCoinEvent(
    val coinAmount: Int,
    val purchaseCoinNotify: UserPurchaseCoinNotify,
) : TypedItem {
    /**
     * Two events with the same coin amount share an itemId.
     */
    override val itemId: Int get() {
        return coinAmount
    }

    override val isValid: Boolean get() {
        return super.isValid
    }

    override val type: String get() {
        return "purchase_coin_notify"
    }
}
