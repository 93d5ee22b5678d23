/*
 * Binds the list's placeholder row, which shows a shared empty-or-error view. The item's isError
 * flag decides which message appears under the common empty-list icon. No click handling is
 * attached here.
 */
package activity.list.items

import activities.item.ActivitiesErrorEmptyItemData as ActivitiesErrorEmptyItem
import android.view.LayoutInflater
import android.view.ViewGroup
import app.party.ui.PartyErrorEmptyBinding as EmptyStateBinding
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.commonui.widget.CommonEmptyErrorView

class EmptyStateBinder:MultiTypeBinder<ActivitiesErrorEmptyItem, BaseViewHolder<EmptyStateBinding>>() {
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<EmptyStateBinding> {
        return BaseViewHolder(EmptyStateBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder<EmptyStateBinding>,
        item: ActivitiesErrorEmptyItem
    ) {
        // Both branches pass the same icon and show = true and differ only in their text: the
        // network-error string when isError is set, otherwise the list-empty string.
        if (item.isError) {
            holder.binding.emptyErrorView.showEmptyError(R.drawable.common_list_empty_ic, R.string.common_net_error, show = true)
        } else {
            holder.binding.emptyErrorView.showEmptyError(R.drawable.common_list_empty_ic, R.string.commonui_list_empty, show = true)
        }

    }
}
