package giftnotify

import app.gift.notify.BackpackItemNotify
import app.gift.notify.SendGiftNotify

/** One sender-to-receiver pair of a sent gift or backpack item. */
data class SendGiftItem(val fromUid: Long, val toUid: Long)

/** The gift's pairs, one a receiver, in the receivers' order. */
fun SendGiftNotify.toSendGiftItems(): List<SendGiftItem> = toUidSet.map { SendGiftItem(fromUid, it) }

fun BackpackItemNotify.toBackpackSendItems(): List<SendGiftItem> = toUidList.map { SendGiftItem(fromUid, it) }
