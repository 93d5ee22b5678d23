package com.lanlatix.weparty.module.store.data

/**
 * There is no numeric code, so identity rests only on the name or order.
 */
enum class LudoSkinGoodType{
    LUDO_DICE, // 骰子
    LUDO_CHESS, // 棋子
    LUDO_THEME // 主题
}
