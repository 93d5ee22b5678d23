/*
 * Maps each game-entrance button kind to the integer type code that identifies it.
 */
package com.lanlatix.weparty.room.game.data

enum class GameEntranceType(val type: Int) {
    MORE(-1),
    LUCKY_FRUIT(0),// 幸运水果
    SLOT(1),// 老虎机
    ROCKET(2),
    GREEDY_PRO(3),
    RECHARGE(4),// 充值入口
    LUCKY_PRO(6),
}
