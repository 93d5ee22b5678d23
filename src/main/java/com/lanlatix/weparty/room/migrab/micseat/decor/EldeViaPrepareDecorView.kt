/*
 * Shows a prepare marker above the seat avatar only while the seat status is PREPARE, and detaches
 * it for every other status. createView builds an EldeViaPrepareView and createLayoutParams sizes
 * it from baseSize and centers it horizontally on the avatar.
 */
package com.lanlatix.weparty.room.migrab.micseat.decor

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.room.micseat.DecorDynamicLayers
import com.lanlatix.weparty.room.micseat.decor.BaseSpeakingDecorView

class EldeViaPrepareDecorView(dynamicLayers: DecorDynamicLayers) :
    BaseSpeakingDecorView<EldeViaPrepareView>(
        R.id.id_mic_seat_mic_grab_prepare,
        dynamicLayers
    ), GrabSeatStatusListener {

    override fun onSeatStatusChanged(status: EldeViaSeatStatus) {
        when (status) {
            EldeViaSeatStatus.PREPARE -> show()
            else -> detach()
        }
    }

    override fun createView(context: Context): EldeViaPrepareView {
        return EldeViaPrepareView(context)
    }

    /**
     * Both sizes come from baseSize and are truncated to whole pixels: with baseSize 100 the view
     * is 70 wide and 35 high.
     */
    override fun createLayoutParams(): ConstraintLayout.LayoutParams {
        return ConstraintLayout.LayoutParams(
            (baseSize * 0.7f).toInt(),
            (baseSize * 0.35f).toInt()
        ).apply {
            startToStart = R.id.id_mic_seat_avatar_decor
            endToEnd = R.id.id_mic_seat_avatar_decor
            bottomToTop = R.id.id_mic_seat_avatar_decor
            bottomToBottom = R.id.id_mic_seat_avatar_decor
        }
    }
}
