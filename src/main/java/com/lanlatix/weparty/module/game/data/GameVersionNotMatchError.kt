package com.lanlatix.weparty.module.game.data

import platform.ServerError

import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.R

/**
 * 当前游戏版本不符。
 */
class GameVersionNotMatchError :
    ServerError(ResourceUtils.getString(R.string.game_version_not_match_error))
