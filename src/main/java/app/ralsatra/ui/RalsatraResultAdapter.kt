/*
 * Binds one game-result row per player in a multi-type list. The binder inflates a SessionInfo
 * layout, and each view holder restyles it for a win or a loss. It then fills in the avatar, name,
 * follow button and coin reward, and forwards avatar and follow taps to the PlayerActionListener
 * given at construction.
 */
package app.ralsatra.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import app.game.bindLikeButton as bind
import app.ui.utils.setGone
import app.ui.utils.setVisible
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.ralsatra.data.RalsatraPlayerItem as RalsatraResult
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.weldadex.ralsatra.R
import databinding.SessionInfo

class RalsatraResultAdapter(
    val listener: PlayerActionListener
) : MultiTypeBinder<RalsatraResult, RalsatraResultAdapter.ResultViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ResultViewHolder {
        val binding = SessionInfo.inflate(inflater, parent, false)
        return ResultViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ResultViewHolder, item: RalsatraResult) {
        holder.bind(item)
    }

    /**
     * Inner class so that the click handlers can reach the adapter's listener.
     */
    inner class ResultViewHolder(binding: SessionInfo) : BaseViewHolder<SessionInfo>(binding) {
        fun bind(result: RalsatraResult) {
            // Both branches set the same five views, so a recycled holder keeps no styling from
            // the item it showed before.
            val win = result.result.isWin
            if (win) {
                binding.ivResultBg.setImageResource(R.drawable.ralsatra_game_result_win_bg)
                binding.ivResultTag.setImageResource(R.drawable.ralsatra_game_result_win_tag_ic)
                binding.btnFollow.setBgResource(com.lanlatix.weparty.R.drawable.zalvovo_orange_follow_ic)
                binding.tvCoins.setBackgroundResource(R.drawable.ralsatra_game_result_reward_item_bg)
                binding.tvName.setTextColor(ResourceUtils.getColor(com.lanlatix.weparty.R.color.color_FFCD3E01))
            } else {
                binding.ivResultBg.setImageResource(R.drawable.ralsatra_game_result_lose_bg)
                binding.ivResultTag.setImageResource(R.drawable.ralsatra_game_result_lose_tag_ic)
                binding.btnFollow.setBgResource(com.lanlatix.weparty.R.drawable.zalvovo_blue_follow_ic)
                binding.tvCoins.setBackgroundResource(R.drawable.ralsatra_game_result_reward_item_lose_bg)
                binding.tvName.setTextColor(ResourceUtils.getColor(com.lanlatix.weparty.R.color.white))
            }
            // playerInfo is nullable, so the avatar URL and name passed here may be null.
            binding.vAvatar.setImageUrl(result.playerInfo?.avatarUrl)
            binding.tvName.text = result.playerInfo?.playerName
            binding.vAvatar.setOnClickListener {
                // A tap on a row with no playerInfo does nothing; otherwise the listener gets the
                // id of the item captured when this row was bound.
                result.playerInfo?.let { listener.onAvatarClick(it.playerId) }
            }
            // This bind is the imported bindLikeButton extension, not the holder's own bind, and
            // it may receive a null player id.
            binding.btnFollow.bind(result.playerInfo?.playerId, result.relationStatus)
            binding.btnFollow.setOnClickListener {
                result.playerInfo?.let { listener.onFriendClick(it.playerId) }
            }
            // The coin group shows only for a positive reward: coin 50 shows it with the text
            // "50", while coin 0 or a negative value hides the whole clCoins group.
            if (result.result.coin > 0) {
                binding.clCoins.setVisible()
                binding.tvCoins.text = result.result.coin.toString()
            } else {
                binding.clCoins.setGone()
            }
        }
    }
}
