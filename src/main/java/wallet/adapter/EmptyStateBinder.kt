/*
 * Turns the recharge list's single placeholder item into an icon-and-message row, choosing the
 * pair from the item's empty type. Each of the three types has its own picture and text. A network
 * failure uses the same common net error text and icon as the order history placeholder.
 */
package wallet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.order.history.RechargeListErrorEmptyData
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.wallet.data.RechargeListErrorEmptyType
import databinding.ItemExchangeEmptyBinding

/** The row that stands for the whole recharge list when it is empty, failed, or has no store to pay in. */
class EmptyStateBinder : MultiTypeBinder<RechargeListErrorEmptyData, BaseViewHolder<ItemExchangeEmptyBinding>>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder<ItemExchangeEmptyBinding> {
        return BaseViewHolder(ItemExchangeEmptyBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: BaseViewHolder<ItemExchangeEmptyBinding>, item: RechargeListErrorEmptyData) {
        // The when covers the three types named here, e.g. NetError gives the list-empty icon with
        // the common net error text.
        when (item.emptyType) {
            RechargeListErrorEmptyType.RechargeListEmpty ->
                holder.binding.emptyErrorView.showEmptyError(R.drawable.common_content_empty_ic, R.string.wallet_recharge_list_empty)
            RechargeListErrorEmptyType.NetError ->
                holder.binding.emptyErrorView.showEmptyError(R.drawable.common_list_empty_ic, R.string.common_net_error)
            // The case where no store to pay in is available: it shows its own icon with the
            // store-unavailable text.
            RechargeListErrorEmptyType.GoogleNoInstall ->
                holder.binding.emptyErrorView.showEmptyError(R.drawable.wallet_no_install_ic, R.string.wallet_store_unavailable)
        }
    }
}
