/*
 * Maps integer codes to named decoration and feature kinds.
 */
package com.lanlatix.weparty.module.profile.decorate.data

enum class DecorType(val value: Int) {
    EMPTY(-1),
    AVATAR_FRAME(0),
    HIGH_POTENTIAL_VIBRATION_PROMPT(6),
    USER_ROOM_GIFT_LEVEL_UP_SPEEDUP(7),
    USER_WHATSAPP_NUMBER(8),
    USER_INVISIBLE_JOIN(13),
    SUPER_WINNER(23),
    IM_LEVEL_LIMIT(27),
    LUDO_QUICK_PLAY(28),
    ROOM_PK_CONFIG(34),
    FISHING_GAME(35),
    TEEN_PATTI(37),
    DELETE_ACCOUNT(38),
    GREEDY_PRO(39),
    PYRAMID_SLOTS(40),
    SVIP_USER_SWITCH(41),
    GAME_TAB_SWITCH(42),

    LUCKY_FRUIT_GAME(21),
    /**
     * This constant shares 39 with GREEDY_PRO. Because findByValue returns the first declared
     * match, 39 always resolves to GREEDY_PRO.
     */
    LUCKY_FRUIT_GAME_NEW(39),

    LUCKY_JACKPOT_GAME(22),
    USER_CONFIG_FAMILY_GROUP_CHAT(45),
    LUCKY_PRO(46),
    JACKPOT_SLOT(47),
    GREEDY_BOX(48),
    DRAGON_TIGER(50),
    RUSSIA_ROULETTE(51),
    TEXAS_COWBOY(52),
    VOICE_TRANSLATE(58),
    TEXT_TRANSLATE(59),
    GREEDY_PERSONAL(60),
    CHAT_BUBBLE(65),
    ENTRY_EFFECTS(66),
    INFORMATION_CARD(67),
    HOME_DYNAMIC(68),
    MIC_VOICEPRINT(69),
    MOMENT_BG(71),
    MINI_SLOT(72),
    USER_NEW_FRIEND_NOTIFY(62),

    IS_ARRAIGNMENT(100);

    companion object {
        /**
         * Scans the constants in declaration order and returns null when none carries the value,
         * as for 3.
         */
        fun findByValue(value: Int) = values().find { it.value == value }
    }
}
