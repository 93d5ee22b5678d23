/*
 * Fills each row of the losers' list from a RankLoseResult, in the same way as the winners'
 * adapter but with a ResultLoseBinding. onBindViewHolder hands the item to bindItem, which sets
 * the avatar, name, friend button, own-row shadow, coin reward and score from the result. Avatar
 * and friend-button taps are forwarded with the player's id to the PlayerActionListener passed in.
 */
package app.game.result

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import app.game.LikeButtonBinder
import app.ui.utils.setGone
import app.ui.utils.setVisible
import app.ui.utils.setVisibleIf
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.oblanex.data.RankLoseResult
import com.lanlatix.weparty.module.account.AccountModule
import oblanex.view.ResultLoseBinding

class LoseResultAdapter(val listener: PlayerActionListener) :
    MultiTypeBinder<RankLoseResult, LoseResultAdapter.PlayerResultViewHolder>() {
    inner class PlayerResultViewHolder(binding: ResultLoseBinding) :
        BaseViewHolder<ResultLoseBinding>(binding) {

        @SuppressLint("SetTextI18n")
        fun bindItem(result: RankLoseResult) {
            binding.vAvatar.setImageUrl(result.playerInfo?.avatarUrl)
            binding.tvName.text = result.playerInfo?.playerName
            // The tap is ignored when playerInfo is null, so rows without player info call no
            // listener.
            binding.vAvatar.setOnClickListener { view ->
                result.playerInfo?.let {
                    listener.onAvatarClick(
                        playUid = it.playerId
                    )
                }
            }

            LikeButtonBinder.bindLikeButton(
                binding.btnAddFriend,
                uid = result.playerInfo?.playerId,
                status = result.friendStatus
            )

            binding.btnAddFriend.setOnClickListener { view ->
                result.playerInfo?.let {
                    listener.onFriendClick(playUid = it.playerId)
                }
            }

            // The shadow marks the current user's own row.
            binding.ivShadow.setVisibleIf(
                result.playerInfo?.playerId == AccountModule.getUid()
            )
            // A null playerResult or reward is treated as 0. A reward of 5 shows the coin group
            // with "5", while 0 hides it with setGone.
            if (((result.playerResult?.reward ?: 0) > 0)) {
                binding.groupCoin.setVisible()
                binding.tvCoinsCount.text = result.playerResult?.reward?.toString() ?: ""
            } else {
                binding.groupCoin.setGone()
            }
            // The score is read from result, not from playerResult, and is formatted through the
            // shared point string.
            binding.tvPoint.text = ResourceUtils.getString(
                R.string.common_point_value,
                result.result.score.toString()
            )
        }
    }


    override fun onBindViewHolder(holder: PlayerResultViewHolder, item: RankLoseResult) {
        // Each bind resets every view bindItem touches, so recycled holders show only this item's
        // data.
        holder.bindItem(item)
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): PlayerResultViewHolder {
        // The layout is inflated with the parent for layout params but is not attached.
        val binding = ResultLoseBinding.inflate(inflater, parent, false)
        return PlayerResultViewHolder(binding)
    }
}
