package idprice

import androidx.recyclerview.widget.DiffUtil
import com.lanlatix.weparty.module.store.data.GoodIdPrice

/** Prices are the same row by their discount id. */
class GoodIdPriceDiffCallback : DiffUtil.ItemCallback<GoodIdPrice>() {
    override fun areItemsTheSame(oldItem: GoodIdPrice, newItem: GoodIdPrice) = oldItem.discountId == newItem.discountId

    override fun areContentsTheSame(oldItem: GoodIdPrice, newItem: GoodIdPrice) = oldItem == newItem
}
