/*
 * DiffUtil callback for BriroNixItem lists: item identity needs both a matching wish and id, while
 * content comparison uses equals.
 */
package app.gift.diff

import brironix.BriroNixItem
import androidx.recyclerview.widget.DiffUtil
import app.gift.wish.isSameWish

/**
 * 礼物条目Diff比较器
 */
class GiftItemDiffCallback : DiffUtil.ItemCallback<BriroNixItem>() {
    /**
     * Both checks must pass, so two items with the same id but different wishes count as different
     * items.
     */
    override fun areItemsTheSame(oldItem: BriroNixItem, newItem: BriroNixItem): Boolean {
        return oldItem.wish.isSameWish(newItem.wish) && oldItem.id == newItem.id
    }

    /**
     * Relies on BriroNixItem's own equals for the comparison.
     */
    override fun areContentsTheSame(oldItem: BriroNixItem, newItem: BriroNixItem): Boolean {
        return oldItem == newItem
    }
}
