/*
 * Fills one result row of a multi-type list from a Rank4Result. createViewHolder inflates an
 * ItemLudoResultBinding row, and bind passes each item to the holder's bindResult. The win flag
 * picks the background, loss tag and follow button art. Taps on the avatar and follow button are
 * sent to the shared ResultClickListener with the player's id.
 */
package app.ludo.result

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.weldadex.ludo.R
import com.lanlatix.weparty.ludo.data.Rank4Result
import app.game.bindLikeButton
import ludobinding.ItemLudoResultBinding
import app.ui.utils.setGone
import app.ui.utils.setInvisible
import app.ui.utils.setVisible

class Rank4ResultAdapter(val listener: ResultClickListener) :
    MultiTypeBinder<Rank4Result, Rank4ResultAdapter.LudoResultViewHolder>() {

    override fun bind(holder: LudoResultViewHolder, item: Rank4Result) {
        holder.bindResult(item)
    }

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): LudoResultViewHolder {
        // attachToRoot is false because the list attaches the row itself when it shows the holder.
        return LudoResultViewHolder(ItemLudoResultBinding.inflate(inflater, parent, false))
    }

    inner class LudoResultViewHolder(binding: ItemLudoResultBinding) :
        BaseViewHolder<ItemLudoResultBinding>(binding) {
        fun bindResult(result: Rank4Result) {
            // Both branches set the same three views, so a recycled holder never keeps the other
            // outcome's look. The tag is hidden on a win and shows the lost icon on a loss.
            if (result.result.isWin) {
                binding.ivResultBg.setImageResource(R.drawable.ludo_game_result_win_bg)
                binding.ivWinTag.setInvisible()
                binding.btnFollow.setBgResource(com.lanlatix.weparty.R.drawable.zalvovo_orange_follow_ic)
            } else {
                binding.ivResultBg.setImageResource(R.drawable.ludo_game_result_lose_bg)
                binding.ivWinTag.setVisible()
                binding.ivWinTag.setImageResource(R.drawable.ludo_game_result_lost_ic)
                binding.btnFollow.setBgResource(com.lanlatix.weparty.R.drawable.zalvovo_blue_follow_ic)
            }

            binding.vAvatar.setImageUrl(result.playerInfo?.avatarUrl)
            binding.tvName.text = result.playerInfo?.playerName
            // When playerInfo is null, the name and avatar get null, and both click handlers do
            // nothing because apply never runs.
            binding.vAvatar.setOnClickListener {
                result.playerInfo?.apply {
                    listener.onAvatarClick(playerId)
                }
            }
            binding.btnFollow.bindLikeButton(result.playerInfo?.playerId, result.friendStatus)
            binding.btnFollow.setOnClickListener {
                result.playerInfo?.apply {
                    listener.onFriendClick(playerId)
                }
            }

            // The coin block shows only for a strictly positive amount. For example, coin 50 shows
            // "50", while 0 or less hides the block with setGone so it takes no space.
            if (result.result.coin > 0) {
                binding.clCoins.setVisible()
                binding.tvCoins.text = "${result.result.coin}"
            } else {
                binding.clCoins.setGone()
            }
        }
    }
}
