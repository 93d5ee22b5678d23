/*
 * Renders the placeholder row of the share-user list, filling a CommonEmptyErrorView according to
 * the item's ShareUserEmptyErrorType. The binding is inflated without attaching to the parent, so
 * the RecyclerView can add the view itself. Each bind sets the view's content again from the
 * current item's type.
 */
package app.moment.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import app.share.databinding.ShareUserEmptyErrorBinding
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.commonui.widget.CommonEmptyErrorView
import com.lanlatix.weparty.module.share.data.ShareUserEmptyErrorType
import shareitem.ShareUserEmptyItem

class ShareUserEmptyViewBinder :
    MultiTypeBinder<ShareUserEmptyItem, BaseViewHolder<ShareUserEmptyErrorBinding>>() {
    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<ShareUserEmptyErrorBinding> {
        return BaseViewHolder(ShareUserEmptyErrorBinding.inflate(inflater, parent, false))
    }

    override fun bindViewHolder(
        holder: BaseViewHolder<ShareUserEmptyErrorBinding>,
        item: ShareUserEmptyItem
    ) {
        // Branches on item.type every time the row is bound, so a recycled holder always shows
        // content for the item it now holds.
        when(item.type) {
            ShareUserEmptyErrorType.Empty -> {
                // Passes the shared empty-content drawable and list-empty string, with null as the
                // middle argument.
                holder.binding.emptyErrorView.showEmptyError(R.drawable.common_content_empty_ic, null, R.string.commonui_list_empty)
            }

            ShareUserEmptyErrorType.NetError -> {
                holder.binding.emptyErrorView.showEmptyError(R.drawable.common_content_empty_ic, null, R.string.commonui_list_empty)
            }
        }
    }
}
