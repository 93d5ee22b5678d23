/*
 * Session-list row for an error or empty-data state, identified only by its
 * SessionListErrorEmptyType.
 */
package app.im.session

import com.lanlatix.weparty.module.message.data.SessionListErrorEmptyType

/**
 * 错误提示、无Data
 */
class SessionListErrorEmptyData(val type: SessionListErrorEmptyType) : DiffItem() {
    /**
     * Rows count as the same item only when equal, which means they have the same type. Contents
     * then compare type again, so any match here also passes areContentsTheSame; a non-matching
     * row type gives false.
     */
    override fun areItemsTheSame(newItem: DiffItem): Boolean = this == newItem
    override fun areContentsTheSame(newItem: DiffItem): Boolean {
        val newItem = newItem as? SessionListErrorEmptyData
        return this.type == newItem?.type
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SessionListErrorEmptyData) return false
        if (type != other.type) return false
        return true
    }

    override fun hashCode(): Int {
        return type.hashCode()
    }

    override fun toString(): String {
        return "SessionListErrorEmptyData(type=$type)"
    }
}
