/*
 * Builds the two texts LevelNoticeDialog shows from the GameLevelChangeNotify stored in the
 * arguments, and level and message each read it again. Level 7 fills the level_level_num label
 * from the string "7" and the upgrade line from the Int 7.
 */
package com.lanlatix.weparty.level

import android.os.Bundle
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.R
import com.lanlatix.weparty.module.level.data.GameLevelChangeNotify

/** Tells the user their game level went up ("extra_upgrade_data": the GameLevelChangeNotify). */
class GameLevelUpgradeDialog : LevelNoticeDialog() {
    private fun notify(args: Bundle) = args.getParcelable<GameLevelChangeNotify>("extra_upgrade_data")

    override fun level(args: Bundle): CharSequence? = notify(args)?.let {
        ResourceUtils.getString(R.string.level_level_num, it.level.toString())
    }

    override fun message(args: Bundle): CharSequence? = notify(args)?.let {
        ResourceUtils.getString(R.string.level_game_level_upgrade, it.level)
    }
}
