/*
 * Binds a placeholder row for the exchange list that shows an icon and message picked by the
 * item's emptyType. A plain BaseViewHolder is enough because binding makes only a single
 * showEmptyError call on one view.
 */
package wallet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.wallet.data.ExchangeListErrorEmptyType
import databinding.ItemExchangeEmptyBinding
import app.order.history.ExchangeListErrorEmptyData as ExchangeErrorItem
import com.lanlatix.weparty.wallet.R as WalletR

class ExchangeListAdapter : MultiTypeBinder<ExchangeErrorItem, BaseViewHolder<ItemExchangeEmptyBinding>>() {
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<ItemExchangeEmptyBinding> {
        return BaseViewHolder(ItemExchangeEmptyBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: BaseViewHolder<ItemExchangeEmptyBinding>, item: ExchangeErrorItem) {
        when (item.emptyType) {
            // A disabled exchange and an empty exchange list share the same empty icon and the
            // diamond tip.
            ExchangeListErrorEmptyType.DisableExchange, ExchangeListErrorEmptyType.ExchangeListEmpty -> {
                holder.binding.emptyErrorView.showEmptyError(
                    R.drawable.common_content_empty_ic,
                    title = WalletR.string.wallet_diamond_tip,
                )
            }

            // Uses the wallet module's own drawable and tip text instead of the common resources.
            ExchangeListErrorEmptyType.GameCoinsExchangeListEmpty -> {
                holder.binding.emptyErrorView.showEmptyError(
                    WalletR.drawable.wallet_no_install_ic,
                    title = WalletR.string.wallet_game_coins_tip,
                )
            }

            // Reuses the common empty-list icon with the common network error text.
            ExchangeListErrorEmptyType.NetError -> {
                holder.binding.emptyErrorView.showEmptyError(
                    R.drawable.common_list_empty_ic,
                    title = R.string.common_net_error,
                )
            }

            else -> {}
        }
    }
}
