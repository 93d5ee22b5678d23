/*
 * Places a 20 dp remove button on the avatar decor's top-end corner; the button starts hidden, and
 * its state follows game matching. While matching, each call shows it and binds a click that
 * passes the micIndex from that call to the listener. When matching ends and the button is
 * visible, the click is cleared and the decor is detached.
 */
package com.lanlatix.weparty.room.micseat.decor.game

import android.content.Context
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.room.micseat.DecorDynamicLayers
import com.lanlatix.weparty.room.micseat.decor.BaseSpeakingDecorView
import app.ui.utils.dpToPx
import app.ui.utils.setGone

class GameMatchingRemoveUserDecorView(
    dynamicLayers: DecorDynamicLayers,
    val listener: MicIndexListener
) : BaseSpeakingDecorView<AppCompatImageView>(
    R.id.id_mic_seat_game_remove_user_decor,
    dynamicLayers,
), GameDecorListener {

    override fun createLayoutParams(): ConstraintLayout.LayoutParams {
        return ConstraintLayout.LayoutParams(dpToPx(20), dpToPx(20)).apply {
            endToEnd = R.id.id_mic_seat_avatar_decor
            topToTop = R.id.id_mic_seat_avatar_decor
        }
    }

    override fun createView(context: Context): AppCompatImageView {
        return AppCompatImageView(context).apply {
            setImageResource(R.drawable.room_game_remove_btn)
            setGone(this)
        }
    }

    override fun onGameStateChanged(isMatching: Boolean, micIndex: Int?) {
        if (isMatching) {
            show()
            withView { view ->
                view.setOnClickListener {
                    // micIndex may be null and is passed on unchanged; a later matching call
                    // rebinds the click with its new index.
                    listener.onMicIndexChanged(micIndex)
                }
            }
        } else if (isVisible()) {
            view?.setOnClickListener(null)
            detach()
        }
    }
}
