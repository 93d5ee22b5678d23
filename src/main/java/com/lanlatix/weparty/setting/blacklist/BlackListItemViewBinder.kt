/*
 * Binds the placeholder row shown when the block list has no entries or could not be loaded,
 * choosing the icon and text by the row's error type.
 */
package com.lanlatix.weparty.setting.blacklist

import android.view.LayoutInflater
import android.view.ViewGroup
import app.setting.binding.LayoutBlacklistEmptyErrorBinding
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.setting.data.BlackListEmptyErrorType
import setting.model.BlackListEmptyErrorData

class BlackListItemViewBinder : MultiTypeBinder<BlackListEmptyErrorData, BaseViewHolder<LayoutBlacklistEmptyErrorBinding>>() {
    override fun onCreateViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<LayoutBlacklistEmptyErrorBinding> {
        // attachToParent is false because the RecyclerView adds the item view itself.
        val binding = LayoutBlacklistEmptyErrorBinding.inflate(layoutInflater, parent, false)
        return BaseViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder<LayoutBlacklistEmptyErrorBinding>,
        data: BlackListEmptyErrorData
    ) {
        // Both types currently pass the same icon and the same empty-list text, so a NetError row
        // looks like an empty list.
        when(data.type) {
            BlackListEmptyErrorType.BlackListEmpty -> {
                // The icon comes from the app's R and the text from the setting module's R, hence
                // the fully qualified string reference.
                holder.binding.emptyErrorView.showEmptyError(R.drawable.common_black_list_empty_ic, null,
                    com.lanlatix.weparty.setting.R.string.setting_blacklist_empty)
            }

            BlackListEmptyErrorType.NetError -> {
                holder.binding.emptyErrorView.showEmptyError(R.drawable.common_black_list_empty_ic, null,
                    com.lanlatix.weparty.setting.R.string.setting_blacklist_empty)
            }
        }
    }
}
