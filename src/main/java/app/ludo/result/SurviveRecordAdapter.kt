/*
 * Builds one row of a survival-mode result list from a SurvivalRank3Result. The binder inflates a
 * SurviveRecordBinding for each new holder, and bind hands every item to the holder's own bind.
 * That method styles the row by the win flag, fills avatar and name from the optional playerInfo,
 * toggles three honor icons, shows coins and kills, and routes avatar and follow taps to the
 * ResultClickListener given to the constructor.
 */
package app.ludo.result

import android.view.LayoutInflater
import android.view.ViewGroup
import app.game.LikeButtonBinder
import app.ui.utils.setGone
import app.ui.utils.setVisible
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.weldadex.ludo.R
import com.lanlatix.weparty.ludo.data.SurvivalRank3Result
import com.lanlatix.weparty.module.weldadex.ludo.data.SurviveHonorIconType
import databinding.SurviveRecordBinding

/**
 * The listener receives a player id from avatar and follow taps; the holder class is inner so its
 * click lambdas can reach it.
 */
class SurviveRecordAdapter (val listener: ResultClickListener) : MultiTypeBinder<SurvivalRank3Result, SurviveRecordAdapter.SurviveRecordViewHolder>() {

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): SurviveRecordViewHolder {
        // attachToRoot is false, so the row takes the parent's layout params without being added
        // to the parent here.
        return SurviveRecordViewHolder( SurviveRecordBinding.inflate(inflater, parent, false))
    }

    override fun bind(holder: SurviveRecordViewHolder, item:  SurvivalRank3Result) {
        holder.bind(item)
    }

    inner class SurviveRecordViewHolder(binding: SurviveRecordBinding) : BaseViewHolder<SurviveRecordBinding>(binding) {

        fun bind( result: SurvivalRank3Result) {
            // Both branches set all three backgrounds, so the row's look depends only on the
            // current item, even when a holder is bound again.
            if (result.result.isWin) {
                binding.ivBg.setImageResource(R.drawable.ludo_game_result_survival_win_bg)
                binding.tvCoin.setBackgroundResource(R.drawable.ludo_game_result_reward_item_bg)
                binding.btnFollow.setBgResource(com.lanlatix.weparty.R.drawable.zalvovo_orange_follow_ic)

            } else {
                binding.ivBg.setImageResource(R.drawable.ludo_game_result_survival_lost_bg)
                binding.tvCoin.setBackgroundResource(R.drawable.ludo_game_result_reward_item_lose_survival_bg)
                binding.btnFollow.setBgResource(com.lanlatix.weparty.R.drawable.zalvovo_green_follow_ic)
            }

            binding.ivAvatar.run {
                // With a null playerInfo, both the URL and the name passed on are null.
                setImageUrl(result.playerInfo?.avatarUrl)
            }

            binding.tvName.run {
                text = result.playerInfo?.playerName
            }

            binding.ivAvatar.run {
                // The lambda reads playerInfo when tapped; if it is null, the tap does nothing.
                setOnClickListener {
                    result.playerInfo?.let {
                        listener.onAvatarClick(it.playerId)
                    }
                }
            }

            // Only membership in icons is checked, so order and duplicates don't matter. Each icon
            // is made visible or gone on every bind.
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

            // Example: a coin of 150 shows clCoins with "150". A coin of 0 or below hides clCoins
            // and leaves tvCoin's earlier text unchanged.
            if (result.result.coin > 0) {
                binding.clCoins.setVisible()
                binding.tvCoin.setText(result.result.coin.toString())
            } else {
                binding.clCoins.setGone()
            }

            binding.tvKills.setText(result.result.kills.toString())
            binding.btnFollow.run {
                // The follow button state comes from the player id, which may be null, and from
                // friendStatus.
                LikeButtonBinder.bindLikeButton(
                    this,
                    result.playerInfo?.playerId,
                    result.friendStatus
                )
            }
            // This listener is set after bindLikeButton, so it wins over any click listener that
            // call puts on the same view.
            binding.btnFollow.setOnClickListener {
                result.playerInfo?.let {
                    listener.onFriendClick(it.playerId)
                }
            }
        }
    }
}
