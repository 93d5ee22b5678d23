/*
 * Immutable data for one gift banner: the gift icon and count, the sender and the receiver, plus
 * an optional gift or backpack notification.
 */
package com.lanlatix.weparty.module.gift.effect

import app.gift.notify.BackpackItemNotify
import app.gift.notify.SendGiftNotify
import com.lanlatix.weparty.module.profile.data.UserInfo

internal data class SendGiftNotice(
    val giftIcon: String,
    val giftCount: Int,
    val fromMember: UserInfo,
    val toMember: UserInfo,
    val sendGiftNotify: SendGiftNotify? = null,
    val sendBackpackItemNotify: BackpackItemNotify? = null
)
