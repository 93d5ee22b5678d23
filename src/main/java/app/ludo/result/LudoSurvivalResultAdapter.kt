/*
 * Builds one row of the Ludo survival result list for each SurvivalRank1Result. createViewHolder
 * inflates SurvivalResultBinding, and bindItem hands the item to SurvivalResultViewHolder.bind.
 * bind picks win or loss backgrounds and a follow button colour. It fills in the avatar and name,
 * and shows the three honour badges according to the codes in result.icons. It also shows the coin
 * row only for a positive amount, prints the kill count, and sends avatar and follow taps to the
 * ResultClickListener.
 */
package app.ludo.result

import android.view.LayoutInflater
import android.view.ViewGroup
import app.game.bindLikeButton
import app.ui.utils.gone
import app.ui.utils.visible
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.weldadex.ludo.R
import com.lanlatix.weparty.ludo.data.SurvivalRank1Result
import com.lanlatix.weparty.module.weldadex.ludo.data.SurviveHonorIconType
import databinding.SurvivalResultBinding

class LudoSurvivalResultAdapter(val listener: ResultClickListener) :
    MultiTypeBinder<SurvivalRank1Result, LudoSurvivalResultAdapter.SurvivalResultViewHolder>() {
    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): SurvivalResultViewHolder {
        val binding = SurvivalResultBinding.inflate(inflater, parent, false)
        return SurvivalResultViewHolder(binding)
    }

    override fun bindItem(holder: SurvivalResultViewHolder, item: SurvivalRank1Result) {
        holder.bind(item)
    }

    inner class SurvivalResultViewHolder(binding: SurvivalResultBinding) :
        BaseViewHolder<SurvivalResultBinding>(binding) {
        fun bind(data: SurvivalRank1Result) {
            if (data.result.isWin) {
                binding.ivBg.setImageResource(R.drawable.ludo_game_result_survival_win_bg)
                // The coin label background is switched by outcome even when the coin row ends up
                // hidden below.
                binding.tvCoin.setBackgroundResource(R.drawable.ludo_game_result_reward_item_bg)
                binding.btnFollow.setBgResource(com.lanlatix.weparty.R.drawable.zalvovo_orange_follow_ic)
            } else {
                binding.ivBg.setImageResource(R.drawable.ludo_game_result_survival_lost_bg)
                binding.tvCoin.setBackgroundResource(R.drawable.ludo_game_result_reward_item_lose_survival_bg)
                binding.btnFollow.setBgResource(com.lanlatix.weparty.R.drawable.zalvovo_green_follow_ic)
            }

            binding.ivAvatar.setImageUrl(data.playerInfo?.avatarUrl)
            binding.tvName.text = data.playerInfo?.playerName
            // Each bind replaces the captured item, so a recycled row reports the right player; if
            // playerInfo is null the tap does nothing.
            binding.ivAvatar.setOnClickListener {
                data.playerInfo?.let { info ->
                    listener.onAvatarClick(info.playerId)
                }
            }
            // Each badge is shown or hidden on its own, so any mix can appear. For example, icons
            // holding only FIGHTER's code shows ivFighter and hides the other two, and an empty
            // list hides all three.
            if (data.result.icons.contains(SurviveHonorIconType.SURVIVE.type)) {
                binding.ivSurvival.visible()
            } else {
                binding.ivSurvival.gone()
            }

            if (data.result.icons.contains(SurviveHonorIconType.FIGHTER.type)) {
                binding.ivFighter.visible()
            } else {
                binding.ivFighter.gone()
            }

            if (data.result.icons.contains(SurviveHonorIconType.FIRST_BLOOD.type)) {
                binding.ivFirstBlood.visible()
            } else {
                binding.ivFirstBlood.gone()
            }

            // A coin count of 0 or less removes the row from the layout; 40 shows "40".
            if (data.result.coin > 0) {
                binding.clCoins.visible()
                binding.tvCoin.text = data.result.coin.toString()

            } else {
                binding.clCoins.gone()
            }

            // The kill count is always written, so 0 shows "0".
            binding.tvKills.text = data.result.kills.toString()

            // The follow button state is set from the player id, which may be null, and from
            // friendStatus.
            binding.btnFollow.bindLikeButton(data.playerInfo?.playerId, data.friendStatus)
            binding.btnFollow.setOnClickListener {
                data.playerInfo?.let { info ->
                    listener.onFriendClick(info.playerId)
                }
            }
        }
    }
}
