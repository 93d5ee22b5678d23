/*
 * Copies each MedalPreviewDialog field from the arguments and keeps the field's current value when
 * a key is absent.
 */
package com.lanlatix.weparty.medal.ui.dialog

import com.lanlatix.frame.router.TargetBinder

/** IBinder for [MedalPreviewDialog]. **/
class MedalPreviewDialog_IBinder : TargetBinder {
  override fun inject(target: Any) {
    (target as MedalPreviewDialog).let {
      it.medalUrl = target.arguments?.getString("extra_medal_url") ?: target.medalUrl
      it.medalDynamicUrl = target.arguments?.getString("extra_medal_dynamic_Url") ?: target.medalDynamicUrl
      // Accepts the level as an Int or a numeric String. Because getInt returns its default when
      // the key holds another type, the default is the parsed string, else the current value, else
      // 0. For example, "3" gives 3, and "x" keeps the current level.
      it.medalLevel = target.arguments?.getInt("extra_medal_level", target.arguments?.getString("extra_medal_level")?.toIntOrNull() ?: target.medalLevel ?: 0) ?: target.medalLevel
      it.medalSubLevel = target.arguments?.getInt("extra_medal_sub_level", target.arguments?.getString("extra_medal_sub_level")?.toIntOrNull() ?: target.medalSubLevel ?: 0) ?: target.medalSubLevel
      it.medalName = target.arguments?.getString("extra_medal_name") ?: target.medalName
      it.medalDesc = target.arguments?.getString("extra_medal_desc") ?: target.medalDesc
    }
  }
}
