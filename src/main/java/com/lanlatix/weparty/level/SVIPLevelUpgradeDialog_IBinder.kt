/*
 * Fills SVIPLevelUpgradeDialog.upgradeData with a SVIPLevelChangeNotify parcelable read from its
 * arguments under "extra_upgrade_data".
 */
package com.lanlatix.weparty.level

import com.lanlatix.frame.router.TargetBinder
import com.lanlatix.weparty.module.level.data.SVIPLevelChangeNotify

class SVIPLevelUpgradeDialog_IBinder : TargetBinder {
  override fun bind(target: Any) {
    target as SVIPLevelUpgradeDialog
    // Arguments, when present, replace the data set directly on the dialog
    target.upgradeData = if (target.arguments == null) {
      target.upgradeData
    } else {
      target.arguments?.let {
        val value = it.getParcelable<SVIPLevelChangeNotify?>("extra_upgrade_data")
        // When arguments exist but the key is missing, upgradeData becomes null.
        if (value !is SVIPLevelChangeNotify) null else value
      }
    }
  }
}
