/*
 * Shows one ranking reward tier: a title for a single rank or a rank range, and a horizontal list
 * of reward details. The inner list's adapter, layout manager and spacing are built once, when the
 * holder is created. Each bind only sets the title and loads the tier's rewards into that existing
 * adapter, so setupRecyclerView must run before any bind.
 */
package com.lanlatix.weparty.rank.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.rank.binding.RankRewardDetailBinding
import app.ui.decor.EdgeSpacingDecoration
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeAdapter
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.module.operation.activity.RewardDetailData
import com.lanlatix.weparty.rank.R
import app.rank.model.RankRewardDetail

class RankRewardTierBinder : MultiTypeBinder<RankRewardDetail, BaseViewHolder<RankRewardDetailBinding>>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder<RankRewardDetailBinding> {
        val binding = RankRewardDetailBinding.inflate(inflater, parent, false)
        val holder = BaseViewHolder(binding)
        setupRecyclerView(binding) // 初始化 RecyclerView
        return holder
    }

    override fun onBindViewHolder(holder: BaseViewHolder<RankRewardDetailBinding>, item: RankRewardDetail) {
        val rewardInfo = item.rewardItem

        // Ranks are passed as strings. Ranks 1 and 1 give the single "top" title with "1"; ranks 4
        // and 10 give the range title with "4" then "10".
        if (rewardInfo.maxRank == rewardInfo.minRank) {
            holder.binding.tvTitle.text = ResourceUtils.getString(
                R.string.rank_reward_title_top, rewardInfo.maxRank.toString()
            )
        } else {
            holder.binding.tvTitle.text = ResourceUtils.getString(
                R.string.rank_reward_title_top_to,
                rewardInfo.maxRank.toString(),
                rewardInfo.minRank.toString()
            )
        }

        (holder.binding.rvReward.adapter as? MultiTypeAdapter)?.apply {
            // Null rewardItems load an empty list, which clears the row.
            setItems(rewardInfo.rewardItems ?: emptyList())
            notifyDataSetChanged()
        }
    }

    fun setupRecyclerView(binding: RankRewardDetailBinding) {
        val rv = binding.rvReward
        val adapter = MultiTypeAdapter().apply {
            register(RewardDetailData::class.java, RewardDetailBinder()) // 注册 RewardDetailData 的 ViewBinder
        }
        rv.adapter = adapter
        rv.layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)

        // The check means calling this again on the same binding adds no second spacing
        // decoration.
        if (rv.itemDecorationCount == 0) {
            rv.addItemDecoration(EdgeSpacingDecoration(8f, 0f, 0f))
        }
    }
}
