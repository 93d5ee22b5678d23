/*
 * Builds a GiftIconEffect for a sent gift and adds it to an EffectView, sized at 80dp converted to
 * pixels. The effect gets the sender and receiver ids, lookups from uid to target view in
 * roomGiftComp, the host view's screen and window positions, and an edge-flash listener tied to
 * its playback.
 */
package com.lanlatix.weparty.room.gift.view

import app.gift.notify.SendGiftNotify
import com.lanlatix.frame.effect.view.EffectView
import com.lanlatix.weparty.module.gift.effect.GiftIconEffect
import com.qmuiteam.qmui.util.QMUIDisplayHelper

internal class GiftIconEffectAdder(
    private val sendGiftNotify: SendGiftNotify,
    private val roomGiftComp: RoomGiftComp
) : (EffectView) -> Unit {
    override fun invoke(view: EffectView) {
        view.addEffect(
            GiftIconEffect(
                sendGiftNotify.giftInfo.iconUrl,
                QMUIDisplayHelper.dpToPx(80),
                sendGiftNotify.fromUid,
                sendGiftNotify.toUidSet,
                GiftTargetViewLookup(roomGiftComp),
                GiftTargetViewsLookup(roomGiftComp),
                EffectViewScreenLocation(view),
                EffectViewWindowLocation(view),
                playListener = GiftIconEdgeFlashListener(roomGiftComp, sendGiftNotify)
            )
        )
    }
}
