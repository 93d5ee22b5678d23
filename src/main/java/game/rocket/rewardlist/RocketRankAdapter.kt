/*
 * Renders RewardDetailItem rows as ranked users, each with up to four rewards. Binding hands the
 * item to bindData, which stores it so an avatar click can pass that row's uid to the adapter's
 * listener. Ranks 1 to 3 get a badge and an avatar frame, and other ranks hide both. The four
 * reward slots show the first four entries of rewards in order.
 */
package game.rocket.rewardlist

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import databinding.RankItemBinding
import databinding.RewardItemBinding
import app.callback2.UserClickListener
import app.ui.utils.dpToPx
import app.ui.utils.setGone
import app.ui.utils.setInvisible
import app.ui.utils.setVisible
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.game.R
import com.lanlatix.weparty.game.rocket.viewmodel.RewardDetailItem
import com.lanlatix.weparty.module.operation.activity.RewardDetailData

class RocketRankAdapter(val listener: UserClickListener) : MultiTypeBinder<RewardDetailItem, RocketRankAdapter.RankHolder>() {
    inner class RankHolder(binding: RankItemBinding) : BaseViewHolder<RankItemBinding>(binding) {

        /**
         * The click listener is set only once, in init, and reads this field so that it acts on
         * the row currently bound. The field is null until the first bind, so a click before then
         * does nothing.
         */
        var rankItem: RewardDetailItem? = null

        init {
            binding.ivAvatar.setOnClickListener {
                rankItem?.data?.run {
                    listener.clickUser(uid)
                }
            }
            // The same 6dp top margin goes on all four reward labels at creation. Bind never
            // changes it, so recycled rows keep it.
            val topMargin = dpToPx(6)
            binding.vReward1.tvReward.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                this.topMargin = topMargin
            }
            binding.vReward2.tvReward.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                this.topMargin = topMargin
            }
            binding.vReward3.tvReward.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                this.topMargin = topMargin
            }
            binding.vRewardOnline.tvReward.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                this.topMargin = topMargin
            }
        }

        fun bindData(data: RewardDetailItem) {
            rankItem = data
            binding.tvName.text = data.data.name
            // Every branch sets the visibility of both ivRank and ivAvatarFrame. Rows are
            // recycled, so a holder that showed rank 2 and is reused for rank 7 would otherwise
            // keep the badge and frame.
            when (data.data.rank) {
                1 -> {
                    binding.ivRank.setVisible()
                    binding.ivAvatarFrame.setVisible()
                    binding.ivAvatarFrame.setImageResource(R.drawable.game_rocket_rank_top_frame_1)
                    binding.ivRank.setImageResource(R.drawable.game_rocket_reward_user_rank_1)
                }
                2 -> {
                    binding.ivRank.setVisible()
                    binding.ivAvatarFrame.setVisible()
                    binding.ivAvatarFrame.setImageResource(R.drawable.game_rocket_rank_top_frame_2)
                    binding.ivRank.setImageResource(R.drawable.game_rocket_reward_user_rank_2)
                }
                3 -> {
                    binding.ivRank.setVisible()
                    binding.ivAvatarFrame.setVisible()
                    binding.ivAvatarFrame.setImageResource(R.drawable.game_rocket_rank_top_frame_3)
                    binding.ivRank.setImageResource(R.drawable.game_rocket_reward_user_rank_3)
                }
                else -> {
                    binding.ivRank.setInvisible()
                    binding.ivAvatarFrame.setGone()
                }
            }
            binding.ivAvatar.setImageUrl(data.data.avatar)
            // getOrNull returns null past the end of the list. With two rewards, the third slot
            // and the online slot get null and are hidden. Entries after the fourth are never
            // shown.
            bindReward(binding.vReward1, data.data.rewards.getOrNull(0))
            bindReward(binding.vReward2, data.data.rewards.getOrNull(1))
            bindReward(binding.vReward3, data.data.rewards.getOrNull(2))
            bindReward(binding.vRewardOnline, data.data.rewards.getOrNull(3))
        }

        /**
         * On null the slot is hidden and the method returns early. Otherwise the slot is made
         * visible again, because a recycled holder may have hidden it.
         */
        private fun bindReward(binding: RewardItemBinding, data: RewardDetailData?) {
            if (data == null) {
                binding.root.setGone()
                return
            }
            binding.root.setVisible()
            binding.ivReward.setImageURI(Uri.parse(data.rewardResourceUrl), true)
            binding.tvReward.text = data.getCountDesc()
        }

    }

    override fun onBindViewHolder(holder: RankHolder, item: RewardDetailItem) {
        holder.bindData(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RankHolder {
        val binding = RankItemBinding.inflate(inflater, parent, false)
        return RankHolder(binding)
    }
}
