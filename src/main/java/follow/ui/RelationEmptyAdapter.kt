/*
 * Binds empty or error placeholder rows into a single EmptyErrorBinding view, choosing what to
 * show from the item's type. Every type the code lists shows the same icon and list-empty string,
 * with null as the second argument. Any other type leaves the view exactly as it was.
 */
package follow.ui

import follow.model.RelationEmptyErrorItemData

import android.view.LayoutInflater
import android.view.ViewGroup

import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.module.follow.data.RelationEmptyErrorType

import follow.databinding.EmptyErrorBinding

class RelationEmptyAdapter :
    MultiTypeBinder<RelationEmptyErrorItemData, BaseViewHolder<EmptyErrorBinding>>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder<EmptyErrorBinding> {
        return BaseViewHolder(EmptyErrorBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder<EmptyErrorBinding>,
        item: RelationEmptyErrorItemData
    ) {
        // The else branch does nothing, so a recycled holder keeps whatever placeholder it showed
        // for an earlier item.
        when (item.type) {
            RelationEmptyErrorType.FollowEmpty -> {
                holder.binding.emptyErrorView.showEmptyError(
                    R.drawable.common_content_empty_ic,
                    null,
                    R.string.commonui_list_empty,
                )
            }
            RelationEmptyErrorType.NetError -> {
                holder.binding.emptyErrorView.showEmptyError(
                    R.drawable.common_content_empty_ic,
                    null,
                    R.string.commonui_list_empty,
                )
            }
            RelationEmptyErrorType.FansEmpty -> {
                holder.binding.emptyErrorView.showEmptyError(
                    R.drawable.common_content_empty_ic,
                    null,
                    R.string.commonui_list_empty,
                )
            }
            else -> {}
        }
    }
}
