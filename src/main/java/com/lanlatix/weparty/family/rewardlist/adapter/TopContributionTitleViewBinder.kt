/*
 * Shows a TopContributionTitle by inflating a CustomerServiceBinding row and writing the title
 * into its titleTv.
 */
package com.lanlatix.weparty.family.rewardlist.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import binding.CustomerServiceBinding
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder

class TopContributionTitleViewBinder : MultiTypeBinder<TopContributionTitle, BaseViewHolder<CustomerServiceBinding>>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder<CustomerServiceBinding> {
        return BaseViewHolder(CustomerServiceBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: BaseViewHolder<CustomerServiceBinding>, item: TopContributionTitle) {
        // Each bind sets only the text, so all other styling comes from the layout and stays the
        // same across recycled holders.
        holder.binding.titleTv.text = item.title
    }
}
