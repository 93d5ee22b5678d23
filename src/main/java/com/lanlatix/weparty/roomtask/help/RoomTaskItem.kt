package com.lanlatix.weparty.roomtask.help

/** 礼物记录列表数据 */
sealed class RoomTaskItem
