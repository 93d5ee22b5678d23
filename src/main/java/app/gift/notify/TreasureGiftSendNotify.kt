/*
 * Pairs an id with the time its notify was received, compared by value over both.
 */
package app.gift.notify

class TreasureGiftSendNotify(val id: String, val receiveNotifyTime: Long) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TreasureGiftSendNotify) return false
        if (id != other.id) return false
        if (receiveNotifyTime != other.receiveNotifyTime) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        // Long's hash folds its high and low 32 bits, so a time of 1 gives 31 times the id hash
        // plus 1.
        result = 31 * result + receiveNotifyTime.hashCode()
        return result
    }

    override fun toString(): String {
        return "TreasureGiftSendNotify(id=$id, receiveNotifyTime=$receiveNotifyTime)"
    }

}
