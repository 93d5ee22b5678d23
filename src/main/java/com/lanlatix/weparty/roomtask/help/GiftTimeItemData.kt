package com.lanlatix.weparty.roomtask.help

/** 礼物赠送时间 */

data class GiftTimeItemData(
    val day: Long
) : RoomTaskItem()
