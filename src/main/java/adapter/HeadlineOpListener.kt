/*
 * Binds each ExchangeGameCoinsListItemData row of a multi-type list. Each holder gets its views
 * from ItemExchangeBinding once and refills them on every bind. A tap on the exchange button goes
 * back through the Listener passed in at construction.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.order.history.ExchangeGameCoinsListItemData
import app.payment.model.GoldGameCoinsConfigInfo
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import databinding.ItemExchangeBinding

/** A coins-to-game-coins exchange cell: the game coins it gives, the coins it costs, and its exchange button. */
class HeadlineOpListener(
    private val listener: Listener
) : MultiTypeBinder<ExchangeGameCoinsListItemData, BaseViewHolder<ItemExchangeBinding>>() {

    interface Listener {
        fun onExchangeClick(gameCoinsConfigInfo: GoldGameCoinsConfigInfo)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder<ItemExchangeBinding> {
        return BaseViewHolder(ItemExchangeBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: BaseViewHolder<ItemExchangeBinding>, item: ExchangeGameCoinsListItemData) {
        val config = item.gameCoinsConfigInfo
        holder.binding.tvCoin.text = config.gameCoinNum.toString()
        holder.binding.tvCount.text = config.goldNum.toString()
        // This listener is set again on every bind, so a recycled holder reports its current
        // item's config and not the one it showed before.
        holder.binding.tvExchange.setOnClickListener { listener.onExchangeClick(config) }
    }
}
