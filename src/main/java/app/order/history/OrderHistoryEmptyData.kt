/*
 * A history list item for an empty or error state. Its equality, hash code and string form all
 * depend only on emptyType.
 */
package app.order.history

import com.lanlatix.weparty.wallet.data.OrderHistoryListErrorEmptyType

class OrderHistoryEmptyData(
    val emptyType: OrderHistoryListErrorEmptyType
) : HistoryItem() {
    /**
     * Two instances with the same emptyType compare equal, which matches the hashCode below.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderHistoryEmptyData) return false

        if (emptyType != other.emptyType) return false

        return true
    }

    override fun hashCode(): Int {
        return emptyType.hashCode()
    }

    override fun toString(): String {
        return "OrderHistoryListErrorEmptyData(emptyType=$emptyType)"
    }

}
