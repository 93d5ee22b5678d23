/*
 * Fills the shared coin record row from a lucky coins record: the channel as title, a signed
 * amount, order id, time, the balance, and a reason when there is one. The sign comes from
 * comparing the record's op with the value of the ADD type. The balance line uses the lucky coins
 * wording.
 */
package wallet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.order.history.LuckyCoinsHistoryListData
import com.lanlatix.frame.aab.util.getString
import com.lanlatix.frame.util.formatTime
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.module.wallet.data.Currency
import com.lanlatix.weparty.module.wallet.data.LuckyCoinsRecordType
import com.lanlatix.weparty.wallet.R
import databinding.ItemGameCoinsRecordBinding
import util.showBalance

/** A row of the lucky coins gained or spent, with its order and the balance after. */
class LuckyCoinsItemViewBinder : MultiTypeBinder<LuckyCoinsHistoryListData, BaseViewHolder<ItemGameCoinsRecordBinding>>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder<ItemGameCoinsRecordBinding> {
        return BaseViewHolder(ItemGameCoinsRecordBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: BaseViewHolder<ItemGameCoinsRecordBinding>, item: LuckyCoinsHistoryListData) {
        val info = item.luckyCoinsInfo
        holder.binding.tvTitle.text = info.channel
        // Only an op equal to ADD's value gets a plus; every other op shows a minus, e.g. amount
        // 50 gives "+50" or "-50".
        holder.binding.tvAmount.text = if (info.op == LuckyCoinsRecordType.ADD.value) "+${info.amount}" else "-${info.amount}"
        holder.binding.tvOrderId.isVisible = info.orderId.isNotEmpty()
        holder.binding.tvOrderId.text = R.string.wallet_order_id.getString(info.orderId)
        holder.binding.tvTime.text = info.recordTs.formatTime()
        // newBalance is the balance shown; lastBalance only decides, together with it, whether the
        // line shows at all.
        holder.binding.tvBalance.showBalance(info.newBalance, info.lastBalance, Currency.LuckyCoins)
        // A null or empty reason hides the block. Its text is still set, with an empty reason, so
        // a reused row gets fresh text either way.
        holder.binding.layoutReason.isVisible = !info.reason.isNullOrEmpty()
        holder.binding.tvReason.text = R.string.wallet_reason.getString(info.reason.orEmpty())
    }
}
