/*
 * Draws the gold MVP halo as a plain view with a ring background. haloLayoutParams sizes it and
 * centres it on the avatar. It is detached while the seat's user is not the MVP and shown again
 * when he is.
 */
package com.lanlatix.weparty.room.micseat.decor.pk

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.room.micseat.DecorDynamicLayers
import com.lanlatix.weparty.room.micseat.decor.BaseSpeakingDecorView

/** MVP 光环: a gold ring around the PK's MVP. */
class PKMVPHaloDecorView(
    dynamicLayers: DecorDynamicLayers
) : BaseSpeakingDecorView<View>(
    R.id.id_mic_seat_pk_mvp_halo_decor,
    dynamicLayers
), PKMvpDecor {

    override fun createView(context: Context): View = View(context)

    override fun createLayoutParams(): ConstraintLayout.LayoutParams = haloLayoutParams(baseSize)

    override fun updateHaloMvpState(isMvp: Boolean) {
        if (!isMvp) {
            detach()
            return
        }
        show()
        // The ring is rebuilt on each MVP update. Its stroke is a 20th of baseSize but at least 2,
        // so a baseSize of 60 gives a stroke of 3.
        withView { it.background = ring(0xFFFFC83D.toInt(), baseSize) }
    }
}
