/*
 * Binds each RankOneResult into a DominoGameResult1Binding row, following the same flow as the
 * four-player ranking adapter. onCreateViewHolder inflates the row, and bind delegates to the
 * holder's bindResult, which fills in the avatar, name, follow state, coin reward and points.
 * Avatar and follow taps are forwarded by player id to the shared PlayerActionListener.
 */
package app.domino.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import app.game.bindLikeButton
import app.ui.utils.setGone
import app.ui.utils.setVisible
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.domino.data.RankOneResult
import domino.result.binding.DominoGameResult1Binding

class SettlementAdapter(val listener: PlayerActionListener) : MultiTypeBinder<RankOneResult, SettlementAdapter.SettlementViewHolder>() {

    /**
     * Declared inner, so the tap handlers can call the outer adapter's listener.
     */
    inner class SettlementViewHolder(binding: DominoGameResult1Binding) : BaseViewHolder<DominoGameResult1Binding>(binding) {

        private fun handleAvatarClick(settlementResult: RankOneResult) {
            // Rows without info have no player id to report, so the tap does nothing.
            settlementResult.info?.let { listener.onAvatarClick(it.playerId) }
        }

        private fun handleFriendClick(settlementResult: RankOneResult) {
            settlementResult.info?.let { listener.onFriendClick(it.playerId) }
        }

        @SuppressLint("SetTextI18n")
        fun bindResult(settlementResult: RankOneResult) {
            binding.vAvatar.setImageUrl(settlementResult.info?.avatarUrl)
            binding.tvName.text = settlementResult.info?.playerName
            // Each bind sets a new click lambda holding the current item, so a recycled holder
            // never reports the player it showed before.
            binding.vAvatar.setOnClickListener {
                handleAvatarClick(settlementResult)
            }
            binding.btnFollow.bindLikeButton(settlementResult.info?.playerId,settlementResult.friendStatus)
            binding.btnFollow.setOnClickListener {
                handleFriendClick(settlementResult)
            }
            // A missing playerResult or reward is treated as 0. For example, reward 3 shows
            // clCoins with the text 3, and null or 0 hides it.
            if ((settlementResult.playerResult?.reward ?: 0) > 0){
                binding.clCoins.setVisible()
                binding.tvCoinsCount.text = settlementResult.playerResult?.reward?.toString() ?: ""
            }else{
                binding.clCoins.setGone()
            }
            // The trophy group is hidden no matter what the result holds.
            binding.clTrophy.setGone()
            // The score is converted to a string and placed into the common_point_value resource
            // text.
            binding.tvPoint.text = ResourceUtils.getString(R.string.common_point_value,settlementResult.result.score.toString())
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): SettlementViewHolder {
        return SettlementViewHolder(DominoGameResult1Binding.inflate(inflater, parent, false))
    }

    override fun bind(holder: SettlementViewHolder, item: RankOneResult) {
        holder.bindResult(item)
    }
}
