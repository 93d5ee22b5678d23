package com.lanlatix.weparty.room.gift.widget

import com.lanlatix.weparty.module.gift.data.GiftInfo

/**
 * A combo gift without an animation, as [StaticGiftEffectLayout] plays it: [giftInfo]'s icon of
 * [size] px flies from the sender [fromUid] to each receiver of [toUidSet], at the seats that
 * [targetProvider] finds.
 */
class StaticGiftEffect(
    val giftInfo: GiftInfo,
    val size: Int,
    val fromUid: Long,
    val toUidSet: Set<Long>,
    val targetProvider: IGiftTargetProvider,
)
