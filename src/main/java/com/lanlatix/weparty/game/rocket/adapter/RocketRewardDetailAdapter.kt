/*
 * Binds RewardDetailData entries into reward cards with an icon, a count and, on one tab only, a
 * reward type label. The tab and the container width are fixed in the constructor, defaulting to
 * the Room tab and the screen width. Every card is resized from that width each time it is bound.
 */
package com.lanlatix.weparty.game.rocket.adapter

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import databinding.RocketRewardDetailBinding
import app.ui.utils.setGone
import app.ui.utils.setVisible
import com.lanlatix.frame.util.ScreenUtils
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.game.rocket.data.TopRewardTabIndex
import com.lanlatix.weparty.module.operation.activity.RewardDetailData

class RocketRewardDetailAdapter(private val tabIndex: TopRewardTabIndex = TopRewardTabIndex.Room,
                                private val containerWidth: Int = ScreenUtils.getScreenWidth(),
): MultiTypeBinder<RewardDetailData, RocketRewardDetailAdapter.RocketRewardDetailViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RocketRewardDetailViewHolder {
        val binding = RocketRewardDetailBinding.inflate(inflater, parent, false)
        return RocketRewardDetailViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RocketRewardDetailViewHolder, item: RewardDetailData) {
        holder.bind(item)
    }

    inner class RocketRewardDetailViewHolder(binding: RocketRewardDetailBinding) : BaseViewHolder<RocketRewardDetailBinding>(binding) {
        internal fun bind(data: RewardDetailData) {
            // The label shows only on the RoomOnlineUser tab; the else branch hides it again so a
            // reused holder does not keep it.
            if (tabIndex == TopRewardTabIndex.RoomOnlineUser) {
                binding.tvRewardType.setVisible()
                binding.tvRewardType.text = data.resourceTypeName
            } else {
                binding.tvRewardType.setGone()
            }
            binding.rewardItem.rewardIcon.setImageURI(Uri.parse(data.rewardResourceUrl), true)
            binding.rewardItem.tvCount.text = data.getCountDesc()

            val params = binding.root.layoutParams
            // Each card takes 30% of the container width, truncated to whole pixels: a 1080 px
            // container gives 324 px cards.
            val width = (containerWidth * 0.3f).toInt()
            params.width = width
            // The params are assigned back so the view requests a new layout with the changed
            // width.
            binding.root.layoutParams = params
        }
    }
}
