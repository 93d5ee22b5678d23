/*
 * Binds user-level reward config entries into a backpack item layout with a name label, a count or
 * duration badge and an image. The label shows resourceName when it is set and otherwise a
 * computed count. The badge shows days from rewardDuration first, then "x" plus rewardNum when it
 * is above 1, and is hidden in every other case.
 */
package com.lanlatix.weparty.level.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.util.TimeUtils
import com.lanlatix.weparty.R
import app.ui.utils.setInvisible
import app.ui.utils.setVisible
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import databinding.BackpackGoodsUsingItemBinding
import com.lanlatix.weparty.module.level.data.UserLevelConfigRewardData

class UserLevelRewardAdapter : MultiTypeBinder<UserLevelConfigRewardData, UserLevelRewardAdapter.UserLevelRewardViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): UserLevelRewardViewHolder {
        val binding = BackpackGoodsUsingItemBinding.inflate(inflater, parent, false)
        return UserLevelRewardViewHolder(binding)
    }

    override fun onBindViewHolder(holder: UserLevelRewardViewHolder, item: UserLevelConfigRewardData) {
        holder.bindReward(item)
    }

    inner class UserLevelRewardViewHolder(binding: BackpackGoodsUsingItemBinding) : BaseViewHolder<BackpackGoodsUsingItemBinding>(binding) {

        fun bindReward(item: UserLevelConfigRewardData) {
            // Both badge views are shown up front because a recycled holder may have hidden them
            // in the last branch below.
            binding.rewardCount.setVisible()
            binding.bgRewardCount.setVisible()

            val name = item.resourceName
            /*
                如果配有数量(rewardNum)，则奖励=num*设置的数量
                如果没有配置其他的数量，则奖励为=num
             */
            if (name.isEmpty()) {
                // Example: rewardNum 3 and num 2 show a count of 6, while rewardNum 0 shows num
                // alone, 2.
                binding.rewardName.text = if (item.rewardNum > 0) {
                    ResourceUtils.getString(R.string.commonui_count, (item.rewardNum * item.num).toString())
                } else {
                    ResourceUtils.getString(R.string.commonui_count, item.num.toString())
                }
            } else {
                binding.rewardName.text = name
            }
            // Order matters here: a positive rewardDuration wins over rewardNum. The duration is
            // multiplied by 1000 as seconds to milliseconds, so 86400 becomes 86400000 before the
            // conversion to days.
            binding.rewardCount.text = when {
                // 奖励为天
                item.rewardDuration > 0 -> "x" + ResourceUtils.getString(
                    R.string.common_days,
                    TimeUtils.millisToDays(item.rewardDuration * 1000L)
                )

                // A rewardNum of 1 or less falls through to the hidden case.
                item.rewardNum > 1L -> "x${item.rewardNum}"
                else -> {
                    binding.rewardCount.setInvisible()
                    binding.bgRewardCount.setInvisible()
                    ""
                }
            }
            binding.levelUpgradeRewardImg.setImageUrl(item.rewardResourceUrl)
        }
    }
}
