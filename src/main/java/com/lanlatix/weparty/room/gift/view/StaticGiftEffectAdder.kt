/*
 * Adds a StaticGiftEffect for a sent gift to a StaticGiftEffectLayout, passing the whole gift
 * info, an 80dp size converted to pixels, the sender and receiver ids, and a target provider
 * created from roomGiftComp on each invocation.
 */
package com.lanlatix.weparty.room.gift.view

import app.gift.notify.SendGiftNotify
import com.lanlatix.weparty.room.gift.widget.StaticGiftEffect
import com.lanlatix.weparty.room.gift.widget.StaticGiftEffectLayout
import com.qmuiteam.qmui.util.QMUIDisplayHelper

internal class StaticGiftEffectAdder(
    private val sendGiftNotify: SendGiftNotify,
    private val roomGiftComp: RoomGiftComp
) : (StaticGiftEffectLayout) -> Unit {
    override fun invoke(view: StaticGiftEffectLayout) {
        view.addEffect(
            StaticGiftEffect(
                sendGiftNotify.giftInfo,
                QMUIDisplayHelper.dpToPx(80),
                sendGiftNotify.fromUid,
                sendGiftNotify.toUidSet,
                roomGiftComp.GiftTargetProvider()
            )
        )
    }
}
