/*
 * Shows one couple-ranking reward tier: a title for the rank or rank range, and a horizontal list
 * of that tier's rewards. Each view holder owns its own reward adapter. Every bind re-registers
 * the reward binder, replaces the list's spacing decoration and layout manager, then loads the
 * tier's rewards into that adapter.
 */
package com.lanlatix.weparty.rank.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.rank.binding.CoupleRankingRewardBinding
import app.ui.decor.EdgeSpacingDecoration
import app.ui.utils.spToPx
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeAdapter
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.couple.data.CoupleRankItem
import com.lanlatix.weparty.couple.data.CpRankingReward

class CpRankingRewardTierBinder : MultiTypeBinder<CoupleRankItem, CpRankingRewardTierBinder.CpRankingRewardViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): CpRankingRewardViewHolder {
        val binding = CoupleRankingRewardBinding.inflate(inflater, parent, false)
        return CpRankingRewardViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CpRankingRewardViewHolder, item: CoupleRankItem) {
        holder.bindData(item)
    }

    inner class CpRankingRewardViewHolder(binding: CoupleRankingRewardBinding) :
        BaseViewHolder<CoupleRankingRewardBinding>(binding) {

        private val rewardAdapter: MultiTypeAdapter = MultiTypeAdapter()
        fun bindData(item: CoupleRankItem) {
            binding.apply {
                // A single rank uses the one-number string, so maxRank 3 and minRank 3 give the
                // single form with 3. Otherwise the range string gets maxRank first, then minRank.
                tvTitle.text =
                    if (item.maxRank == item.minRank)
                        ResourceUtils.getString(R.string.common_top, item.maxRank)
                    else
                        ResourceUtils.getString(
                            R.string.common_top_range,
                            item.maxRank,
                            item.minRank
                        )

                // The registration and the adapter assignment run on every bind, not just once per
                // holder.
                rewardAdapter.register(CpRankingReward::class.java, CpRankingRewardBinder())
                rvList.adapter = rewardAdapter

                //取出现有的分割器
                for (i in binding.rvList.itemDecorationCount - 1 downTo 0) {
                    val itemDecoration = binding.rvList.getItemDecorationAt(i)
                    //移除现有的分割器
                    binding.rvList.removeItemDecoration(itemDecoration)
                }
                rvList.addItemDecoration(EdgeSpacingDecoration(18.spToPx(), 17.spToPx(), 17.spToPx())) //替换分割器
                // A new horizontal layout manager is set on each bind.
                rvList.layoutManager =
                    LinearLayoutManager(rvList.context, LinearLayoutManager.HORIZONTAL, false)
                // Null rewards become an empty list, so setItems always gets a list.
                val data = item.rewards?.toList() ?: emptyList()
                rewardAdapter.setItems(data)
                // This signals a change over positions 0 until data.size. With no rewards the
                // range is empty.
                rewardAdapter.notifyItemRangeChanged(0, data.size)
            }


        }
    }
}
