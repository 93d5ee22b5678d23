package com.lanlatix.weparty.module.game.data

import platform.ServerError

/**
 * 游戏游玩冲突：[msg]
 */
class GamePlayConflictError(override val msg: String) : ServerError(msg)
