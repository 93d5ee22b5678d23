/*
 * Builds and fills the like list's empty row: onCreateViewHolder wraps a new
 * LikePhotoErrorEmptyBinding, and onBindViewHolder sets its empty/error view from the item's two
 * flags.
 */
package likephotobinder

import android.view.LayoutInflater
import android.view.ViewGroup
import app.photo.EmptyLikePhotoItemData
import app.profile.binding.LikePhotoErrorEmptyBinding
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder

/** The like list's row when it has nobody to show: the network error, or that the list is empty. */
class EmptyLikePhotoItemBinder :
    MultiTypeBinder<EmptyLikePhotoItemData, BaseViewHolder<LikePhotoErrorEmptyBinding>>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder<LikePhotoErrorEmptyBinding> {
        return BaseViewHolder(LikePhotoErrorEmptyBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: BaseViewHolder<LikePhotoErrorEmptyBinding>, item: EmptyLikePhotoItemData) {
        val view = holder.binding.emptyErrorView
        // The network error wins when both flags are set; otherwise the empty icon is passed with
        // show taken from showEmpty, so an item with neither flag passes show false.
        when {
            item.showNetError -> view.showEmptyError(R.drawable.common_net_error_ic, R.string.common_net_error)
            else -> view.showEmptyError(R.drawable.common_list_empty_ic, show = item.showEmpty)
        }
    }
}
