/*
 * Loads a gift's edge-flash animation into an EdgeFlashEffectView, stretched with FIT_XY and
 * looped giftInfo.round times, for GiftIconEdgeFlashListener.
 */
package com.lanlatix.weparty.room.gift.view

import android.widget.ImageView
import app.gift.notify.SendGiftNotify
import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.room.widget.EdgeFlashEffectView
import com.opensource.svgaplayer.WenextSvgaView

internal class GiftIconEdgeFlashLoader(
    private val sendGiftNotify: SendGiftNotify,
    private val roomGiftComp: RoomGiftComp
) : (EdgeFlashEffectView) -> Unit {
    override fun invoke(view: EdgeFlashEffectView) {
        view.setEffectUrl(
            url = sendGiftNotify.giftInfo.flashUrl,
            loopCount = sendGiftNotify.giftInfo.round,
            scaleType = ImageView.ScaleType.FIT_XY,

        )
        // Sound follows the microphone state: a muted mic gives volume 0, otherwise 1; if the SVGA
        // child view is absent, the volume is left unchanged.
        view.findViewById<WenextSvgaView>(R.id.id_edge_flash_effect_view_svga)?.volume = if (roomGiftComp.deviceViewModel.isMicMuted) 0f else 1f
    }
}
