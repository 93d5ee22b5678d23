/*
 * Groups the purchase records found for one pay channel. It has no Gson keys, and equals and
 * hashCode cover both the channel and the list.
 */
package app.payment.model

import com.lanlatix.weparty.module.wallet.data.PayChannel

class PurchaseInfo(val payChannel: PayChannel,
                   val purchases: List<RechargeRecord>) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is PurchaseInfo) {
            if (payChannel != other.payChannel) return false
            // List equality checks the size and then each element in order, so it relies on
            // RechargeRecord's own equals.
            if (purchases != other.purchases) return false
            return true
        }
        return false
    }

    override fun hashCode(): Int {
        var result = payChannel.hashCode()
        result = 31 * result + purchases.hashCode()
        return result
    }

    override fun toString(): String {
        return "PurchaseInfo(payChannel=$payChannel, purchases=$purchases)"
    }
}
