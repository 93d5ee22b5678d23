package coin.purchase

import app.payment.model.UserPurchaseCoinNotify
import app.selectable.TypedItem

/**
 * Item id is the coin amount, so two events with the same amount share an id.
 */
class PurchaseCoinEvent(
    val coinAmount: Int,
    val purchaseCoinNotify: UserPurchaseCoinNotify,
) : TypedItem {
    override fun getItemId(): Int {
        return coinAmount
    }

    override fun isSelected(): Boolean {
        return TypedItem.ItemDefaults.isValid(this)
    }

    /**
     * Fixed type key shared by every instance of this event.
     */
    override fun getType(): String {
        return "purchase_coin_notify"
    }
}
