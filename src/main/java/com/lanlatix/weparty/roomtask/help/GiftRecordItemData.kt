package com.lanlatix.weparty.roomtask.help

import com.lanlatix.weparty.module.roomtask.data.RoomGiftData

/** 礼物赠送记录 */
data class GiftRecordItemData(
    val data: RoomGiftData
) : RoomTaskItem()
