/*
 * Profile item for one received gift goods entry; row identity is data-class equality, and
 * contents are compared with isSameGoods on the wrapped goods.
 */
package app.photo

import app.goods.isSameGoods
import com.lanlatix.weparty.module.store.data.GiftGoodsInfo

data class ProfileReceiveGoodItemData(
    var good: GiftGoodsInfo,
) : DiffableItem {

    override fun areItemsTheSame(newItem: DiffableItem): Boolean {
        return newItem == this
    }

    override fun areContentsTheSame(newItem: DiffableItem): Boolean {
        val item = newItem as? ProfileReceiveGoodItemData ?: return false
        return good.isSameGoods(item.good)
    }
}
