package com.lanlatix.weparty.module.game.data

import platform.ServerError

import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.R

/**
 * 游戏信息缺失
 */
class GameInfoLostError : ServerError(ResourceUtils.getString(R.string.game_info_lost_error))
