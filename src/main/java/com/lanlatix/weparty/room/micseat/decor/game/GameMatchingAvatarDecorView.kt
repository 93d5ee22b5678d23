/*
 * Draws the seat's avatar as a square view of baseSize, centred across the top of the seat layout,
 * and serves it through the avatar, visibility and speaking contracts. setAvatarUrl and setLocked
 * both write through withView. An empty url shows the common default avatar. A non-empty url loads
 * remotely with that avatar as the progress image. Locking swaps in the lock icon, and unlocking
 * restores the seat's own defaultImageRes.
 */
package com.lanlatix.weparty.room.micseat.decor.game

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.lanlatix.weparty.commonui.imageview.AvatarView
import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.room.micseat.DecorDynamicLayers
import com.lanlatix.weparty.room.micseat.decor.AvatarDecorCallback
import com.lanlatix.weparty.room.micseat.decor.BaseSpeakingDecorView
import com.lanlatix.weparty.room.micseat.decor.VisibilityCallback

class GameMatchingAvatarDecorView(
    dynamicLayers: DecorDynamicLayers,
    private val defaultImageRes: Int
) : BaseSpeakingDecorView<AvatarView>(
    R.id.id_mic_seat_avatar_decor,
    dynamicLayers,
), AvatarDecorCallback, VisibilityCallback {

    /** Always shows: the seat's avatar or its default image. */
    override fun isSpeaking(): Boolean = true

    override fun createLayoutParams(): ConstraintLayout.LayoutParams {
        return ConstraintLayout.LayoutParams(baseSize, baseSize).apply {
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            // Pushes the avatar down by a quarter of baseSize scaled by rippleRatio; for example,
            // a baseSize of 100 and a rippleRatio of 1.2 give a 30 px margin.
            topMargin = (baseSize * 0.25f * rippleRatio).toInt()
        }
    }

    override fun createView(context: Context): AvatarView {
        return AvatarView(context).apply {
            setDefaultImageResId(defaultImageRes)
            // Used when a remote load fails, separate from defaultImageRes, which is the seat's
            // idle image.
            setFailureImage(com.lanlatix.weparty.R.drawable.common_default_avatar_ic)
        }
    }

    override fun getAvatarView(): View? = view

    override fun setAvatarUrl(url: String) {
        // An empty url skips loading and sets the default avatar as the actual image.
        if (url.isEmpty()) {
            withView { view ->
                view.setActualImageResource(com.lanlatix.weparty.R.drawable.common_default_avatar_ic)
            }
        } else {
            withView { view ->
                view.setProgressBarImage(com.lanlatix.weparty.R.drawable.common_default_avatar_ic)
                view.setImageUrl(url)
            }
        }
    }

    override fun setLocked(lock: Boolean) {
        withView { view ->
            view.setProgressBarImage(null)
            if (lock) {
                view.setImageResource(R.drawable.room_micseat_seat_lock_ic)
            } else {
                view.setActualImageResource(defaultImageRes)
            }
        }
    }
}
