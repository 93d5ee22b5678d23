/*
 * Creates a FamilyRankItemView in code for each row, full width and wrap height. On bind, it
 * passes the row's rank info, the shared click handler and the row's rank type to the view.
 */
package com.lanlatix.weparty.family.home.rank.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.family.home.rank.FamilyRankItemData
import com.lanlatix.weparty.family.view.FamilyRankItemView
import listener.FamilyActionHandler

/** A family's row on a family rank board, below its first three: [FamilyRankItemView]. */
class FamilyRankItemViewBinder(private val listener: FamilyActionHandler) :
    MultiTypeBinder<FamilyRankItemData, FamilyRankItemViewBinder.ViewHolder>() {

    class ViewHolder(val view: FamilyRankItemView) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) = ViewHolder(
        FamilyRankItemView(parent.context).apply {
            /**
             * A view built in code has no layout params, and a linear list's default params wrap
             * both dimensions, so these make the row span the full width.
             */
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    )

    override fun onBindViewHolder(holder: ViewHolder, item: FamilyRankItemData) {
        holder.view.setData(item.rankInfo, listener, rankType = item.rankType)
    }
}
