/*
 * Fills MedalAchieveDialog.medalInfo from the "extra_medal_info" parcelable.
 */
package com.lanlatix.weparty.medal.ui.dialog

import com.lanlatix.frame.router.TargetBinder
import com.lanlatix.weparty.module.medal.data.MedalAchieveNotify

/** IBinder for [MedalAchieveDialog]. **/
class MedalAchieveDialog_IBinder : TargetBinder {
  override fun inject(target: Any) {
    (target as MedalAchieveDialog).let {
      // Without arguments the assigned value is kept; with arguments but no such key, medalInfo
      // becomes null.
      it.medalInfo = if (target.arguments == null) target.medalInfo else target.arguments?.getParcelable<MedalAchieveNotify>("extra_medal_info") as? MedalAchieveNotify
    }
  }
}
