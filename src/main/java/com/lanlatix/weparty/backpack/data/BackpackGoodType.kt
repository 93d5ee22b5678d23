package com.lanlatix.weparty.backpack.data

/**
 * The kinds of goods the backpack's tabs list, by the good type the server gives each: the store's
 * types, where 2 is a car and the entry effects take the 3 the store leaves free.
 */
enum class BackpackGoodType(val type: Int) {
    THEME(0),
    FRAME(1),
    CAR(2),
    ENTRY_EFFECTS(3),
    RING(4),
    MOMENT_BACKGROUND_CARD(15),
    CHAT_BUBBLE(16),
    INFORMATION_CARD(18),
    HOME_DYNAMIC(19),
    MIC_VOICEPRINT(20),
}
