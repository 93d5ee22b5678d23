/*
 * Binds the single row that a backpack list shows instead of goods. The row's view shows an icon
 * and a text chosen by the item's empty-or-error type.
 */
package com.lanlatix.weparty.backpack.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.backpack.item.BackpackEmptyItem
import app.backpack2.BackpackEmptyErrorBinding
import com.lanlatix.weparty.R
import com.lanlatix.weparty.backpack.data.BackpackListErrorEmptyType
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder

/** The row that stands for a whole backpack list when it is empty or failed. */
class BackpackEmptyItemViewBinder : MultiTypeBinder<BackpackEmptyItem, BaseViewHolder<BackpackEmptyErrorBinding>>() {
    /**
     * Each holder gets its own inflated empty-error view, which is not attached to the parent.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder<BackpackEmptyErrorBinding> {
        return BaseViewHolder(BackpackEmptyErrorBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: BaseViewHolder<BackpackEmptyErrorBinding>, item: BackpackEmptyItem) {
        // Covers both BackpackListErrorEmptyType values: an empty list uses the content-empty icon
        // and text, a failed load uses the list icon and the network error text.
        when (item.type) {
            BackpackListErrorEmptyType.Empty ->
                holder.binding.emptyErrorView.showEmptyError(R.drawable.common_content_empty_ic, R.string.backpack_list_empty)
            BackpackListErrorEmptyType.NetError ->
                holder.binding.emptyErrorView.showEmptyError(R.drawable.common_list_empty_ic, R.string.common_net_error)
        }
    }
}
