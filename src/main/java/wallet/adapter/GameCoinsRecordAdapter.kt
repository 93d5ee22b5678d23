/*
 * Binds one game-coin transaction row. The op code picks the amount's sign or hides the row, the
 * channel becomes the title, and an order id line appears only when present. The time, balance
 * change and an optional reason are also filled in. The holder resets the root to visible on every
 * bind because an unknown op hides it, and the later fields are still set.
 */
package wallet.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.lanlatix.frame.aab.util.getString
import com.lanlatix.frame.util.formatTime
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.module.wallet.data.Currency
import com.lanlatix.weparty.module.wallet.data.GameCoinsRecordType
import com.lanlatix.weparty.wallet.R
import databinding.ItemGameCoinsRecordBinding
import app.order.history.GameCoinsConsumptionHistoryListItemData as GameCoinsHistoryItem
import util.showBalance

class GameCoinsRecordAdapter : MultiTypeBinder<GameCoinsHistoryItem, GameCoinsRecordAdapter.GameCoinsViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): GameCoinsViewHolder {
        return GameCoinsViewHolder(ItemGameCoinsRecordBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: GameCoinsViewHolder, item: GameCoinsHistoryItem) {
        holder.bindItem(item)
    }

    inner class GameCoinsViewHolder(binding: ItemGameCoinsRecordBinding) : BaseViewHolder<ItemGameCoinsRecordBinding>(binding) {
        fun bindItem(item: GameCoinsHistoryItem) {
            // A recycled holder may still be hidden from a previous item
            binding.root.visibility = View.VISIBLE
            val info = item.gameCoinsRecordInfo
            // The matching uses `op` on this record, not `type` as in the diamond adapter. An
            // amount of 20 shows as "+20" or "-20".
            when (item.gameCoinsRecordInfo.op) {
                GameCoinsRecordType.ADD.value -> {
                    binding.tvAmount.text = "+${info.amount}"
                }
                GameCoinsRecordType.Reduce.value -> {
                    binding.tvAmount.text = "-${info.amount}"
                }
                else -> {
                    // 其他类型
                    binding.root.visibility = View.GONE
                }
            }
            binding.tvTitle.text = info.channel
            // An empty order id collapses the line; otherwise the id is inserted into the
            // wallet_order_id string.
            if (info.orderId.isEmpty()) {
                binding.tvOrderId.visibility = View.GONE
            } else {
                binding.tvOrderId.visibility = View.VISIBLE
                binding.tvOrderId.text = R.string.wallet_order_id.getString(info.orderId)
            }
            binding.tvTime.text = info.recordTs.formatTime()
            // The new balance goes first and the previous balance second.
            binding.tvBalance.showBalance(info.newBalance, info.lastBalance, Currency.GameCoins)
            if (info.reason.isNullOrEmpty()) {
                binding.layoutReason.isVisible = false
            } else {
                binding.layoutReason.isVisible = true
                // The reason is known to be non-empty here, so the `!!` holds.
                binding.tvReason.text = R.string.wallet_reason.getString(info.reason!!)
            }
        }
    }
}
