package com.lanlatix.weparty.module.game.data

import platform.ServerError

import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.R

/**
 * App版本老，不能游玩，需要升级
 */
class GameAppVersionOldNeedUpgradeError :
    ServerError(ResourceUtils.getString(R.string.game_app_version_old_need_upgrade_error))
