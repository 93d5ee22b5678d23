/*
 * Extension helpers that turn a gift notify into one SendGiftItem per recipient uid, plus a check
 * for whether two gifts are the same.
 */
package app.gift.notify

import com.lanlatix.weparty.module.gift.data.GiftInfo

/**
 * The name is passed as an empty string here, and an empty toUidList yields an empty list.
 */
internal fun SendBackpackItemNotify.toGiftItems() =
    toUidList.map { uid ->
        SendGiftItem(
            roomId,
            fromUid,
            uid,
            "",
            previewUrl,
            giftCount,
            timestamp
        )
    }.toList()

internal fun SendGiftNotify.toGiftItemsFromRequest() =
    toUidSet.map { uid ->
        SendGiftItem(
            roomId,
            fromUid,
            uid,
            gitInfo.name,
            gitInfo.iconUrl,
            count,
            ts
        )
    }.toList()

/**
 * Id, price and version must all match.
 */
internal fun GiftInfo.isSameGift(other: GiftInfo) =
    id == other.id && price == other.price && version == other.version
