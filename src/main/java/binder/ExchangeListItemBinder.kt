/*
 * Binds each exchange row from its GoldDiamondConfigInfo: onCreateViewHolder inflates
 * ItemExchangeBinding, and onBindViewHolder writes the coin and diamond counts and routes the
 * exchange button to the listener.
 */
package binder

import android.view.LayoutInflater
import android.view.ViewGroup
import app.order.history.ExchangeListItemData
import app.payment.model.GoldDiamondConfigInfo
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import databinding.ItemExchangeBinding

/** A diamonds-to-coins exchange cell: the coins it gives, the diamonds it costs, and its exchange button. */
class ExchangeListItemBinder(
    private val listener: OnExchangeClickListener
) : MultiTypeBinder<ExchangeListItemData, BaseViewHolder<ItemExchangeBinding>>() {

    interface OnExchangeClickListener {
        fun onExchangeClick(diamondConfigInfo: GoldDiamondConfigInfo)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder<ItemExchangeBinding> {
        return BaseViewHolder(ItemExchangeBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: BaseViewHolder<ItemExchangeBinding>, item: ExchangeListItemData) {
        val config = item.diamondConfigInfo
        // The coin figure adds the gift coins to the base gold, so goldNum 100 with giftCoins 10
        // shows 110.
        holder.binding.tvCoin.text = (config.goldNum + config.giftCoins).toString()
        holder.binding.tvCount.text = config.diamondNum.toString()
        // The listener receives the config, not the row item; rebinding replaces the handler, so a
        // recycled row cannot send the config of the row it showed before.
        holder.binding.tvExchange.setOnClickListener { listener.onExchangeClick(config) }
    }
}
