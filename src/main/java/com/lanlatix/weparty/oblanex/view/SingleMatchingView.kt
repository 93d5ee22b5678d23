/*
 * A player slot that shows either a bound player or a waiting placeholder. updatePlayer picks the
 * path: an empty player goes to showMatching, anything else goes to bindPlayer. bindPlayer stops
 * and hides the radar, shows the avatar and name, and routes avatar clicks to l with the player's
 * id. showMatching forgets the player and toggles the frames. Only for OblanexGameType.MATCH does
 * it spin the radar, clear the avatar click, show the unknown-player image and the waiting text.
 */
package com.lanlatix.weparty.oblanex.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.utils.setGone
import app.ui.utils.setVisible
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.R
import com.lanlatix.weparty.zalvovo.data.GamePlayerInfo
import com.lanlatix.weparty.module.weldadex.oblanex.data.OblanexGameType
import oblanex.view.SingleMatchingBinding
import listener.AvatarClickListener as SingleMatchingListener

class SingleMatchingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = SingleMatchingBinding.inflate(LayoutInflater.from(context), this)

    val avatarView: View
        get() = binding.ivAvatar

    private var player: GamePlayerInfo? = null

    /**
     * Read at click time, so it can be set before or after binding.
     */
    var l: SingleMatchingListener? = null

    fun bindPlayer(type: OblanexGameType, player: GamePlayerInfo) {
        this.player = player

        binding.ivAvatar.setImageUrl(player.avatarUrl)
        // The lambda captures this call's player, so a later bind replaces it with the new id.
        binding.ivAvatar.setOnClickListener {
            l?.onAvatarClick(player.playerId)
        }

        // Cancels the endless rotation started by showMatching before hiding the radar.
        binding.ivRadar.clearAnimation()
        binding.ivRadar.setGone()

        binding.tvName.setTextColor(ResourceUtils.getColor(R.color.white))
        binding.tvName.text = player.playerName
        binding.ivAvatarFrame.setVisible()
        binding.avatarFrame.setGone()
    }

    fun updatePlayer(gameType: OblanexGameType, player: GamePlayerInfo) {
        if (player.isEmpty()) {
            showMatching(gameType)
        } else {
            bindPlayer(gameType, player)
        }
    }

    fun showMatching(gameType: OblanexGameType) {
        player = null
        binding.avatarFrame.setGone()
        binding.ivAvatarFrame.setVisible()
        // For other game types, the avatar, name and click listener keep whatever the previous
        // bind set.
        if (gameType == OblanexGameType.MATCH) {
            binding.ivRadar.setVisible()
            // Drops any running rotation, so a repeated call restarts from 0 degrees.
            binding.ivRadar.clearAnimation()
            binding.ivRadar.apply {
                // A full turn about the view's centre, 1000 ms per turn, repeated forever at
                // constant speed.
                animation = RotateAnimation(
                    0f,
                    360f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f,
                ).apply {
                    duration = 1000
                    repeatMode = Animation.RESTART
                    repeatCount = Animation.INFINITE
                    interpolator = LinearInterpolator()
                }.also { it.start() }
            }

            // Stops the placeholder from reporting the previously bound player's id.
            binding.ivAvatar.setOnClickListener(null)
            binding.ivAvatar.setActualImageResource(com.lanlatix.weparty.weldadex.oblanex.R.drawable.oblanex_match_player_unknown_ic)

            binding.tvName.setTextColor(ResourceUtils.getColor(R.color.color_80FFFFFF))
            binding.tvName.text = ResourceUtils.getString(R.string.common_waiting)
        }
    }
}
