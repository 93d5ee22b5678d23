package com.lanlatix.weparty.level

import android.os.Bundle
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.R
import com.lanlatix.weparty.module.level.data.GameLevelChangeNotify

/** Tells the user their game level went up ("extra_upgrade_data": the GameLevelChangeNotify). */
class GameLevelUpgradeDialog : LevelNoticeDialog() {
    override fun message(args: Bundle): CharSequence? = args.getParcelable<GameLevelChangeNotify>("extra_upgrade_data")?.let {
        ResourceUtils.getString(R.string.level_game_level_upgrade, it.level)
    }
}
