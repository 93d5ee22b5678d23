/*
 * Compares ranking items for RecyclerView diffing: plain equality decides identity, and the item's
 * own contentsTheSame decides content.
 */
package com.lanlatix.weparty.rank.binder

import androidx.recyclerview.widget.DiffUtil
import app.rank.model.RankItem

class RankItemDiffCallback : DiffUtil.ItemCallback<RankItem>() {
    override fun areContentsTheSame(
        oldItem: RankItem,
        newItem: RankItem
    ): Boolean {
        return oldItem.contentsTheSame(newItem)
    }

    override fun areItemsTheSame(
        oldItem: RankItem,
        newItem: RankItem
    ): Boolean {
        return oldItem == newItem
    }

}
