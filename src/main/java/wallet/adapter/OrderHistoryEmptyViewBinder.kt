/*
 * Turns an order history list's single placeholder item into an icon-and-message row, chosen by
 * its empty type. An empty list shows the content-empty icon with the history-empty text. A
 * network failure shows the list-empty icon with the common net error text.
 */
package wallet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.order.history.OrderHistoryEmptyData
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.wallet.data.OrderHistoryListErrorEmptyType
import databinding.ItemExchangeEmptyBinding

/** The row that stands for a whole order history list when it is empty or failed. */
class OrderHistoryEmptyViewBinder : MultiTypeBinder<OrderHistoryEmptyData, BaseViewHolder<ItemExchangeEmptyBinding>>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder<ItemExchangeEmptyBinding> {
        return BaseViewHolder(ItemExchangeEmptyBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: BaseViewHolder<ItemExchangeEmptyBinding>, item: OrderHistoryEmptyData) {
        // The two cases match the recharge placeholder's, with the history-empty text in place of
        // the recharge one.
        when (item.emptyType) {
            OrderHistoryListErrorEmptyType.ListEmpty ->
                holder.binding.emptyErrorView.showEmptyError(R.drawable.common_content_empty_ic, R.string.wallet_history_empty)
            OrderHistoryListErrorEmptyType.NetError ->
                holder.binding.emptyErrorView.showEmptyError(R.drawable.common_list_empty_ic, R.string.common_net_error)
        }
    }
}
