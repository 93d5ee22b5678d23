/*
 * Fills the shared coin record row from a recharge record: the price paid with its currency as
 * title, the coins gained, order number, time, the coin balance and an optional reason. The
 * balance and reason lines are hidden by the same rules as in the lucky coins binder.
 */
package wallet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.order.history.RechargeHistoryListItemData
import com.lanlatix.frame.aab.util.getString
import com.lanlatix.frame.util.formatTime
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.module.wallet.data.Currency
import com.lanlatix.weparty.wallet.R
import databinding.ItemGameCoinsRecordBinding
import util.showBalance

/** A row of the recharges: the price paid, the coins it gave, its order and the balance after. */
class RechargeHistoryItemViewBinder : MultiTypeBinder<RechargeHistoryListItemData, BaseViewHolder<ItemGameCoinsRecordBinding>>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder<ItemGameCoinsRecordBinding> {
        return BaseViewHolder(ItemGameCoinsRecordBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: BaseViewHolder<ItemGameCoinsRecordBinding>, item: RechargeHistoryListItemData) {
        val info = item.rechargeRecordInfo
        // Amount and currency are joined by a space, e.g. 4.99 and USD give "4.99 USD"; the price
        // is not formatted here.
        holder.binding.tvTitle.text = "${info.amount} ${info.currency}"
        // A recharge always adds coins, so the plus is fixed, e.g. 500 gold coins give "+500".
        holder.binding.tvAmount.text = "+${info.goldCoins}"
        // This record calls its order field orderNumber and its time field ts, unlike the other
        // record binders.
        holder.binding.tvOrderId.isVisible = info.orderNumber.isNotEmpty()
        holder.binding.tvOrderId.text = R.string.wallet_order_id.getString(info.orderNumber)
        holder.binding.tvTime.text = info.ts.formatTime()
        // coinsTo is the balance shown; when coinsTo and coinsFrom are both 0, the line is hidden.
        holder.binding.tvBalance.showBalance(info.coinsTo, info.coinsFrom, Currency.Coin)
        holder.binding.layoutReason.isVisible = !info.reason.isNullOrEmpty()
        holder.binding.tvReason.text = R.string.wallet_reason.getString(info.reason.orEmpty())
    }
}
