/*
 * Shows one drawable as a full-width cloak image pinned near the top of the seat layout. Its
 * offset from the top is scaled by baseSize and rippleRatio.
 */
package com.lanlatix.weparty.room.micseat.decor.game

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.room.micseat.DecorDynamicLayers
import com.lanlatix.weparty.room.micseat.decor.BaseSpeakingDecorView
import com.lanlatix.weparty.room.micseat.decor.DecorCallback
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.PARENT_ID

/**
 * 披风的装饰
 */
class GameCloakDecorView(
    dynamicLayers: DecorDynamicLayers,
    @DrawableRes private val cloakRes: Int
) : BaseSpeakingDecorView<AppCompatImageView>(R.id.id_mic_seat_game_cloak_decor, dynamicLayers),
    DecorCallback {

    private val visible = true

    override fun createLayoutParams(): ConstraintLayout.LayoutParams {
        // The image takes the full parent width with wrap-content height. Only start, end and top
        // are constrained, so it is centered horizontally and hangs down from the top.
        return ConstraintLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
            startToStart = PARENT_ID
            endToEnd = PARENT_ID
            topToTop = PARENT_ID
            // The margin is computed as a Double and then truncated. A baseSize of 100 and a
            // rippleRatio of 1.2 give 12.0, so the margin is 12 px.
            topMargin = (baseSize * 0.1 * rippleRatio).toInt()
        }
    }

    override fun createView(context: Context): AppCompatImageView {
        return AppCompatImageView(context).apply {
            setImageResource(cloakRes)
        }
    }

    /**
     * This is always true, since visible never changes.
     */
    override fun isSpeaking(): Boolean = visible
}
