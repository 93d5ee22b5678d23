/*
 * Integer codes for the room task activities, one constant per code.
 */
package com.lanlatix.weparty.module.roomtask.data

enum class ActivityCode(val code: Int) {
    NEW_USER_AS_A_ROOM_OWNER_TASK(11), // 新人任务转初始房主接口任务
    ROOM_OWNER_DAILY_TASK(12),// 初始房主每日任务
    GAME_DAILY_SPENT_TASK(89),// 用户A房游戏消耗币每日任务
}
