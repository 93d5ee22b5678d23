/*
 * Shows one row per RankDrawResult in a multi-type list: avatar, name, score and any coin reward.
 * onCreateViewHolder inflates a ResultDrawBinding. onBindViewHolder passes the item to the inner
 * ViewHolder, whose bind fills the views. bind also sends avatar and add-friend taps to the
 * PlayerActionListener given at construction.
 */
package app.game.result

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import app.game.bindLikeButton
import app.ui.utils.setGone
import app.ui.utils.setVisible
import app.ui.utils.setVisibleIf
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.oblanex.data.RankDrawResult
import com.lanlatix.weparty.module.account.AccountModule
import oblanex.view.ResultDrawBinding

class PlayerResultAdapter(
    val listener: PlayerActionListener
) : MultiTypeBinder<RankDrawResult, PlayerResultAdapter.ViewHolder>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewHolder {
        val binding = ResultDrawBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        item: RankDrawResult
    ) {
        holder.bind(item)
    }


    /**
     * Inner so that bind can reach the adapter's listener. Each bind replaces both click
     * listeners, so a recycled holder reports taps for its current item, not an earlier one.
     */
    inner class ViewHolder(binding: ResultDrawBinding) :
        BaseViewHolder<ResultDrawBinding>(binding) {
        @SuppressLint("SetTextI18n")
        fun bind(result: RankDrawResult) {
            binding.vAvatar.setImageUrl(result.playerInfo?.avatarUrl)
            binding.tvName.text = result.playerInfo?.playerName
            // If playerInfo is null the tap does nothing; otherwise the listener gets only the
            // player id.
            binding.vAvatar.setOnClickListener {
                result.playerInfo?.let {
                    listener.onAvatarClick(it.playerId)
                }
            }
            // The like button is set from the player id, which may be null, and the friend status.
            binding.btnAddFriend.bindLikeButton(
                result.playerInfo?.playerId,
                result.friendStatus
            )
            binding.btnAddFriend.setOnClickListener {
                result.playerInfo?.let {
                    listener.onFriendClick(it.playerId)
                }
            }
            // The shadow is visible only when this row's player id equals the current account's
            // uid.
            binding.ivShadow.setVisibleIf(result.playerInfo?.playerId == AccountModule.getUid())
            // A missing playerResult or reward counts as 0, so the coin group shows only for a
            // positive reward. For example, reward 5 shows "5", while 0 or null hides the group
            // with gone.
            if ((result.playerResult?.reward
                    ?: 0) > 0
            ) {
                binding.groupCoin.setVisible()
                binding.tvCoinsCount.text = result.playerResult?.reward?.toString() ?: ""
            } else {
                binding.groupCoin.setGone()
            }
            // The score is turned into text and placed into the common_point_value string
            // resource.
            binding.tvPoint.text = ResourceUtils.getString(
                R.string.common_point_value,
                result.result.score.toString()
            )
        }
    }
}
