/*
 * Gift wall profile item whose row identity is full data-class equality, so any field change makes
 * it a new row.
 */
package app.photo

import app.gift.notify.isSameGift

data class ProfileGiftWallData(
    var giftWallData: GiftWallItem,
) : DiffableItem {

    override fun areItemsTheSame(newItem: DiffableItem): Boolean {
        return newItem == this
    }

    override fun areContentsTheSame(newItem: DiffableItem): Boolean {
        val item = newItem as? ProfileGiftWallData ?: return false
        if (giftWallData.code != item.giftWallData.code) return false
        val oldData = giftWallData.hot
        val newData = item.giftWallData.hot
        // Contents match only when codes agree and both hot gifts are non-null and pass
        // isSameGift; two null hot values count as different.
        return if (oldData != null && newData != null) {
            oldData.isSameGift(newData)
        } else false
    }
}
