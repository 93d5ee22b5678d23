/*
 * Renders the empty-state row of a multi-type medal list. Each holder inflates MedalEmptyBinding,
 * and binding shows the medal empty icon with the item's text as title and no subtitle.
 */
package com.lanlatix.weparty.medal.ui.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.medal.R
import medal.binding.MedalEmptyBinding
import medal.model.EmptyItemData as EmptyMedalItem

class MedalEmptyBinder : MultiTypeBinder<EmptyMedalItem, BaseViewHolder<MedalEmptyBinding>>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder<MedalEmptyBinding> {
        // Passing false leaves attaching the row to the list; the parent only supplies layout
        // parameters.
        return BaseViewHolder(MedalEmptyBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: BaseViewHolder<MedalEmptyBinding>, item: EmptyMedalItem) {
        holder.binding.emptyErrorView.showEmpty(image = R.drawable.medal_list_empty_ic, title = item.text, subTitle = null)
    }

}
