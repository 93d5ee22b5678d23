/*
 * Fills one survival result row of a multi-type list from a SurvivalRank4Result, in the same way
 * as the plain result row. The win flag picks the background, the reward background and the follow
 * button art. Three honor badges are shown or hidden by checking result.icons for each
 * SurviveHonorIconType type. The holder also writes the coin and kill counts. Avatar and follow
 * taps go to the ResultClickListener with the player's id, and nothing is sent when playerInfo is
 * null.
 */
package app.ludo.result

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.weldadex.ludo.R
import com.lanlatix.weparty.ludo.data.SurvivalRank4Result
import com.lanlatix.weparty.module.weldadex.ludo.data.SurviveHonorIconType
import app.game.bindLikeButton
import ludobinding.ItemSurviveResultBinding
import app.ui.utils.setGone
import app.ui.utils.setVisible

class SurvivalRank4ResultAdapter(val listener: ResultClickListener) :
    MultiTypeBinder<SurvivalRank4Result, SurvivalRank4ResultAdapter.SurviveResultViewHolder>() {

    override fun bind(holder: SurviveResultViewHolder, item: SurvivalRank4Result) {
        holder.bindResult(item)
    }

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): SurviveResultViewHolder {
        return SurviveResultViewHolder(ItemSurviveResultBinding.inflate(inflater, parent, false))
    }

    inner class SurviveResultViewHolder(binding: ItemSurviveResultBinding) :
        BaseViewHolder<ItemSurviveResultBinding>(binding) {
        fun bindResult(result: SurvivalRank4Result) {
            // Each branch sets all three outcome-dependent views, so rebinding a recycled holder
            // fully replaces the previous row's look.
            if (result.result.isWin) {
                binding.ivResultBg.setImageResource(R.drawable.ludo_game_result_survival_win_bg)
                binding.tvReward.setBackgroundResource(R.drawable.ludo_game_result_reward_item_bg)
                binding.btnFollow.setBgResource(com.lanlatix.weparty.R.drawable.zalvovo_orange_follow_ic)
            } else {
                binding.ivResultBg.setImageResource(R.drawable.ludo_game_result_survival_lost_bg)
                binding.tvReward.setBackgroundResource(R.drawable.ludo_game_result_reward_item_lose_survival_bg)
                binding.btnFollow.setBgResource(com.lanlatix.weparty.R.drawable.zalvovo_green_follow_ic)
            }

            binding.ivAvatar.setImageUrl(result.playerInfo?.avatarUrl)
            binding.tvName.text = result.playerInfo?.playerName
            binding.ivAvatar.setOnClickListener {
                result.playerInfo?.apply {
                    listener.onAvatarClick(playerId)
                }
            }

            // Each badge is tested on its own, so any mix can appear. For example, icons holding
            // only FIRST_BLOOD's type shows ivFirstBlood and hides the survival and fighter
            // badges. setGone removes a hidden badge's space.
            if (result.result.icons.contains(SurviveHonorIconType.SURVIVE.type)) {
                binding.ivSurvival.setVisible()
            } else {
                binding.ivSurvival.setGone()
            }

            if (result.result.icons.contains(SurviveHonorIconType.FIGHTER.type)) {
                binding.ivFighter.setVisible()
            } else {
                binding.ivFighter.setGone()
            }

            if (result.result.icons.contains(SurviveHonorIconType.FIRST_BLOOD.type)) {
                binding.ivFirstBlood.setVisible()
            } else {
                binding.ivFirstBlood.setGone()
            }

            // The amount goes into tvReward, whose background was chosen by outcome above. For
            // example, coin 30 shows "30", while coin 0 hides clCoins.
            if (result.result.coin > 0) {
                binding.clCoins.setVisible()
                binding.tvReward.text = "${result.result.coin}"
            } else {
                binding.clCoins.setGone()
            }

            // Kills are written whatever the value, zero included, unlike coins, which are hidden
            // when not positive.
            binding.tvKills.text = "${result.result.kills}"

            binding.btnFollow.bindLikeButton(result.playerInfo?.playerId, result.friendStatus)
            // If playerInfo is null the tap is ignored, because apply runs only on a non-null
            // value.
            binding.btnFollow.setOnClickListener {
                result.playerInfo?.apply {
                    listener.onFriendClick(playerId)
                }
            }
        }
    }
}
