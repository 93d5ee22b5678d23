/*
 * Lists the config type ids sent to the server and used as cache keys. The ids are not in
 * ascending order, and the companion maps a raw id back to its constant. Every constant is part of
 * the manager's full fetch request.
 */
package com.lanlatix.weparty.config

/**
 * Ids must be unique: associateBy keeps the last constant for a repeated value, so a duplicate
 * would share one cache slot and fromValue would return only the later constant.
 */
enum class GlobalConfigType(val value: Int) {
    GLOBAL_ROOM_BANNER(4),
    GLOBAL_ROOM_ACTIVITY(5),
    GLOBAL_REPLACE_HOST(6),
    GLOBAL_JS_HOST_WHITELIST(7),
    GLOBAL_NEW_VERSION_PRIORITY(9),
    GLOBAL_BACKUP_HOST(16),
    GLOBAL_WEB_FORCE_CND(17),
    GLOBAL_WEB_CONFIG(18),
    GLOBAL_ROOM_CP_ACTIVITY(19),
    GLOBAL_FORCE_UPDATE(20),
    GLOBAL_TOP_FAMILY_ROOM(22),
    GLOBAL_WORLD_CUP_ROOM_TEAM_SUPPORT(24),
    GLOBAL_WORLD_CUP_TOP8_TEAMS(25),
    GLOBAL_RANK_STYLE(26),
    GLOBAL_ROOM_WELCOME_MSG(28),
    GLOBAL_WELCOME_NEW_SAY_HI(29),
    GLOBAL_ROOM_MUSIC(32),
    GLOBAL_INVITE_BELL(33),
    GLOBAL_LUDO_ENTRANCE(35),
    GLOBAL_BROADCAST_SWITCH_LEVEL(36),
    GLOBAL_CUSTOM_THEME_CONFIG(37),
    GLOBAL_BETTING_PK(38),
    GLOBAL_ROOM_ON_MIC_MODE(40),
    /**
     * 370 is the id sent for this constant; placement in the list doesn't affect the lookup.
     */
    GLOBAL_SHARE_DYNAMIC_LINK_PREFIX(370),
    GLOBAL_ROOM_LIST_ENTRANCE(41),
    GLOBAL_DYNAMIC_AVATAR_LEVEL(42),
    GLOBAL_DYNAMIC_ROOM_COVER(43),      // 动态房间封面配置
    GLOBAL_ROOM_LIMIT_TIME_GIFT(46),    // 房间限时礼物配置
    GLOBAL_ROOM_LUCKY_NUMBER(47),       // 房间幸运号配置
    GLOBAL_HEADLINE_RANDOM_PLAY(48),
    GLOBAL_ROOM_WEDDING_MIC_MODE_ALLOW_CONFIG(49),  // 房间婚礼麦位设置
    GLOBAL_ROOM_WEDDING_BLESSING_CONFIG(50),    // 设置婚礼祝福配置
    GLOBAL_ROOM_CAR_EFFECT(58),         // 坐骑礼物动效
    GLOBAL_ROOM_GIFT_EFFECT(53),        // 礼物动效
    GLOBAL_ROOM_RED_PACKET_DIALOG(54),
    GLOBAL_ROOM_EFFECT_CONFIG_SETTING(55),
    GLOBAL_RECHARGE_PACKAGE(56),        // 充值礼包
    GLOBAL_VIDEO_ROOM_ENTRANCE_LEVEL_LIMIT(57),
    GLOBAL_CDN_RESIZE(60),              // 是否使用CDN做图片动态裁剪请求
    GLOBAL_GAME_QUICK_MESSAGE(61),      // 游戏快捷消息
    RED_PACKET(68),

    GLOBAL_AUTO_TRANSLATE_SWITCH(69),
    GLOBAL_ROOM_MEMBER_MODE(72),
    GLOBAL_FREE_COINS(73),              // 免费金币
    GLOBAL_ROOM_DECORATION_CONFIG(52),   // 房间装饰品

    // h5 游戏包下载
    GLOBAL_TEEN_PARTI_VERSION_INFO(80),
    GLOBAL_RUSSIAN_TURNTABLE_VERSION_INFO(81),    // Russian Roulette
    GLOBAL_GREEDY_BOX_VERSION_INFO(82), // Greedy Box
    GLOBAL_TEXAS_COWBOY_VERSION_INFO(83),
    GLOBAL_JACKPOT_SLOT_VERSION_INFO(84),   // Jackpot Slot
    GLOBAL_DRAGON_TIGER_VERSION_INFO(85),    // Dragon Tiger
    /**
     * This id lies among the game ids but has no decor mapping, so the game helpers treat it as
     * -1.
     */
    GLOBAL_ONE_LINK(86),
    GLOBAL_MINI_SLOT_VERSION_INFO(87),
    GLOBAL_CONFIG_LUCKY_COIN_REGION(88),
    ;

    companion object {
        /**
         * Built once from entries, keyed by value.
         */
        private val map = entries.associateBy(GlobalConfigType::value)
        /**
         * Returns null for unknown ids, which notifyConfigs skips.
         */
        fun fromValue(value: Int) = map[value]
    }
}
