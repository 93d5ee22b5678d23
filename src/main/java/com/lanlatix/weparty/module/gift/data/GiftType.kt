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

/** A gift config's status: one taken off the panel, or a custom gift whose review refused it. */
enum class GiftStatus(val status: Int) {
    OFFLINE(1),
    APPROVAL_REJECT(2)
}
