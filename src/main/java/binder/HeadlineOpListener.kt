/*
 * Renders a StoreErrorItem as an empty-state view: onCreateViewHolder inflates EmptyErrorBinding,
 * and onBindViewHolder chooses the picture and the message from the item's type. Nothing here
 * reloads the list; the row only shows which state the item carries.
 */
package binder

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding3.EmptyErrorBinding
import app.store.item.StoreErrorItem
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.store.data.StoreListErrorEmptyType

/** The row that stands for a whole store page when its list is empty or failed. */
class HeadlineOpListener : MultiTypeBinder<StoreErrorItem, BaseViewHolder<EmptyErrorBinding>>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder<EmptyErrorBinding> {
        return BaseViewHolder(EmptyErrorBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: BaseViewHolder<EmptyErrorBinding>, item: StoreErrorItem) {
        when (item.type) {
            // An empty list gets the content-empty picture with the store's own empty message.
            StoreListErrorEmptyType.ListEmpty ->
                holder.binding.emptyView.showEmptyError(R.drawable.common_content_empty_ic, R.string.store_list_empty)
            // A network failure gets a different picture and the shared network error message.
            StoreListErrorEmptyType.NetError ->
                holder.binding.emptyView.showEmptyError(R.drawable.common_list_empty_ic, R.string.common_net_error)
        }
    }
}
