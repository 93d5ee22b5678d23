/*
 * Describes a placeholder row for an error or empty moment list, which list diffing compares
 * through ListDiffItem.
 */
package app.moment.request

import app.room.notify.ListDiffItem as DiffItem
import com.lanlatix.weparty.moment.data.MomentDataListErrorEmptyType

data class MomentListErrorEmptyData(
    val emptyType: MomentDataListErrorEmptyType,
    val height: Int? = null,
    val likeCount: Long? = 0L,
    val commentCount: Long? = 0L,
    val topicDelete: Boolean? = false
): DiffItem {
    /**
     * Returns false for an item of any other type instead of throwing; otherwise all five fields
     * must be equal.
     */
    override fun areContentsTheSame(newItem: DiffItem): Boolean {
        val otherEmptyData = newItem as? MomentListErrorEmptyData ?: return false
        return this.emptyType == otherEmptyData.emptyType
                && this.height == otherEmptyData.height
                && this.likeCount == otherEmptyData.likeCount
                && this.commentCount == otherEmptyData.commentCount
                && this.topicDelete == otherEmptyData.topicDelete
    }

    /**
     * Any two instances count as the same item whatever their fields, so a field change shows up
     * as a content change of one row.
     */
    override fun areItemsTheSame(newItem: DiffItem): Boolean {
        return newItem is MomentListErrorEmptyData
    }
}
