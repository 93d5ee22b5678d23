/*
 * Binds a RankListErrorEmpty item to the empty ranking layout; there is no item data to show, only
 * views to hide.
 */
package com.lanlatix.weparty.medal.ui.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import app.rank.model.RankListErrorEmpty
import app.ui.utils.setGone
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import medal.binding.MedalRankEmptyBinding

class MedalTabListBinder : MultiTypeBinder<RankListErrorEmpty, BaseViewHolder<MedalRankEmptyBinding>>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<MedalRankEmptyBinding> {
        val binding = MedalRankEmptyBinding.inflate(inflater, parent, false)
        return BaseViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder<MedalRankEmptyBinding>,
        item: RankListErrorEmpty
    ) {
        // The empty layout embeds the top-three block, and hiding its three info containers leaves
        // the rest of topEmpty in view.
        holder.binding.topEmpty.rankOneInfo.root.setGone()
        holder.binding.topEmpty.rankTwoInfo.root.setGone()
        holder.binding.topEmpty.rankThreeInfo.root.setGone()
    }
}
