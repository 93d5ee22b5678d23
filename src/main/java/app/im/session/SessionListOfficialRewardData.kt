/*
 * Session-list row holding unread official reward info. Any two such rows count as the same item
 * during diffing.
 */
package app.im.session

/**
 * 官方奖励信息
 */
class SessionListOfficialRewardData(
    var data: UnreadActivityRewardInfo
) : DiffItem() {
    override fun areItemsTheSame(newItem: DiffItem): Boolean {
        return newItem is SessionListOfficialRewardData
    }

    /**
     * Content sameness comes from data.isSameSessionKey rather than from equals, which compares
     * the whole data object.
     */
    override fun areContentsTheSame(newItem: DiffItem): Boolean {
        val newItem = newItem as? SessionListOfficialRewardData ?: return false
        return this.data.isSameSessionKey(newItem.data)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SessionListOfficialRewardData) return false
        if (data != other.data) return false
        return true
    }

    override fun hashCode(): Int {
        return data.hashCode()
    }

    override fun toString(): String {
        return "SessionListOfficialRewardData(data=$data)"
    }
}
