/*
 * Builds one row of the Ludo result list for each Rank1Result. createViewHolder inflates
 * LudoResultBinding, and bindItem passes the item to ResultViewHolder.bind. bind picks win or loss
 * artwork, fills in the avatar and name, and sends avatar and follow taps to the
 * ResultClickListener given to the adapter. It shows the coin row only when the coin count is
 * positive.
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
import com.lanlatix.weparty.ludo.data.Rank1Result
import databinding.LudoResultBinding

/**
 * Every holder this binder creates reaches this one listener, because ResultViewHolder is an inner
 * class.
 */
class LudoResultAdapter(val listener: ResultClickListener)  : MultiTypeBinder<Rank1Result, LudoResultAdapter.ResultViewHolder>() {
    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ResultViewHolder {
        // attachToParent is false because the list attaches the row view itself.
        val binding = LudoResultBinding.inflate(inflater, parent, false)
        return ResultViewHolder(binding)
    }

    override fun bindItem(holder: ResultViewHolder, item: Rank1Result) {
        holder.bind(item)
    }

    inner class ResultViewHolder(binding: LudoResultBinding): BaseViewHolder<LudoResultBinding>(binding) {
        fun bind(data: Rank1Result) {
            // Both branches set all three images, so a recycled holder never keeps the artwork of
            // the other outcome.
            if (data.result.isWin) {
                binding.ivBg.setImageResource(R.drawable.ludo_game_result_win_bg)
                binding.ivRank.setImageResource(R.drawable.ludo_game_result_rank1_ic)
                binding.btnFollow.setBgResource(com.lanlatix.weparty.R.drawable.zalvovo_orange_follow_ic)
            } else {
                binding.ivBg.setImageResource(R.drawable.ludo_game_result_lose_bg)
                binding.ivRank.setImageResource(R.drawable.ludo_game_result_lost_ic)
                binding.btnFollow.setBgResource(com.lanlatix.weparty.R.drawable.zalvovo_blue_follow_ic)
            }

            binding.vAvatar.setImageUrl(data.playerInfo?.avatarUrl)
            binding.tvName.text = data.playerInfo?.playerName
            // Each bind replaces this lambda with one that captures the current item, so a
            // recycled row reports its new player; a null playerInfo makes the tap do nothing.
            binding.vAvatar.setOnClickListener {
                data.playerInfo?.let { info ->
                    listener.onAvatarClick(info.playerId)
                }
            }
            binding.btnFollow.bindLikeButton(data.playerInfo?.playerId, data.friendStatus)
            binding.btnFollow.setOnClickListener {
                data.playerInfo?.let { info ->
                    listener.onFriendClick(info.playerId)
                }
            }

            // A coin count of 0 or less makes clCoins gone, so it takes no space; a count of 25
            // shows "25".
            if (data.result.coin > 0) {
                binding.clCoins.visible()
                binding.tvCoin.text = data.result.coin.toString()
            } else {
                binding.clCoins.gone()
            }
        }
    }
}
