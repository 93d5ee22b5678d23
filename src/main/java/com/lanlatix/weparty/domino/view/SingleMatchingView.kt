/*
 * Shows one domino matching slot, either as a player with avatar and name or as a placeholder with
 * a spinning radar. updatePlayer picks bindPlayer or showMatching by whether the player info is
 * empty. showMatching forgets the player and, for MATCH only, starts the radar and drops the
 * avatar click. Avatar clicks pass the player id to l when it is set.
 */
package com.lanlatix.weparty.domino.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.constraintlayout.widget.ConstraintLayout
import domino.result.binding.DominoSingleMatchingBinding
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.R
import com.lanlatix.weparty.zalvovo.data.GamePlayerInfo
import com.lanlatix.weparty.module.weldadex.domino.data.DominoGameType
import app.room.service.RoomServiceWrapper
import app.ui.utils.setGone
import app.ui.utils.setVisible

class SingleMatchingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = DominoSingleMatchingBinding.inflate(LayoutInflater.from(context), this)
    private var playerInfo: GamePlayerInfo? = null

    /**
     * Avatar clicks go to its onAvatarClick; while it is null, clicks do nothing.
     */
    var l: RoomServiceWrapper? = null

    val avatarView: View
        get() = binding.avatar

    fun bindPlayer(type: DominoGameType, info: GamePlayerInfo) {
        playerInfo = info
        binding.avatar.setImageUrl(info.avatarUrl)
        binding.avatar.setOnClickListener { onAvatarClicked(info) }
        // Stops the endless rotation that showMatching may have started, before the radar is
        // hidden.
        binding.radarImage.clearAnimation()
        binding.radarImage.setGone()

        binding.statusDescText.setTextColor(ResourceUtils.getColor(R.color.color_FFFEFFDF))
        binding.statusDescText.text = info.playerName
        binding.avatarFrameImage.setVisible()
        binding.avatarFrame.setGone()
    }

    fun updatePlayer(gameType: DominoGameType, player: GamePlayerInfo) {
        // Empty player info means the slot is still waiting, so the matching state is shown
        // instead.
        if (player.isEmpty()) {
            showMatching(gameType)
        } else {
            bindPlayer(gameType, player)
        }
    }

    /**
     * For types other than MATCH only playerInfo and the two frame views change; the radar, avatar
     * and text keep their previous state.
     */
    fun showMatching(type: DominoGameType) {
        playerInfo = null
        binding.avatarFrame.setGone()
        binding.avatarFrameImage.setVisible()
        when (type) {
            DominoGameType.MATCH -> {
                binding.radarImage.setVisible()
                // Cancels the rotation from an earlier call so the new one replaces it rather than
                // running alongside it.
                binding.radarImage.clearAnimation()

                // Pivots at half the view's width and height, so the radar turns around its
                // centre: one full turn per 1000 ms, at constant speed, restarting without end.
                val animation: Animation = RotateAnimation(
                    0f, 360f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f
                )
                animation.duration = 1000L
                animation.repeatMode = Animation.RESTART;
                animation.repeatCount = Animation.INFINITE;
                animation.interpolator = LinearInterpolator()
                animation.start()
                binding.radarImage.animation = animation

                binding.avatar.setOnClickListener(null)
                binding.avatar.setActualImageResource(com.lanlatix.weparty.weldadex.domino.R.drawable.domino_match_player_unknown_ic)

                binding.statusDescText.setTextColor(ResourceUtils.getColor(R.color.color_FFFEFFDF))
                binding.statusDescText.text = ResourceUtils.getString(R.string.common_matching)
            }
            else -> {}
        }
    }

    private fun onAvatarClicked(player: GamePlayerInfo) {
        l?.onAvatarClick(player.playerId)
    }
}
