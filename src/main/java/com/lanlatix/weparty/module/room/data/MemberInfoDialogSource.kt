package com.lanlatix.weparty.module.room.data

/**
 *  用户信息弹窗的来源，
 *
 */
enum class MemberInfoDialogSource{
    //房间游戏准备阶段弹出
    MelsaLorPrepare,
    //房间游戏对局中弹出
    RoomGaming

}
