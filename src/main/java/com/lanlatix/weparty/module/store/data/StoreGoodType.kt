/*
 * Goods kinds keyed by integer codes that are not contiguous (3, 6–10 and 17 are unused), plus a
 * catch-all code of 9999. fromType looks values up in a prebuilt map and returns null for null or
 * unlisted codes.
 */
package com.lanlatix.weparty.module.store.data

enum class StoreGoodType(val type: Int) {
    THEME(0),
    FRAME(1),
    ENTRY_EFFECTS(2),
    RING(4),
    COINS(5),
    APP_SKIN(11),
    HALL_OF_FAME_TAG(12),
    FAMILY_TAIL_TAG(13),
    FAMILY_FRAME(14),
    MOMENT_BACKGROUND(15),
    CHAT_BUBBLE(16),
    INFORMATION_CARD(18),
    HOME_DYNAMIC(19),
    MIC_VOICE_PRINT(20),

    OTHER_GOODS(9999); //其他物品类型

    companion object {
        private val map = entries.associateBy(StoreGoodType::type)
        fun fromType(value: Int?) = map[value]
    }
}
