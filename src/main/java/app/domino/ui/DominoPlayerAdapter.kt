/*
 * Shows one RankThreeResult per row of a multi-type list. onCreateViewHolder inflates the row
 * layout, and onBindViewHolder hands the item to the holder's bind. bind fills in the avatar,
 * name, follow button, coin reward and score. Taps on the avatar and the follow button pass the
 * player id to the adapter's PlayerActionListener.
 */
package app.domino.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.game.bindLikeButton
import app.ui.utils.setGone
import app.ui.utils.setVisible
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.domino.data.RankThreeResult
import domino.result.binding.DominoGameResult3Binding

class DominoPlayerAdapter(val listener: PlayerActionListener) :
    MultiTypeBinder<RankThreeResult, DominoPlayerAdapter.PlayerViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): PlayerViewHolder {
        // Passing false leaves the new view unattached, and parent only provides its layout
        // params.
        val itemBinding = DominoGameResult3Binding.inflate(inflater, parent, false)
        return PlayerViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: PlayerViewHolder, item: RankThreeResult) {
        holder.bind(item)
    }

    inner class PlayerViewHolder(binding: DominoGameResult3Binding) : BaseViewHolder<DominoGameResult3Binding>(binding) {
        private fun onAvatarClicked(item: RankThreeResult, adapter: DominoPlayerAdapter, view: View) {
            // If info or its playerId is null, this returns without calling the listener, so the
            // tap does nothing.
            val playerId = item.info?.playerId ?: return
            adapter.listener.onAvatarClick(playerId)
        }

        private fun onFriendClicked(item: RankThreeResult, adapter: DominoPlayerAdapter, view: View) {
            val playerId = item.info?.playerId ?: return
            adapter.listener.onFriendClick(playerId)
        }

        @SuppressLint("SetTextI18n")
        fun bind(item: RankThreeResult) {
            binding.vAvatar.setImageUrl(item.info?.avatarUrl)
            binding.tvName.text = item.info?.playerName

            val adapter = this@DominoPlayerAdapter

            // Each bind sets the listeners again, so a recycled holder reports the item it shows
            // now and not an earlier one.
            binding.vAvatar.setOnClickListener { onAvatarClicked(item, adapter, it) }

            binding.btnFollow.bindLikeButton(item.info?.playerId, item.friendStatus)
            binding.btnFollow.setOnClickListener { onFriendClicked(item, adapter, it) }

            // A null playerResult or reward counts as 0. A reward of 50 shows the coins block with
            // "50", while 0 or null hides it.
            if ((item.playerResult?.reward ?: 0) > 0) {
                setVisible(binding.clCoins)
                binding.tvCoinsCount.text = item.playerResult?.reward?.toString() ?: ""
            } else {
                setGone(binding.clCoins)
            }
            // The trophy block is hidden for every item, whatever its result.
            setGone(binding.clTrophy)

            // The score is turned into text and put into the common_point_value string resource.
            binding.tvPoint.text = ResourceUtils.getString(R.string.common_point_value, item.result.score.toString())
        }
    }
}
