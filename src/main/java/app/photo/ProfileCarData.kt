/*
 * Profile item holding a car goods list; any two instances count as one row, and contents are
 * compared car by car in order.
 */
package app.photo

import app.goods.UserGoodsInfo
import app.goods.isSameGoods

data class ProfileCarData(
    var carList: List<UserGoodsInfo>? = null,
) : DiffableItem {

    override fun areItemsTheSame(newItem: DiffableItem): Boolean {
        return newItem is ProfileCarData
    }

    override fun areContentsTheSame(newItem: DiffableItem): Boolean {
        val item = newItem as? ProfileCarData ?: return false
        val old = carList
        val new = item.carList
        // Both lists null match and exactly one null never does; otherwise sizes must agree before
        // each index is checked with isSameGoods.
        return if (old != null && new != null) {
            if (old.size != new.size) return false
            old.withIndex().all {
                val newCar = new[it.index]
                it.value.isSameGoods(newCar)
            }
        } else old == null && new == null
    }
}
