package com.lanlatix.weparty.module.game.data

import platform.ServerError

import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.R

/**
 * 正在下载游戏（下载需要一定时间）
 */
class GameDownloadingError : ServerError(ResourceUtils.getString(R.string.game_downloading_tips))
