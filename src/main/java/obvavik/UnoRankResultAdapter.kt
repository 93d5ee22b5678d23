/*
 * Renders one PlayerRankResult per row, using the same ResultItemBinding layout and the same flow
 * as UnoGameResultAdapter. onCreateViewHolder inflates and wraps the layout, and bind passes the
 * item to renderResult. That method styles the row by gameResult.isWin, fills in the avatar, name,
 * score and coins, and forwards avatar and follow taps to the listener passed in. The visible
 * difference is the tag image: a winning row here gets the rank-one tag rather than the win tag.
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
import com.lanlatix.weparty.uno.data.PlayerRankResult

class UnoRankResultAdapter(
    val listener: PlayerActionListener
) : MultiTypeBinder<PlayerRankResult, UnoRankResultAdapter.RankResultViewHolder>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RankResultViewHolder {
        val binding = ResultItemBinding.inflate(inflater, parent, false)
        return RankResultViewHolder(binding)
    }

    override fun bind(holder: RankResultViewHolder, item: PlayerRankResult) {
        holder.renderResult(item)
    }

    inner class RankResultViewHolder(binding: ResultItemBinding) : BaseViewHolder<ResultItemBinding>(binding) {
        fun renderResult(result: PlayerRankResult) {
            // Every view styled in the win branch is restyled in the lose branch. The outcome
            // alone thus decides the row's look, whatever the holder showed before.
            if (result.gameResult.isWin) {
                binding.ivResultBg.setImageResource(com.lanlatix.weparty.weldadex.uno.R.drawable.uno_game_result_win_bg)
                binding.ivResultTag.setImageResource(com.lanlatix.weparty.weldadex.uno.R.drawable.uno_game_result_rank1_tag_ic)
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
            // Only a non-null playerInfo reaches onAvatarClick; otherwise the tap is ignored.
            binding.vAvatar.setOnClickListener { _ ->
                result.playerInfo?.let {
                    listener.onAvatarClick(it.playerId)
                }
            }
            // playerInfo may be null, in which case bindLikeButton receives a null id along with
            // friendStatus. The follow tap below still calls onFriendClick only when playerInfo is
            // present.
            binding.btnFollow.bindLikeButton(result.playerInfo?.playerId, result.friendStatus)
            binding.btnFollow.setOnClickListener {
                result.playerInfo?.let {
                    listener.onFriendClick(it.playerId)
                }
            }
            binding.tvScore.text = ResourceUtils.getString(com.lanlatix.weparty.R.string.common_point_value, result.gameResult.score.toString())
            // A coin of 0 or less hides the reward block, while a coin of 30 shows it with the
            // text "30".
            if (result.gameResult.coin > 0) {
                binding.clCoins.setVisible()
                binding.tvCoin.text = result.gameResult.coin.toString()
            } else {
                binding.clCoins.setGone()
            }
        }
    }
}
