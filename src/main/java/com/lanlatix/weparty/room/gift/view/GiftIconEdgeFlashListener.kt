/*
 * Shows and clears the room's edge-flash overlay as a gift icon effect starts and finishes
 * playing. Only onPlayStart and onComplete are written here; every other PlayerListener call goes
 * to a reflection proxy whose handler does nothing. Both callbacks return at once while
 * roomGiftComp reports gifts disabled.
 */
package com.lanlatix.weparty.room.gift.view

import app.gift.notify.SendGiftNotify
import app.player.PlayerListener
import java.lang.reflect.Proxy

internal class GiftIconEdgeFlashListener(
    private val roomGiftComp: RoomGiftComp,
    private val sendGiftNotify: SendGiftNotify
) : PlayerListener by Proxy.newProxyInstance(
        PlayerListener::class.java.classLoader,
        arrayOf(PlayerListener::class.java),
        NoOpPlayListenerHandler
    ) as PlayerListener {
    override fun onPlayStart() {
        if (!roomGiftComp.isGiftEnabled()) {
            return
        }

        val flashUrl = sendGiftNotify.giftInfo.flashUrl

        if (flashUrl.isNotEmpty()) {
            // The earlier effect is released before the loader sets the new URL on the same view.
            roomGiftComp.edgeFlashEffectView.withView { it.releaseEffect() }
            roomGiftComp.edgeFlashEffectView.withView(GiftIconEdgeFlashLoader(sendGiftNotify, roomGiftComp))
        } else {
            roomGiftComp.edgeFlashEffectView.hide()
        }
    }

    override fun onComplete() {
        if (!roomGiftComp.isGiftEnabled()) {
            return
        }

        roomGiftComp.edgeFlashEffectView.withView(GiftIconEdgeFlashReset)
        roomGiftComp.edgeFlashEffectView.hide()
    }
}
