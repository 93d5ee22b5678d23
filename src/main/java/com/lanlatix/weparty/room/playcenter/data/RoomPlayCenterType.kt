/*
 * Lists the entries a room's play center or panel can show, mixing shop and utility entries with
 * games; the constants carry no data, so only their name and ordinal tell them apart.
 */
package com.lanlatix.weparty.room.playcenter.data

/**
 * 游戏中心或游戏面板中的游戏类型
 */
enum class RoomPlayCenterType {
    STORE,
    LOVE_STORE,
    BACKPACK,
    RED_PACKET,
    ROULETTE,
    CHAT_MATCH,
    PK,
    MIC_PK,
    SUPER_GIFT,
    MUSIC,
    GLOBAL_ROOM_BROADCAST,
    BETTING_PK,
    HELP_LIST,
    LUCK_NUMBER,
    ROOM_SETTINGS,
    FRUIT_MACHINE,
    FRUIT_MACHINE_NEW,
    TIGER_MACHINE,
    TEEN_PATTI,
    JACKPOT_SLOT,
    GREEDY_BOX,
    LUCKY_PRO,
    DRAGON_TIGER,
    GREEDY_PERSONAL,
    RUSSIA_ROULETTE,
    TEXAS_COWBOY,
    LUDO,
    LUDO_TEAM,
    RALSATRA,
    UNO,
    DOMINO,
    OBLANEX;
}
