/*
 * Shows the empty-list placeholder for a party list, choosing icon, message and row height from
 * the item's empty type. The square list gets the common empty text and a row that matches its
 * parent's height. The subscriber list gets its own no-subscription message and a row half the
 * screen height.
 */
package com.lanlatix.weparty.party.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.party.ui.PartyErrorEmptyBinding
import com.lanlatix.frame.util.ScreenUtils
import com.lanlatix.weparty.R
import com.lanlatix.weparty.party.R as PartyR
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.party.data.PartyListErrorEmptyData
import com.lanlatix.weparty.party.data.PartyListErrorEmptyType

class PartyEmptyStateAdapter :
    MultiTypeBinder<PartyListErrorEmptyData, BaseViewHolder<PartyErrorEmptyBinding>>() {
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<PartyErrorEmptyBinding> {
        val binding = PartyErrorEmptyBinding.inflate(inflater, parent, false)
        return BaseViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder<PartyErrorEmptyBinding>,
        item: PartyListErrorEmptyData
    ) {
        val layoutParams = holder.binding.root.layoutParams
        // Any other empty type sets neither data nor height, so a recycled holder keeps whatever
        // its previous bind left there.
        when (item.emptyType) {
            PartyListErrorEmptyType.SquareEmpty -> {
                holder.binding.emptyErrorView.setData(
                    R.drawable.common_content_empty_ic,
                    R.string.commonui_list_empty
                )
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            }

            PartyListErrorEmptyType.SubscriberEmpty -> {
                holder.binding.emptyErrorView.setData(
                    R.drawable.common_content_empty_ic,
                    PartyR.string.party_activity_no_sub
                )
                // Integer division: for example, a 2340 px screen height gives a 1170 px row, and
                // an odd height rounds down.
                layoutParams.height = ScreenUtils.screenHeight() / 2
            }

            else -> {}
        }
        // Reassigning layoutParams makes the view request a new layout, so the height changed
        // above takes effect.
        holder.binding.root.layoutParams = layoutParams
    }
}
