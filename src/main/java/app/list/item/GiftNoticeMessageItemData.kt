/*
 * Row for a gift notice message. Identity is decided by isSameMessage, and any two such rows count
 * as equal content.
 */
package app.list.item

import app.im.session.CommonMessageData
import app.im.session.isSameMessage

data class GiftNoticeMessageItemData(val message: CommonMessageData) : DiffItem {
    override fun isItemSame(newItem: DiffItem) = newItem is GiftNoticeMessageItemData && isSameMessage(message, newItem.message)

    override fun isContentSame(newItem: DiffItem) = newItem is GiftNoticeMessageItemData
}
