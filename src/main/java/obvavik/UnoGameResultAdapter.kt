/*
 * Renders one Rank4Result per row of a result list, using the ResultItemBinding layout.
 * onCreateViewHolder inflates the layout and wraps it in a GameResultViewHolder, and bind passes
 * each item to renderResult. renderResult picks a win or lose style from result.isWin, then fills
 * in the avatar, name, score and coin reward. It also sends avatar and follow taps to the
 * PlayerActionListener given to the adapter. The holder is an inner class, so it reads that
 * listener from the enclosing adapter, and every row reports to the same listener.
 */
package obvavik

import databinding.ResultItemBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import app.game.bindLikeButton
import app.game.result.PlayerActionListener
import app.ui.utils.setGone
import app.ui.utils.setVisible
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.uno.data.Rank4Result

class UnoGameResultAdapter(
    val listener: PlayerActionListener
) : MultiTypeBinder<Rank4Result, UnoGameResultAdapter.GameResultViewHolder>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): GameResultViewHolder {
        // Passing false leaves the new row unattached, so the parent is not given the view here.
        val binding = ResultItemBinding.inflate(inflater, parent, false)
        return GameResultViewHolder(binding)
    }

    override fun bind(holder: GameResultViewHolder, item: Rank4Result) {
        holder.renderResult(item)
    }

    inner class GameResultViewHolder(binding: ResultItemBinding) : BaseViewHolder<ResultItemBinding>(binding) {
        fun renderResult(result: Rank4Result) {
            // Both branches set the same six properties. Rebinding a holder whose previous item
            // had the other outcome therefore replaces every win or lose style.
            if (result.result.isWin) {
                binding.ivResultBg.setImageResource(com.lanlatix.weparty.weldadex.uno.R.drawable.uno_game_result_win_bg)
                binding.ivResultTag.setImageResource(com.lanlatix.weparty.weldadex.uno.R.drawable.uno_game_result_win_tag_ic)
                binding.btnFollow.setBgResource(com.lanlatix.weparty.R.drawable.zalvovo_orange_follow_ic)
                binding.tvCoin.setBackgroundResource(com.lanlatix.weparty.weldadex.uno.R.drawable.uno_game_result_reward_item_bg)
                binding.tvName.setTextColor(ResourceUtils.getColor(com.lanlatix.weparty.R.color.color_FFCD3E01))
                binding.tvScore.setTextColor(ResourceUtils.getColor(com.lanlatix.weparty.R.color.color_FFCD3E01))
            } else {
                binding.ivResultBg.setImageResource(com.lanlatix.weparty.weldadex.uno.R.drawable.uno_game_result_lose_bg)
                binding.ivResultTag.setImageResource(com.lanlatix.weparty.weldadex.uno.R.drawable.uno_game_result_lose_tag_ic)
                binding.btnFollow.setBgResource(com.lanlatix.weparty.R.drawable.zalvovo_blue_follow_ic)
                binding.tvCoin.setBackgroundResource(com.lanlatix.weparty.weldadex.uno.R.drawable.uno_game_result_reward_item_lose_bg)
                binding.tvName.setTextColor(ResourceUtils.getColor(com.lanlatix.weparty.R.color.white))
                binding.tvScore.setTextColor(ResourceUtils.getColor(com.lanlatix.weparty.R.color.white))
            }
            binding.vAvatar.setImageUrl(result.playerInfo?.avatarUrl)
            binding.tvName.text = result.playerInfo?.playerName
            // The listener captures this bind's result and is set again on each bind, so a tap
            // always refers to the item shown now. With a null playerInfo the tap does nothing.
            binding.vAvatar.setOnClickListener { _ ->
                result.playerInfo?.let {
                    listener.onAvatarClick(it.playerId)
                }
            }
            binding.btnFollow.bindLikeButton(result.playerInfo?.playerId, result.friendStatus)
            binding.btnFollow.setOnClickListener {
                result.playerInfo?.let {
                    listener.onFriendClick(it.playerId)
                }
            }
            // The score is turned into a string and passed as the argument of the
            // common_point_value format, so a score of 120 is formatted from "120".
            binding.tvScore.text = ResourceUtils.getString(com.lanlatix.weparty.R.string.common_point_value, result.result.score.toString())
            // Only a positive coin shows the reward block. A coin of 15 shows it with the text
            // "15", while 0 or a negative value hides it.
            if (result.result.coin > 0) {
                binding.clCoins.setVisible()
                binding.tvCoin.text = result.result.coin.toString()
            } else {
                binding.clCoins.setGone()
            }
        }
    }
}
