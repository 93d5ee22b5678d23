package com.lanlatix.weparty.module.gift.data

/** The kinds of tip the room gift panel's header shows for the selected gift. */
enum class RoomGiftHeaderType {
    CPGift,
    CannotReceiveIntimacyGift,
    BelriLor,
    TreasureGift,
    Vip
}
