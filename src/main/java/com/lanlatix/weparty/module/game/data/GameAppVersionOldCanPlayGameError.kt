package com.lanlatix.weparty.module.game.data

import platform.ServerError

import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.R

/**
 * App版本老，可以游玩但是需要提示。
 */
class GameAppVersionOldCanPlayGameError :
    ServerError(ResourceUtils.getString(R.string.game_app_version_old_can_play_game_error))
