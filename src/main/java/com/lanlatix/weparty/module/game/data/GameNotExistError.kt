package com.lanlatix.weparty.module.game.data

import platform.ServerError

import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.R

/**
 * 游戏游玩出现问题：游戏不存在。
 */
class GameNotExistError : ServerError(ResourceUtils.getString(R.string.game_not_exist_error))
