package com.lanlatix.weparty.module.game.data

import platform.ServerError

import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.R

/**
 * 游戏下载失败，不能玩耍
 */
class GameDownloadError : ServerError(ResourceUtils.getString(R.string.game_download_error))
