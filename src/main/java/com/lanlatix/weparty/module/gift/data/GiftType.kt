package com.lanlatix.weparty.module.gift.data

/** The kind of a gift, as [type] in the gift config. */
enum class GiftType(val type: Int) {
    GOLD_COIN(0),
    FREE(1),
    LUCKY(2),
    EXCLUSIVE(3),
    FLAG(4),
    CUSTOM(5),
    UPGRADEABLE(6)
}

/** The extra kind of a gold-coin gift (giftExtraType). */
enum class ExtraGiftType(val type: Int) {
    LIMIT_GIFT(1)
}

/** Whether a free gift can be received now, must wait, or is used up. */
enum class FreeGiftStatus {
    READY,
    UN_READY,
    USED_UP
}

/** What a gift animation's dynamic entity puts in: a text or a picture from a URL. */
enum class DynamicEntityType(val type: Int) {
    Text(1),
    PictureUrl(2);

    companion object {
        fun fromValue(type: Int): DynamicEntityType? = entries.find { it.type == type }

        fun fromType(type: Int): DynamicEntityType? = fromValue(type)
    }
}

/**
 * A gift config's status: on the panel (a custom gift that its review approved), taken off it (a
 * custom gift still under review), or a custom gift whose review refused it.
 */
enum class GiftStatus(val status: Int) {
    APPROVED(0),
    OFFLINE(1),
    APPROVAL_REJECT(2);

    companion object {
        /** The status of that value, or null for another. */
        fun fromValue(status: Int): GiftStatus? = entries.firstOrNull { it.status == status }
    }
}

/** Whose custom gift a header shows: the user's own or the couple's. */
enum class CustomGiftType {
    Normal,
    CP
}

/** What the custom gift dialog does with a custom gift: change it, or keep it longer. */
enum class CustomizeGiftOpType(val type: Int) {
    Modify(1),
    Postpone(2)
}
