/*
 * Reads the FamilyLevelChangeNotify from the arguments on each call and turns its level into the
 * two texts LevelNoticeDialog shows. With no notify under the key, both texts are null and the
 * views stay empty.
 */
package com.lanlatix.weparty.level

import android.os.Bundle
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.R
import com.lanlatix.weparty.level.data.FamilyLevelChangeNotify

/** Tells the user their family reached a new level ("extra_upgrade_data": the FamilyLevelChangeNotify). */
class FamilyLevelUpgradeDialog : LevelNoticeDialog() {
    private fun notify(args: Bundle) = args.getParcelable<FamilyLevelChangeNotify>("extra_upgrade_data")

    override fun level(args: Bundle): CharSequence? = notify(args)?.let {
        ResourceUtils.getString(R.string.level_level_num, it.level.toString())
    }

    override fun message(args: Bundle): CharSequence? = notify(args)?.let {
        ResourceUtils.getString(R.string.level_family_level_upgrade, it.level)
    }
}
