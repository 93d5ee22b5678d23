/*
 * Shows an emotion's icon over the seat's avatar. Each playEmotion loads the icon and restarts a
 * SHOW_MILLIS timer, and when the timer ends the decor is detached.
 */
package com.lanlatix.weparty.room.micseat.decor

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import app.emotion.data.SendEmotionNotify
import com.lanlatix.frame.image.view.NetworkImageView
import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.room.micseat.DecorDynamicLayers

/**
 * 麦位表情: the emotion the one on the seat sent shows over his avatar for a while.
 */
class EmotionDecorView(
    dynamicLayers: DecorDynamicLayers
) : BaseSpeakingDecorView<NetworkImageView>(
    R.id.id_mic_seat_emotion,
    dynamicLayers
), EmotionPlayer {

    /**
     * A single Runnable instance lets removeCallbacks cancel the pending hide before a new one is
     * posted.
     */
    private val hide = Runnable { detach() }

    override fun createView(context: Context): NetworkImageView = NetworkImageView(context)

    /**
     * The emotion takes the seat's baseSize and is centred on the avatar by all four constraints.
     */
    override fun createLayoutParams(): ConstraintLayout.LayoutParams =
        ConstraintLayout.LayoutParams(baseSize, baseSize).apply {
            val avatarId = R.id.id_mic_seat_avatar_decor
            startToStart = avatarId
            endToEnd = avatarId
            topToTop = avatarId
            bottomToBottom = avatarId
        }

    override fun playEmotion(notify: SendEmotionNotify, weather: Boolean) {
        // An emotion with no icon URL changes nothing, so an emotion already shown keeps its own
        // timer.
        val url = notify.emotionInfo.iconUrl ?: return
        show()
        withView {
            it.setImageUrl(url)
            // A new emotion restarts the timer. For example, emotions at 0 s and 2 s keep the view
            // up until 5 s.
            it.removeCallbacks(hide)
            it.postDelayed(hide, SHOW_MILLIS)
        }
    }

    companion object {
        private const val SHOW_MILLIS = 3_000L
    }
}
