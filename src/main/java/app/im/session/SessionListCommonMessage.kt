/*
 * Session-list row for a notice of one CommonMessageType with a count. Its DiffItem callbacks
 * decide how the row is matched and refreshed when the list updates.
 */
package app.im.session

import com.lanlatix.weparty.module.message.data.CommonMessageType

/**
 * 会话列表通知
 */
class SessionListCommonMessage(
    val messageType: CommonMessageType,
    var count: Int
) : DiffItem() {
    /**
     * Any two notice rows count as the same item whatever their type. A change of type or count is
     * therefore reported by areContentsTheSame as a content change to that one row.
     */
    override fun areItemsTheSame(newItem: DiffItem): Boolean {
        return newItem is SessionListCommonMessage
    }

    override fun areContentsTheSame(newItem: DiffItem): Boolean {
        val newItem = newItem as? SessionListCommonMessage ?: return false
        return this.count == newItem.count && this.messageType == newItem.messageType
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SessionListCommonMessage) return false
        if (messageType != other.messageType) return false
        if (count != other.count) return false
        return true
    }

    override fun hashCode(): Int {
        var result = messageType.hashCode()
        result = 31 * result + count
        return result
    }

    override fun toString(): String {
        return "SessionListCommonMessage(messageType=$messageType, count=$count)"
    }
}
