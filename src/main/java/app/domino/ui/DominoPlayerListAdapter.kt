/*
 * Shows each Rank2Result as a row of a multi-type list. onCreateViewHolder inflates the row, and
 * onBindViewHolder passes the item to the holder's bind. bind fills in the avatar, name, follow
 * state, coin reward and points. The avatar and follow buttons send the player id to the adapter's
 * PlayerActionListener, and send nothing when the item has no playerInfo.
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
import com.lanlatix.weparty.domino.data.Rank2Result
import domino.result.binding.DominoGameResultBinding

class DominoPlayerListAdapter(val listener: PlayerActionListener) :
    MultiTypeBinder<Rank2Result, DominoPlayerListAdapter.PlayerListViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): PlayerListViewHolder {
        // With false, the inflated view is not added to parent, and parent is used only to build
        // its layout params.
        val itemBinding = DominoGameResultBinding.inflate(inflater, parent, false)
        return PlayerListViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: PlayerListViewHolder, item: Rank2Result) {
        holder.bind(item)
    }

    inner class PlayerListViewHolder(binding: DominoGameResultBinding) : BaseViewHolder<DominoGameResultBinding>(binding) {
        private fun onAvatarClicked(item: Rank2Result, adapter: DominoPlayerListAdapter, view: View) {
            // A null playerInfo or playerId ends the handler early, so onAvatarClick is never
            // called with a missing id.
            val playerId = item.playerInfo?.playerId ?: return
            adapter.listener.onAvatarClick(playerId)
        }

        private fun onFriendClicked(item: Rank2Result, adapter: DominoPlayerListAdapter, view: View) {
            val playerId = item.playerInfo?.playerId ?: return
            adapter.listener.onFriendClick(playerId)
        }

        @SuppressLint("SetTextI18n")
        fun bind(item: Rank2Result) {
            binding.avatarView.setImageUrl(item.playerInfo?.avatarUrl)
            binding.nameText.text = item.playerInfo?.playerName

            val adapter = this@DominoPlayerListAdapter

            // The lambda captures this item, and every bind replaces it, so reused holders always
            // report the row's current player.
            binding.avatarView.setOnClickListener { onAvatarClicked(item, adapter, it) }

            binding.followButton.bindLikeButton(item.playerInfo?.playerId, item.friendStatus)
            binding.followButton.setOnClickListener { onFriendClicked(item, adapter, it) }

            // The coins section appears only for a positive reward: 30 shows "30", while 0 or a
            // missing playerResult hides it.
            if ((item.playerResult?.reward ?: 0) > 0) {
                setVisible(binding.coinsLayout)
                binding.coinsCountText.text = item.playerResult?.reward?.toString() ?: ""
            } else {
                setGone(binding.coinsLayout)
            }
            // The trophy section is hidden on every row.
            setGone(binding.trophyLayout)

            // The score is turned into a string and passed to the common_point_value resource for
            // display.
            binding.pointText.text = ResourceUtils.getString(R.string.common_point_value, item.result.score.toString())
        }
    }
}
