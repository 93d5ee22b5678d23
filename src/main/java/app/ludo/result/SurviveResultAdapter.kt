/*
 * Builds one row of a survival-mode result list from a SurvivalRank2Result, with the same steps as
 * SurviveRecordAdapter but inflating SurviveResultBinding. createViewHolder inflates the layout,
 * and bind forwards each item to the holder. The holder then styles the row by the win flag, shows
 * player details, honor icons, coins and kills, and reports avatar and follow taps as player ids
 * to the ResultClickListener.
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
import com.lanlatix.weparty.ludo.data.SurvivalRank2Result
import com.lanlatix.weparty.module.weldadex.ludo.data.SurviveHonorIconType
import databinding.SurviveResultBinding

/**
 * The listener is shared by every holder this binder creates. The inner holder class reaches it
 * from its click lambdas.
 */
class SurviveResultAdapter(val listener: ResultClickListener) : MultiTypeBinder<SurvivalRank2Result, SurviveResultAdapter.SurviveViewHolder>() {

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): SurviveViewHolder {
        // Passing false for attachToRoot applies the parent's layout params but does not add the
        // row to the parent.
        return SurviveViewHolder( SurviveResultBinding.inflate(inflater, parent, false))
    }

    override fun bind(holder: SurviveViewHolder, item:  SurvivalRank2Result) {
        holder.bind(item)
    }

    inner class SurviveViewHolder(binding: SurviveResultBinding) : BaseViewHolder<SurviveResultBinding>(binding) {

        fun bind( result: SurvivalRank2Result) {
            // The win and loss branches each set the same three views, so nothing from an earlier
            // item stays on the row.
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
                // A missing playerInfo gives a null URL here and a null name below.
                setImageUrl(result.playerInfo?.avatarUrl)
            }

            binding.tvName.run {
                text = result.playerInfo?.playerName
            }

            binding.ivAvatar.run {
                // playerInfo is checked when tapped, so a result without player info makes the
                // avatar tap a no-op.
                setOnClickListener {
                    result.playerInfo?.let {
                        listener.onAvatarClick(it.playerId)
                    }
                }
            }

            // Each honor icon depends only on whether its type appears in icons, and it is set
            // visible or gone every time.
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

            // Example: a coin of 30 shows clCoins with the text "30". For a coin of 0 or less,
            // clCoins is hidden and tvCoin is not updated.
            if (result.result.coin > 0) {
                binding.clCoins.setVisible()
                binding.tvCoin.setText(result.result.coin.toString())
            } else {
                binding.clCoins.setGone()
            }

            // Kills are always shown, including 0.
            binding.tvKills.setText(result.result.kills.toString())
            binding.btnFollow.run {
                // LikeButtonBinder gets the possibly null player id together with friendStatus.
                LikeButtonBinder.bindLikeButton(
                    this,
                    result.playerInfo?.playerId,
                    result.friendStatus
                )
            }
            // This is assigned after bindLikeButton, so it replaces any click listener that call
            // left on btnFollow.
            binding.btnFollow.setOnClickListener {
                result.playerInfo?.let {
                    listener.onFriendClick(it.playerId)
                }

            }

        }
    }
}
