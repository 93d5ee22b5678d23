/*
 * Fills the shared coin record row from a consumption record: title, a minus amount, order id,
 * time and the coin balance after the purchase. It uses the same row layout as the lucky coins and
 * recharge binders, but always hides the reason block.
 */
package wallet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.order.history.ConsumptionHistoryListItemData
import com.lanlatix.frame.aab.util.getString
import com.lanlatix.frame.util.formatTime
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.module.wallet.data.Currency
import com.lanlatix.weparty.wallet.R
import databinding.ItemGameCoinsRecordBinding
import util.showBalance

/** A row of the coins spent: what was bought, the coins it cost, its order and the balance after. */
class ConsumptionHistoryItemViewBinder : MultiTypeBinder<ConsumptionHistoryListItemData, BaseViewHolder<ItemGameCoinsRecordBinding>>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder<ItemGameCoinsRecordBinding> {
        return BaseViewHolder(ItemGameCoinsRecordBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: BaseViewHolder<ItemGameCoinsRecordBinding>, item: ConsumptionHistoryListItemData) {
        val info = item.consumeRecordInfo
        // The product name when set, else the channel, so a record with no product still gets a
        // title.
        holder.binding.tvTitle.text = info.productName ?: info.channel
        // Spending always shows as a minus, e.g. amount 300 gives "-300".
        holder.binding.tvAmount.text = "-${info.amount}"
        // An empty order id hides the line, though its text is still set below.
        holder.binding.tvOrderId.isVisible = info.orderId.isNotEmpty()
        holder.binding.tvOrderId.text = R.string.wallet_order_id.getString(info.orderId)
        holder.binding.tvTime.text = info.recordTs.formatTime()
        // coinTo is the balance shown, and coinFrom only takes part in the check: both 0 hide the
        // balance line.
        holder.binding.tvBalance.showBalance(info.coinTo, info.coinFrom, Currency.Coin)
        holder.binding.layoutReason.isVisible = false
    }
}
