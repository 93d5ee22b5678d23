/*
 * Binds each RankFourResult into a GameResultBinding row. onCreateViewHolder inflates the row, and
 * bind hands the item to the holder's bindResult, which fills in the avatar, name, follow button,
 * coin reward and points. Taps on the avatar and follow button go to the PlayerActionListener
 * given to the constructor, so one listener serves every row.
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
import com.lanlatix.weparty.domino.data.RankFourResult
import domino.result.binding.GameResultBinding

class RankingAdapter(val listener: PlayerActionListener) : MultiTypeBinder<RankFourResult, RankingAdapter.RankingViewHolder>() {

    /**
     * An inner class, so the click handlers can reach the adapter's listener.
     */
    inner class RankingViewHolder(binding: GameResultBinding) : BaseViewHolder<GameResultBinding>(binding) {

        private fun handleAvatarClick(rankFourResult: RankFourResult) {
            // When info is null there is no player id, so the tap is ignored.
            rankFourResult.info?.let { listener.onAvatarClick(it.playerId) }
        }

        private fun handleFriendClick(rankFourResult: RankFourResult) {
            rankFourResult.info?.let { listener.onFriendClick(it.playerId) }
        }

        @SuppressLint("SetTextI18n")
        fun bindResult(rankFourResult: RankFourResult) {
            binding.avatarView.setImageUrl(rankFourResult.info?.avatarUrl)
            binding.nameText.text = rankFourResult.info?.playerName
            // The lambda captures the item bound now. Rebinding a recycled row replaces it, so a
            // tap reports the item that was bound last.
            binding.avatarView.setOnClickListener {
                handleAvatarClick(rankFourResult)
            }
            binding.followButton.bindLikeButton(rankFourResult.info?.playerId,rankFourResult.friendStatus)
            binding.followButton.setOnClickListener {
                handleFriendClick(rankFourResult)
            }
            // A null playerResult or reward counts as 0. A reward of 5 shows the coin layout with
            // the text 5, while 0, a negative value or null hides it.
            if ((rankFourResult.playerResult?.reward ?: 0) > 0){
                binding.coinsLayout.setVisible()
                binding.coinsCountText.text = rankFourResult.playerResult?.reward?.toString() ?: ""
            }else{
                binding.coinsLayout.setGone()
            }
            // The trophy layout is hidden on every row this adapter binds.
            binding.trophyLayout.setGone()
            // The non-null result score is passed as a string argument to the common_point_value
            // resource.
            binding.pointText.text = ResourceUtils.getString(R.string.common_point_value,rankFourResult.result.score.toString())
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RankingViewHolder {
        return RankingViewHolder(GameResultBinding.inflate(inflater, parent, false))
    }

    override fun bind(holder: RankingViewHolder, item: RankFourResult) {
        holder.bindResult(item)
    }
}
