/*
 * Binds RocketRewardRecord entries into record rows showing the date, a headline with the room id,
 * the ranking and a horizontal list of rewards. Each row holder owns its own MultiTypeAdapter for
 * the rewards, drawn by RocketRewardImageAdapter. The nested list is set up once when the holder
 * is created, and each bind only swaps in the record's reward items.
 */
package com.lanlatix.weparty.game.rocket.adapter

import rocketutil.RocketUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.rocket.data.RocketRewardRecord
import databinding.RocketRecordItemBinding
import app.ui.decor.EdgeSpacingDecoration
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeAdapter
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.module.operation.activity.RewardDetailData
import java.text.SimpleDateFormat
import java.util.Date

/**
 * RocketRecordItemViewBinder 火箭奖励记录
 */
class RocketRecordItemViewBinder : MultiTypeBinder<RocketRewardRecord, RocketRecordItemViewBinder.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val p = RocketRecordItemBinding.inflate(inflater, parent, false)
        val viewHolder = ViewHolder(p)
        // Setup runs here rather than in bind so the spacing decoration is added once per holder;
        // adding it on every bind would stack more spacing each time the holder is reused.
        viewHolder.setupRecyclerView()
        return viewHolder
    }

    override fun onBindViewHolder(holder: ViewHolder, item: RocketRewardRecord) {
        holder.bind(item)
    }

    inner class ViewHolder(binding: RocketRecordItemBinding) : BaseViewHolder<RocketRecordItemBinding>(binding) {

        /**
         * Each holder gets its own adapter, so rows never share a reward list.
         */
        private val rewardAdapter: MultiTypeAdapter by lazy {
            MultiTypeAdapter()
        }

        internal fun setupRecyclerView() {
            rewardAdapter.register(RewardDetailData::class.java, RocketRewardImageAdapter())
            binding.rvRewards.addItemDecoration(EdgeSpacingDecoration(4.0f, 0f, 0f))
            binding.rvRewards.adapter = rewardAdapter
            binding.rvRewards.layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
        }

        internal fun bind(data: RocketRewardRecord) {
            val sdf = SimpleDateFormat("MM/dd/yyyy")
            // createTime is handed to Date as milliseconds since the epoch.
            binding.tvDate.text = sdf.format(Date(data.createTime))
            binding.tvHeadline.text = ResourceUtils.getString(R.string.game_rocket_headline_title, data.roomId)
            binding.tvRanking.text = ResourceUtils.getString(com.lanlatix.weparty.game.R.string.game_rocket_reward_ranking, RocketUtils.formatRank(data.rank))
            rewardAdapter.setItems(data.rewards)
            // Refreshes the whole nested list after the swap, so a reused holder stops showing the
            // previous record's rewards.
            rewardAdapter.notifyDataSetChanged()
        }
    }
}
