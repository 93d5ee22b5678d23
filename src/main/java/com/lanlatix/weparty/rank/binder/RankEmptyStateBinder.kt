/*
 * Renders the rank list's placeholder row. It inflates a layout holding an error view, then on
 * each bind picks an icon and message from the item's type: the empty-list pair or the
 * network-error pair.
 */
package com.lanlatix.weparty.rank.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import app.rank.binding.RankEmptyErrorBinding
import app.rank.model.RankListErrorEmpty
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.module.rank.data.RankListErrorEmptyType

class RankEmptyStateBinder : MultiTypeBinder<RankListErrorEmpty, BaseViewHolder<RankEmptyErrorBinding>>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder<RankEmptyErrorBinding> {
        // attachToParent is false because the RecyclerView adds the item view itself.
        val binding = RankEmptyErrorBinding.inflate(inflater, parent, false)
        return BaseViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<RankEmptyErrorBinding>, item: RankListErrorEmpty) {
        val errorBinding = holder.binding.errorView
        // Only ListEmpty and NetError change the error view; any other type leaves it untouched.
        when (item.type) {
            RankListErrorEmptyType.ListEmpty -> {
                errorBinding.showEmptyError(R.drawable.common_content_empty_ic, R.string.commonui_list_empty)
            }
            RankListErrorEmptyType.NetError -> {
                errorBinding.showEmptyError(R.drawable.common_net_error_ic, R.string.common_net_error)
            }
            else -> {}
        }
    }
}
