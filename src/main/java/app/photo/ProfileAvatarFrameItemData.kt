/*
 * Wraps one goods entry as a list item. Identity uses data-class equality on frame, while content
 * uses isSameGoods.
 */
package app.photo

import app.goods.UserGoodsInfo
import app.goods.isSameGoods

data class ProfileAvatarFrameItemData(var frame: UserGoodsInfo) : DiffableItem {
    override fun areItemsTheSame(newItem: DiffableItem): Boolean =
        newItem == this

    override fun areContentsTheSame(newItem: DiffableItem): Boolean {
        // Returns false for any other item type.
        return (newItem as? ProfileAvatarFrameItemData)?.frame?.isSameGoods(frame) == true
    }
}
