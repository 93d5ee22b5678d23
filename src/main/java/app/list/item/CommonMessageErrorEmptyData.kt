/*
 * List placeholder for an error or empty state. Two placeholders are the same item when their
 * types match.
 */
package app.list.item

import com.lanlatix.weparty.module.message.data.SessionListErrorEmptyType

data class CommonMessageErrorEmptyData(val type: SessionListErrorEmptyType) : DiffItem {
    override fun isItemSame(newItem: DiffItem) = type == (newItem as? CommonMessageErrorEmptyData)?.type

    override fun isContentSame(newItem: DiffItem) = this == newItem
}
