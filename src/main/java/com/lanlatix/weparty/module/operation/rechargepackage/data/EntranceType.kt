/*
 * Integer codes naming the entry point a recharge package popup was opened from.
 */
package com.lanlatix.weparty.module.operation.rechargepackage.data

enum class EntranceType(val value: Int) {
    WALLET_COIN(0),     //钱包充值弹出
    ROOM_OPERATION(1),  //房间活动入口
    GIFT_PANEL(2),      //礼物面板跳来
    GIFT_PANEL_FIRST(3);//第一次礼物面板跳来

    companion object
}
