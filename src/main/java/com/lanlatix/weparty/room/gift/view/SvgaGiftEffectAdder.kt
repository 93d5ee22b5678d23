/*
 * Adds a gift's main SVGA animation to an EffectView, loaded from the gift's resource URL with
 * dynamic content built from fetchEntity. Its mute setting follows the microphone state, and
 * SvgaGiftEdgeFlashListener drives the edge flash while it plays.
 */
package com.lanlatix.weparty.room.gift.view

import android.widget.ImageView
import app.gift.notify.SendGiftNotify
import svga.SVGAEffectEntity as SvgaEffectEntity
import com.lanlatix.frame.effect.svga.data.PathType
import com.lanlatix.frame.effect.view.EffectView
import com.lanlatix.weparty.module.gift.data.buildSvgaDynamicEntity
import com.lanlatix.weparty.module.gift.data.GiftDynamicEntity

internal class SvgaGiftEffectAdder(
    private val sendGiftNotify: SendGiftNotify,
    private val fetchEntity: List<GiftDynamicEntity>,
    private val roomGiftComp: RoomGiftComp
) : (EffectView) -> Unit {
    override fun invoke(view: EffectView) {
        val url = sendGiftNotify.giftInfo.resourceUrl
        val pathType = PathType.URL
        val entity = buildSvgaDynamicEntity(fetchEntity)
        // This is read once here, so toggling the mic after this call does not change this
        // effect's mute setting.
        val isMuted = roomGiftComp.deviceViewModel.isMicMuted
        val scaleType = ImageView.ScaleType.CENTER_CROP
        val listener = SvgaGiftEdgeFlashListener(roomGiftComp, sendGiftNotify)


        // CENTER_CROP scales the animation to fill the view, cropping any overflow; timeoutMS of
        // 15000 is 15 seconds.
        view.addEffect(SvgaEffectEntity(
            path = url,
            pathType = pathType,
            dynamicEntity = entity,
            scaleType = scaleType,
            mute = isMuted,
            playListener = listener,
            timeoutMS = 15000
        ))
    }
}
