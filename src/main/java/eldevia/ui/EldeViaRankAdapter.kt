/*
 * Binds each LevelConfig to one ranking row showing rank, avatar, name, follow icon, grab count,
 * success ratio and level icon. Avatar and follow taps pass the player id to the
 * RankActionListener given at construction. The binder itself only adds a toast after an unfollow
 * tap. Every text, visibility and click handler is set again on each bind, so a recycled holder
 * keeps nothing from its previous item.
 */
package eldevia.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.level.log.ToastHelper
import app.ui.utils.setInvisible
import app.ui.utils.setVisible
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.eldevia.data.EldeViaResultLevel
import databinding.MicGrabRankItemBinding
import level.LevelIcons

internal class EldeViaRankAdapter(private val listener: RankActionListener) : MultiTypeBinder<LevelConfig, BaseViewHolder<MicGrabRankItemBinding>>() {

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: BaseViewHolder<MicGrabRankItemBinding>, item: LevelConfig) {
        // A rank of zero or below shows "-", rank 1 shows "1" with the winner badge, and any other
        // rank shows only its number, so rank 3 gives "3" with no badge.
        when {
            item.info.rank <= 0 -> {
                holder.binding.rankText.text = "-"
                holder.binding.ivWinner.setInvisible()
            }
            item.info.rank == 1 -> {
                holder.binding.rankText.text = item.info.rank.toString()
                holder.binding.ivWinner.setVisible()
            }
            else -> {
                holder.binding.rankText.text = item.info.rank.toString()
                holder.binding.ivWinner.setInvisible()
            }
        }
        holder.binding.ivAvatar.setImageUrl(item.info.playerUrl)
        holder.binding.ivAvatar.setOnClickListener {
            listener.onAvatarClick(item.info.playerId)
        }
        holder.binding.tvName.text = item.info.playerName
        val followed = item.followed
        // followed is a nullable Boolean; null hides the icon and also clears its listener, so a
        // recycled row cannot fire the previous item's callback.
        when {
            followed == null -> {
                holder.binding.ivFollow.setInvisible()
                holder.binding.ivFollow.setOnClickListener(null)
            }
            followed -> {
                holder.binding.ivFollow.setVisible()
                holder.binding.ivFollow.setImageResource(com.lanlatix.weparty.eldevia.R.drawable.mic_grab_followed_ic)
                holder.binding.ivFollow.setOnClickListener {
                    // false asks the listener to unfollow this player.
                    listener.onFollowClick(item.info.playerId, false)
                    // The toast appears right after the callback returns and does not wait on any
                    // result from it.
                    onUnfollowClick(it)
                }
            }
            followed.not() -> {
                holder.binding.ivFollow.setVisible()
                holder.binding.ivFollow.setImageResource(com.lanlatix.weparty.eldevia.R.drawable.mic_grab_follow_ic)
                holder.binding.ivFollow.setOnClickListener {
                    listener.onFollowClick(item.info.playerId, true)
                }
            }
        }
        holder.binding.tvGrabCount.text = item.info.grabSuccessNum.toString()
        // With no successful grabs the ratio shows "--"; otherwise a ratio of 75 is shown as
        // "75%".
        if (item.info.grabSuccessNum > 0) {
            holder.binding.tvSuccessRatio.text = item.info.singSuccessRatio.toString() + "%"
        } else {
            holder.binding.tvSuccessRatio.text = "--"
        }
        // fromLevel converts the raw level before LevelIcons picks the drawable.
        holder.binding.ivLevel.setImageResource(LevelIcons.iconRes(EldeViaResultLevel.fromLevel(item.info.level)))
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder<MicGrabRankItemBinding> {
        return BaseViewHolder(MicGrabRankItemBinding.inflate(inflater, parent, false))
    }

    private fun onUnfollowClick(itemView: View) {
        ToastHelper.showToastRes(R.string.common_unfollow)
    }
}
